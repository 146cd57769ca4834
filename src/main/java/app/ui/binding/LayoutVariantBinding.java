/*
 * Holds the views of one of many screen layouts in a single class with eight untyped fields.
 * layoutVariant records which constructor filled them, so the same field means a different view,
 * or even a ToolbarBinding, from one variant to the next. The three factories look up each
 * required child by ID in a fixed order, stop at the first one missing and throw a
 * NullPointerException naming its resource. Otherwise they reach a constructor by the types of the
 * arguments they pass: bind() yields variant 10, bindScoreOverview() variant 15 and inflate()
 * variant 0. The two typed getters cast a field according to layoutVariant, so a caller has to
 * know which variant it holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.logical.science.R;
import com.rd.PageIndicatorView;
import com.smarteist.autoimageslider.SliderView;

import io.github.kamaravichow.shelftabs.VerticalTabLayout;
import io.github.kexanie.library.MathView;

import helpers.ViewBindingHelper;
import viewbinding.ToolbarBinding;

public final class LayoutVariantBinding {
  // Tells which of the layouts below this instance holds.
  public final int layoutVariant;

  /**
   * Declared as Object because its type depends on the variant: a LinearLayout in most variants, a
   * FrameLayout in 15, a RelativeLayout in 5 and a ConstraintLayout in 2.
   */
  public final Object rootLayout;

  public final Object subtitleView;

  public final Object headerLayout;

  public final Object footerLayout;

  public final Object extraView;

  public final Object titleView;

  /**
   * Holds a ToolbarBinding, not a view, in variant 17.
   */
  public final Object contentView;

  /**
   * Not always a view: variants 0, 1, 3, 4, 6 and 7 keep a ToolbarBinding here.
   */
  public final Object actionView;

  /**
   * Variant 16 constructor. It shares its first three parameter types with the variant-10
   * constructor, so which one a call reaches depends on whether the fourth argument is a
   * LinearLayout or a TextView.
   */
  public LayoutVariantBinding(LinearLayout rootLayout, ImageView footerLayout, LinearLayout headerLayout,
      LinearLayout subtitleView, ImageView actionView, TextView extraView, TextView titleView,
      TextView contentView) {
    this.layoutVariant = 16;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.extraView = extraView;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  /**
   * Binds an already inflated view and returns variant 10. The lookups for image, name, share,
   * share_layout, share_tv and subtitle run in that order. The root must be a LinearLayout or the
   * cast throws ClassCastException. The argument types match the variant-10 constructor, so name
   * lands in extraView, share in subtitleView, share_layout in actionView, share_tv in titleView
   * and subtitle in contentView.
   */
  public static LayoutVariantBinding bind(View rootView) {
    int id;
    // Each step stores the ID in id before its lookup. A break out of this labeled block therefore
    // leaves id pointing at the first missing view, and the code after the block can name it.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindingHelper.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }
      // The cast runs only after image is found, so a missing image is reported as a missing view
      // even when the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      id = com.logical.science.R.id.name;
      TextView name = (TextView) ViewBindingHelper.findChildViewById(rootView, com.logical.science.R.id.name);
      if (name == null) {
        break missingId;
      }
      id = com.logical.science.R.id.share;
      ImageButton share = (ImageButton) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.share);
      if (share == null) {
        break missingId;
      }
      id = com.logical.science.R.id.share_layout;
      LinearLayout shareLayout = (LinearLayout) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.share_layout);
      if (shareLayout == null) {
        break missingId;
      }
      id = com.logical.science.R.id.share_tv;
      TextView shareText = (TextView) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.share_tv);
      if (shareText == null) {
        break missingId;
      }
      id = com.logical.science.R.id.subtitle;
      TextView subtitle = (TextView) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }
      // root is passed twice, so in this variant rootLayout and headerLayout refer to the same
      // view object.
      return new LayoutVariantBinding(root, image, root, name, share, shareLayout, shareText, subtitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same lookup pattern, but for a FrameLayout root. The arguments match the variant-15
   * constructor: go_back becomes extraView, main_layout headerLayout, overView_heading titleView,
   * overview_image footerLayout, review contentView, score subtitleView and your_score actionView.
   */
  public static LayoutVariantBinding bindScoreOverview(View rootView) {
    int id;
    missingId: {
      id = com.logical.science.R.id.go_back;
      TextView goBack = (TextView) ViewBindingHelper.findChildViewById(rootView, com.logical.science.R.id.go_back);
      if (goBack == null) {
        break missingId;
      }
      id = com.logical.science.R.id.main_layout;
      RelativeLayout mainLayout = (RelativeLayout) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }
      id = com.logical.science.R.id.overView_heading;
      TextView overviewHeading = (TextView) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.overView_heading);
      if (overviewHeading == null) {
        break missingId;
      }
      id = com.logical.science.R.id.overview_image;
      ImageView overviewImage = (ImageView) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.overview_image);
      if (overviewImage == null) {
        break missingId;
      }
      id = com.logical.science.R.id.review;
      TextView review = (TextView) ViewBindingHelper.findChildViewById(rootView, com.logical.science.R.id.review);
      if (review == null) {
        break missingId;
      }
      id = com.logical.science.R.id.score;
      TextView score = (TextView) ViewBindingHelper.findChildViewById(rootView, com.logical.science.R.id.score);
      if (score == null) {
        break missingId;
      }
      id = com.logical.science.R.id.your_score;
      TextView yourScore = (TextView) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.your_score);
      if (yourScore == null) {
        break missingId;
      }
      return new LayoutVariantBinding((FrameLayout) rootView, goBack, mainLayout, overviewHeading, overviewImage,
          review, score, yourScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates activity_all_subject and returns variant 0. Passing no parent and false leaves the
   * root unattached, so the caller adds it to its own hierarchy.
   */
  public static LayoutVariantBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(com.logical.science.R.layout.activity_all_subject, null, false);
    int id;
    missingId: {
      id = com.logical.science.R.id.eBook_rcv;
      RecyclerView eBookList = (RecyclerView) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.eBook_rcv);
      if (eBookList == null) {
        break missingId;
      }
      id = com.logical.science.R.id.ebookNoData;
      TextView ebookNoData = (TextView) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.ebookNoData);
      if (ebookNoData == null) {
        break missingId;
      }
      id = com.logical.science.R.id.ebookNoInternet;
      TextView ebookNoInternet = (TextView) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.ebookNoInternet);
      if (ebookNoInternet == null) {
        break missingId;
      }
      id = com.logical.science.R.id.ebookRefresh;
      SwipeRefreshLayout ebookRefresh = (SwipeRefreshLayout) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.ebookRefresh);
      if (ebookRefresh == null) {
        break missingId;
      }
      id = com.logical.science.R.id.no_network_layout;
      LinearLayout noNetworkLayout = (LinearLayout) ViewBindingHelper.findChildViewById(rootView,
          com.logical.science.R.id.no_network_layout);
      if (noNetworkLayout == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = (TextView) ViewBindingHelper.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      id = com.logical.science.R.id.toolbar;
      // The toolbar is fetched as a plain View and then wrapped with ToolbarBinding.bind. The
      // binding, not the view, is what ends up in actionView.
      View toolbar = ViewBindingHelper.findChildViewById(rootView, com.logical.science.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
      // Maps into the variant-0 constructor: eBook_rcv goes to footerLayout, ebookNoData to
      // extraView, ebookNoInternet to titleView, ebookRefresh to subtitleView, no_network_layout
      // to headerLayout and title to contentView.
      return new LayoutVariantBinding((LinearLayout) rootView, eBookList, ebookNoData, ebookNoInternet, ebookRefresh,
          noNetworkLayout, title, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Every branch, including default, casts rootLayout to LinearLayout, so the result does not
   * depend on the variant. For variants 2, 5 and 15, whose root is another layout type, the cast
   * throws ClassCastException.
   */
  public LinearLayout getRootLayout0() {
    switch (layoutVariant) {
      case 0:
        return (LinearLayout) rootLayout;
      case 3:
        return (LinearLayout) rootLayout;
      case 7:
        return (LinearLayout) rootLayout;
      case 8:
        return (LinearLayout) rootLayout;
      case 9:
        return (LinearLayout) rootLayout;
      case 10:
        return (LinearLayout) rootLayout;
      case 13:
        return (LinearLayout) rootLayout;
      case 16:
        return (LinearLayout) rootLayout;
      default:
        return (LinearLayout) rootLayout;
    }
  }

  /**
   * Picks the field that holds a RelativeLayout for the variant: contentView in 1, rootLayout in
   * 5, and headerLayout in 4 and by default. Among the constructors here, the default cast
   * succeeds only for 6 and 7. Variant 0, for example, keeps a LinearLayout in headerLayout, so
   * the cast throws ClassCastException.
   */
  public RelativeLayout getContentLayout1() {
    switch (layoutVariant) {
      case 1:
        return (RelativeLayout) contentView;
      case 4:
        return (RelativeLayout) headerLayout;
      case 5:
        return (RelativeLayout) rootLayout;
      default:
        return (RelativeLayout) headerLayout;
    }
  }

  /**
   * Variant 10 constructor, the one bind() reaches. Here actionView holds a LinearLayout and
   * subtitleView an ImageButton.
   */
  public LayoutVariantBinding(LinearLayout rootLayout, ImageView footerLayout, LinearLayout headerLayout,
      TextView extraView, ImageButton subtitleView, LinearLayout actionView, TextView titleView,
      TextView contentView) {
    this.layoutVariant = 10;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.extraView = extraView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  /**
   * Variant 13: footerLayout holds an EditText and actionView a TextView.
   */
  public LayoutVariantBinding(LinearLayout rootLayout, TextView extraView, EditText footerLayout,
      TextView titleView, LinearLayout headerLayout, TextView contentView, LinearLayout subtitleView,
      TextView actionView) {
    this.layoutVariant = 13;
    this.rootLayout = rootLayout;
    this.extraView = extraView;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.headerLayout = headerLayout;
    this.contentView = contentView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  /**
   * Variant 15, used by bindScoreOverview(). It is the only constructor with a FrameLayout root,
   * which getRootLayout0 cannot return.
   */
  public LayoutVariantBinding(FrameLayout rootLayout, TextView extraView, RelativeLayout headerLayout,
      TextView titleView, ImageView footerLayout, TextView contentView, TextView subtitleView,
      TextView actionView) {
    this.layoutVariant = 15;
    this.rootLayout = rootLayout;
    this.extraView = extraView;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
    this.contentView = contentView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  /**
   * Variant 9 also keeps a ToolbarBinding in actionView, and a ViewPager2 in subtitleView.
   */
  public LayoutVariantBinding(LinearLayout rootLayout, TextView extraView, TextView titleView,
      TextView contentView, TextView headerLayout, VerticalTabLayout footerLayout, ToolbarBinding actionView,
      ViewPager2 subtitleView) {
    this.layoutVariant = 9;
    this.rootLayout = rootLayout;
    this.extraView = extraView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
  }

  /**
   * Variant 0, used by inflate(). Its ToolbarBinding goes to actionView.
   */
  public LayoutVariantBinding(LinearLayout rootLayout, RecyclerView footerLayout, TextView extraView,
      TextView titleView, SwipeRefreshLayout subtitleView, LinearLayout headerLayout, TextView contentView,
      ToolbarBinding actionView) {
    this.layoutVariant = 0;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.extraView = extraView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.headerLayout = headerLayout;
    this.contentView = contentView;
    this.actionView = actionView;
  }

  /**
   * Variant 11: three CardViews go to footerLayout, titleView and subtitleView, and actionView
   * holds a Button.
   */
  public LayoutVariantBinding(CardView footerLayout, CardView titleView, LinearLayout rootLayout,
      ImageView contentView, CardView subtitleView, LinearLayout headerLayout, TextView extraView,
      Button actionView) {
    this.layoutVariant = 11;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.subtitleView = subtitleView;
    this.headerLayout = headerLayout;
    this.extraView = extraView;
    this.actionView = actionView;
  }

  /**
   * Variant 3 stores a MaterialSpinner in footerLayout, a MathView in contentView, a PlayerView in
   * subtitleView and a ToolbarBinding in actionView.
   */
  public LayoutVariantBinding(LinearLayout rootLayout, TextView extraView, LinearLayout headerLayout,
      MaterialSpinner footerLayout, TextView titleView, MathView contentView, ToolbarBinding actionView,
      PlayerView subtitleView) {
    this.layoutVariant = 3;
    this.rootLayout = rootLayout;
    this.extraView = extraView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.contentView = contentView;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
  }

  /**
   * Variant 17 puts its ToolbarBinding in contentView instead of actionView; actionView holds a
   * SliderView.
   */
  public LayoutVariantBinding(LinearLayout rootLayout, ToolbarBinding contentView, RecyclerView footerLayout,
      RelativeLayout subtitleView, LinearLayout headerLayout, SliderView actionView, TextView extraView,
      TextView titleView) {
    this.layoutVariant = 17;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.headerLayout = headerLayout;
    this.actionView = actionView;
    this.extraView = extraView;
    this.titleView = titleView;
  }

  /**
   * Variant 5 is the only one with a RelativeLayout root, which is why getContentLayout1 returns
   * rootLayout for it.
   */
  public LayoutVariantBinding(RelativeLayout rootLayout, FrameLayout headerLayout, Button footerLayout,
      FrameLayout extraView, PageIndicatorView titleView, RelativeLayout contentView, FrameLayout subtitleView,
      ViewPager actionView) {
    this.layoutVariant = 5;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.extraView = extraView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  /**
   * Variant 1 takes contentView first. It is a RelativeLayout, which getContentLayout1 returns for
   * this variant.
   */
  public LayoutVariantBinding(RelativeLayout contentView, LinearLayout rootLayout, RecyclerView footerLayout,
      LinearLayout headerLayout, Button subtitleView, TextView extraView, ToolbarBinding actionView,
      TextView titleView) {
    this.layoutVariant = 1;
    this.contentView = contentView;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.subtitleView = subtitleView;
    this.extraView = extraView;
    this.actionView = actionView;
    this.titleView = titleView;
  }

  /**
   * Variant 12 stores two RecyclerViews, in footerLayout and actionView, and a NestedScrollView in
   * headerLayout.
   */
  public LayoutVariantBinding(NestedScrollView headerLayout, TextView extraView, RecyclerView footerLayout,
      ImageView subtitleView, TextView titleView, LinearLayout rootLayout, TextView contentView,
      RecyclerView actionView) {
    this.layoutVariant = 12;
    this.headerLayout = headerLayout;
    this.extraView = extraView;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.actionView = actionView;
  }

  /**
   * Variant 8: titleView and subtitleView are FrameLayouts and actionView is an EditText.
   */
  public LayoutVariantBinding(LinearLayout rootLayout, FrameLayout titleView, ImageView contentView,
      LinearLayout headerLayout, TextView extraView, FrameLayout subtitleView, EditText actionView,
      RecyclerView footerLayout) {
    this.layoutVariant = 8;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.contentView = contentView;
    this.headerLayout = headerLayout;
    this.extraView = extraView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.footerLayout = footerLayout;
  }

  /**
   * Variant 2 has a ConstraintLayout root, so getRootLayout0 cannot be used with it.
   */
  public LayoutVariantBinding(ConstraintLayout rootLayout, Button headerLayout, TextView extraView,
      EditText footerLayout, ImageView subtitleView, EditText actionView, TextView titleView,
      TextView contentView) {
    this.layoutVariant = 2;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.extraView = extraView;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  /**
   * Variant 4: headerLayout is the RelativeLayout that getContentLayout1 returns, and subtitleView
   * holds a FloatingActionButton.
   */
  public LayoutVariantBinding(RelativeLayout headerLayout, FrameLayout contentView,
      FloatingActionButton subtitleView, TextView extraView, LinearLayout rootLayout, TextView titleView,
      RecyclerView footerLayout, ToolbarBinding actionView) {
    this.layoutVariant = 4;
    this.headerLayout = headerLayout;
    this.contentView = contentView;
    this.subtitleView = subtitleView;
    this.extraView = extraView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
    this.actionView = actionView;
  }

  /**
   * Variant 6 stores a TabLayout in contentView and a ViewPager in subtitleView. Its
   * RelativeLayout headerLayout is reached through the default branch of getContentLayout1.
   */
  public LayoutVariantBinding(RelativeLayout headerLayout, RecyclerView footerLayout, FrameLayout titleView,
      TextView extraView, LinearLayout rootLayout, TabLayout contentView, ToolbarBinding actionView,
      ViewPager subtitleView) {
    this.layoutVariant = 6;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.extraView = extraView;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
  }

  /**
   * Variant 14 has ConstraintLayouts in both headerLayout and actionView.
   */
  public LayoutVariantBinding(ConstraintLayout headerLayout, TextView extraView, ImageView footerLayout,
      RelativeLayout subtitleView, LinearLayout rootLayout, TextView titleView, TextView contentView,
      ConstraintLayout actionView) {
    this.layoutVariant = 14;
    this.headerLayout = headerLayout;
    this.extraView = extraView;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.contentView = contentView;
    this.actionView = actionView;
  }

  /**
   * Variant 7: contentView holds a ProgressBar and subtitleView a SwipeRefreshLayout. Its
   * RelativeLayout headerLayout is also returned by the default branch of getContentLayout1.
   */
  public LayoutVariantBinding(LinearLayout rootLayout, RelativeLayout headerLayout, ImageView titleView,
      ProgressBar contentView, RecyclerView footerLayout, SwipeRefreshLayout subtitleView, TextView extraView,
      ToolbarBinding actionView) {
    this.layoutVariant = 7;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.contentView = contentView;
    this.footerLayout = footerLayout;
    this.subtitleView = subtitleView;
    this.extraView = extraView;
    this.actionView = actionView;
  }
}
