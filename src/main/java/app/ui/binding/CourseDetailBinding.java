/*
 * Holds every view of the course-detail layout as a final public field, filled once by the long
 * constructor and read directly by the screen that shows a course. By name, the fields group into
 * a video area, price rows, five feature lines, demo and content links, a faculty list and buy or
 * request layouts. Nothing here inflates, looks up or validates views, so every field is whatever
 * the caller passed, including null.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.utils.SeeMoreTextView;

/**
 * fragment_course_detail as CourseDetailFragment3 binds it.
 */
public class CourseDetailBinding {
    public final LinearLayout root;
    /**
     * bottomLayout is a ScrollView, not a plain layout, so anything added to it must go inside its
     * single direct child.
     */
    public final ScrollView bottomLayout;
    public final LinearLayout buyCourseLayout;
    public final LinearLayout courseInstallment;
    public final LinearLayout demoVideos;
    /**
     * Typed as SeeMoreTextView, so callers reach that class's own methods without a cast.
     */
    public final SeeMoreTextView descriptionView;
    public final TextView discountRangeView;
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyRecycler;
    /**
     * feature1 to feature5 are five separate fields, not a list, so filling them takes one
     * statement per slot.
     */
    public final TextView feature1;
    public final TextView feature2;
    public final TextView feature3;
    public final TextView feature4;
    public final TextView feature5;
    public final LinearLayout freeLayout;
    public final FrameLayout imageOutline;
    public final TextView mrpView;
    public final TextView nameView;
    /**
     * test, video and pdf are TextViews with short names. Each has a layout field of the same
     * stem: testLayout, videoLayout and pdfLayout.
     */
    public final TextView pdf;
    public final LinearLayout pdfLayout;
    public final ImageButton playVideoButton;
    public final RelativeLayout playerLayout;
    /**
     * The ExoPlayer UI view shows nothing until a player is attached to it.
     */
    public final PlayerView playerView;
    public final TextView priceView;
    public final ImageView priceIc;
    /**
     * priceLayout is the only ConstraintLayout here, so its children are placed by constraints,
     * not by their order.
     */
    public final ConstraintLayout priceLayout;
    public final LinearLayout requestDemoLayout;
    public final LinearLayout requestEmiLayout;
    public final TextView rupee;
    public final TextView rupeeMrpView;
    public final LinearLayout showDemoPdfLayout;
    public final TextView test;
    public final LinearLayout testLayout;
    public final ImageView thumbnailView;
    public final TextView video;
    public final LinearLayout videoLayout;
    public final LinearLayout viewCourseLayout;
    public final RelativeLayout webViewLayout;

    /**
     * Takes thirty-eight positional parameters, with long runs of LinearLayout and TextView next
     * to each other. A swapped pair compiles and silently binds the wrong view, so keep the
     * argument order identical to the field order.
     */
    public CourseDetailBinding(LinearLayout root, ScrollView bottomLayout, LinearLayout buyCourseLayout, LinearLayout
                               courseInstallment, LinearLayout demoVideos, SeeMoreTextView descriptionView, TextView
                               discountRangeView, LinearLayout facultyLayout, RecyclerView facultyRecycler, TextView feature1,
                               TextView feature2, TextView feature3, TextView feature4, TextView feature5, LinearLayout
                               freeLayout, FrameLayout imageOutline, TextView mrpView, TextView nameView, TextView pdf,
                               LinearLayout pdfLayout, ImageButton playVideoButton, RelativeLayout playerLayout, PlayerView
                               playerView, TextView priceView, ImageView priceIc, ConstraintLayout priceLayout, LinearLayout
                               requestDemoLayout, LinearLayout requestEmiLayout, TextView rupee, TextView rupeeMrpView,
                               LinearLayout showDemoPdfLayout, TextView test, LinearLayout testLayout, ImageView
                               thumbnailView, TextView video, LinearLayout videoLayout, LinearLayout viewCourseLayout,
                               RelativeLayout webViewLayout) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.buyCourseLayout = buyCourseLayout;
        this.courseInstallment = courseInstallment;
        this.demoVideos = demoVideos;
        this.descriptionView = descriptionView;
        this.discountRangeView = discountRangeView;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.freeLayout = freeLayout;
        this.imageOutline = imageOutline;
        this.mrpView = mrpView;
        this.nameView = nameView;
        this.pdf = pdf;
        this.pdfLayout = pdfLayout;
        this.playVideoButton = playVideoButton;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.priceView = priceView;
        this.priceIc = priceIc;
        this.priceLayout = priceLayout;
        this.requestDemoLayout = requestDemoLayout;
        this.requestEmiLayout = requestEmiLayout;
        this.rupee = rupee;
        this.rupeeMrpView = rupeeMrpView;
        this.showDemoPdfLayout = showDemoPdfLayout;
        this.test = test;
        this.testLayout = testLayout;
        this.thumbnailView = thumbnailView;
        this.video = video;
        this.videoLayout = videoLayout;
        this.viewCourseLayout = viewCourseLayout;
        this.webViewLayout = webViewLayout;
    }
}
