/*
 * Binds the max-test-attempt dialog, whose root is a RelativeLayout with one required text view.
 * inflate() inflates the dialog layout and fills viewResult, while bind() looks up email_watermark
 * on a given view and fills watermarkText. In each case the other field stays null, so callers
 * must use the one their factory filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.logical.science.R;

import helpers.ViewBindingHelper;

public final class MaxTestAttemptDialogBinding {
  public final RelativeLayout rootView;

  public final TextView watermarkText;

  public final TextView viewResult;

  /**
   * The variant picks the field the text view is bound to: 1 is the watermark, any other the
   * view-result button. It is not stored.
   */
  public MaxTestAttemptDialogBinding(RelativeLayout rootView, TextView watermarkText, int variant) {
    if (variant != 1) {
      this.rootView = rootView;
      this.viewResult = watermarkText;
      this.watermarkText = null;
      return;
    }
    this.rootView = rootView;
    this.watermarkText = watermarkText;
    this.viewResult = null;
  }

  /**
   * A missing view_result makes this throw a NullPointerException carrying the resource name of
   * the ID.
   */
  public static MaxTestAttemptDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_max_test_attempt, null, false);
    int id;
    missingId: {
      id = R.id.view_result;
      // On this path the view_result view is bound as viewResult, and watermarkText stays null.
      TextView viewResult = (TextView) ViewBindingHelper.findChildViewById(rootView, R.id.view_result);
      if (viewResult == null) {
        break missingId;
      }
      // 0 is passed, and any value other than 1 routes the view to viewResult.
      return new MaxTestAttemptDialogBinding((RelativeLayout) rootView, viewResult, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root must be a RelativeLayout. The cast runs only after email_watermark is found, so a
   * missing view is reported first.
   */
  public static MaxTestAttemptDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.email_watermark;
      TextView watermarkText = (TextView) ViewBindingHelper.findChildViewById(rootView, R.id.email_watermark);
      if (watermarkText == null) {
        break missingId;
      }
      // Passing 1 routes the view to watermarkText.
      return new MaxTestAttemptDialogBinding((RelativeLayout) rootView, watermarkText, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
