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

  /**
   * The variant only picks a branch, and both branches assign the same fields. It is not stored.
   */
  public MaxTestAttemptDialogBinding(RelativeLayout rootView, TextView watermarkText, int variant) {
    if (variant != 1) {
      this.rootView = rootView;
      this.watermarkText = watermarkText;
      return;
    }
    this.rootView = rootView;
    this.watermarkText = watermarkText;
  }

  public static MaxTestAttemptDialogBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_max_test_attempt, null, false);
    int id;
    missingId: {
      id = R.id.view_result;
      // On this path watermarkText holds the view_result view, not a watermark. The same field
      // holds different views depending on the entry point.
      TextView watermarkText = (TextView) ViewBindingHelper.findChildViewById(rootView, R.id.view_result);
      if (watermarkText == null) {
        break missingId;
      }
      return new MaxTestAttemptDialogBinding((RelativeLayout) rootView, watermarkText, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MaxTestAttemptDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.email_watermark;
      // Root is cast to RelativeLayout only after the lookup succeeds. Any other root type throws
      // ClassCastException.
      TextView watermarkText = (TextView) ViewBindingHelper.findChildViewById(rootView, R.id.email_watermark);
      if (watermarkText == null) {
        break missingId;
      }
      return new MaxTestAttemptDialogBinding((RelativeLayout) rootView, watermarkText, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
