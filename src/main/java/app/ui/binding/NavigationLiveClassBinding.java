/*
 * Binds the live-class navigation screen: a LinearLayout root, a FrameLayout fragment container
 * and the included toolbar wrapped in a ToolbarBinding. inflate() inflates the layout and checks
 * fragmentContainer and then toolbar. It throws a NullPointerException with the resource name of
 * the first one missing, and otherwise builds the binding with variant 7. The stored variant
 * changes neither what the fields hold nor what getRootLayout0 returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.logical.science.R;

import helpers.ViewBindingHelper;
import viewbinding.ToolbarBinding;

public final class NavigationLiveClassBinding {
  /**
   * Copied from the constructor argument as given, with no range check.
   */
  public final int layoutVariant;

  public final LinearLayout rootLayout;

  public final FrameLayout fragmentContainer;

  public final ToolbarBinding toolbarBinding;

  /**
   * Every case, including default, stores the three arguments unchanged. Each branch assigns all
   * three final fields before returning because Java requires every final field to be assigned
   * exactly once on each path.
   */
  public NavigationLiveClassBinding(LinearLayout rootLayout, FrameLayout fragmentContainer,
      ToolbarBinding toolbarBinding, int variant) {
    this.layoutVariant = variant;
    switch (variant) {
      case 1:
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        return;
      case 2:
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        return;
      case 3:
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        return;
      case 4:
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        return;
      case 5:
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        return;
      case 6:
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        return;
      case 7:
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        return;
      case 8:
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        return;
      default:
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbarBinding = toolbarBinding;
        return;
    }
  }

  public static NavigationLiveClassBinding inflate(LayoutInflater inflater) {
    // Passing no parent and false leaves the root unattached, so the caller adds it to its own
    // window or container.
    View rootView = inflater.inflate(R.layout.activity_navigation_live_class, null, false);
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindingHelper.findChildViewById(rootView,
          R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The toolbar is fetched as a plain View and then handed to ToolbarBinding.bind. The
      // resulting binding, not the view, is stored.
      View toolbar = ViewBindingHelper.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
      // The root is cast to LinearLayout only after both children are found, so a missing child is
      // reported before any cast error.
      return new NavigationLiveClassBinding((LinearLayout) rootView, fragmentContainer, toolbarBinding, 7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns rootLayout for every variant, including values outside 0 to 7 through default.
   */
  public LinearLayout getRootLayout0() {
    switch (layoutVariant) {
      case 0:
        return rootLayout;
      case 1:
        return rootLayout;
      case 2:
        return rootLayout;
      case 3:
        return rootLayout;
      case 4:
        return rootLayout;
      case 5:
        return rootLayout;
      case 6:
        return rootLayout;
      case 7:
        return rootLayout;
      default:
        return rootLayout;
    }
  }
}
