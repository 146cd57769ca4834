/*
 * Holds the views of a second course-detail layout as final public fields, set once by the
 * constructor and read directly by its screen. Unlike CourseDetailBinding, the content scrolls in
 * a NestedScrollView, and the video sits in a CardView with a play icon and a volume control. The
 * layout also has FAQ and faculty lists plus start and end times. No view is looked up or checked
 * here.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.utils.SeeMoreTextView;

/**
 * new_course_detail_fragment_layout.
 */
public class FragmentCourseDetailBinding {
    public final RelativeLayout root;
    public final RelativeLayout bottomLayout;
    public final ImageView courseDetailBanner;
    public final Button courseDetailBuy;
    /**
     * Typed as SeeMoreTextView, so callers reach that class's methods without a cast.
     */
    public final SeeMoreTextView courseDetailDescription;
    public final TextView courseDetailPrice;
    public final CardView courseDetailVideo;
    public final ImageView courseDetailVideoPlay;
    public final LinearLayout descriptionLayout;
    public final TextView discountRange;
    /**
     * dppsCount, dppssCount, llCount and testsCount are four separate TextViews. The two
     * near-identical names are distinct fields, so check which one a change targets.
     */
    public final TextView dppsCount;
    public final TextView dppssCount;
    public final TextView endTime;
    public final LinearLayout facultyLayout;
    public final RecyclerView facultyRecycler;
    public final LinearLayout faqLayout;
    public final RecyclerView faqRecycler;
    public final LinearLayout featuresLayout;
    public final Button free;
    public final TextView llCount;
    public final TextView mrp;
    /**
     * A NestedScrollView, which, unlike a plain ScrollView, passes nested scrolling to and from
     * scrolling children.
     */
    public final NestedScrollView scroll;
    /**
     * ExoPlayer's PlayerView shows nothing until a player is attached to it.
     */
    public final PlayerView simpleExoPlayerView;
    /**
     * startEndLayout is linked to startTime and endTime by name only; nothing in this class ties
     * them together.
     */
    public final LinearLayout startEndLayout;
    public final TextView startTime;
    public final TextView testsCount;
    public final ImageView volumeControl;

    /**
     * Takes twenty-seven positional parameters. Neighbours such as root and bottomLayout, the two
     * Buttons, the two RecyclerViews and runs of TextViews share types, so a swapped pair compiles
     * and binds the wrong view. Match the field order exactly.
     */
    public FragmentCourseDetailBinding(RelativeLayout root, RelativeLayout bottomLayout, ImageView courseDetailBanner, Button
                                       courseDetailBuy, SeeMoreTextView courseDetailDescription, TextView courseDetailPrice,
                                       CardView courseDetailVideo, ImageView courseDetailVideoPlay, LinearLayout
                                       descriptionLayout, TextView discountRange, TextView dppsCount, TextView dppssCount,
                                       TextView endTime, LinearLayout facultyLayout, RecyclerView facultyRecycler, LinearLayout
                                       faqLayout, RecyclerView faqRecycler, LinearLayout featuresLayout, Button free, TextView
                                       llCount, TextView mrp, NestedScrollView scroll, PlayerView simpleExoPlayerView,
                                       LinearLayout startEndLayout, TextView startTime, TextView testsCount, ImageView
                                       volumeControl) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.courseDetailBanner = courseDetailBanner;
        this.courseDetailBuy = courseDetailBuy;
        this.courseDetailDescription = courseDetailDescription;
        this.courseDetailPrice = courseDetailPrice;
        this.courseDetailVideo = courseDetailVideo;
        this.courseDetailVideoPlay = courseDetailVideoPlay;
        this.descriptionLayout = descriptionLayout;
        this.discountRange = discountRange;
        this.dppsCount = dppsCount;
        this.dppssCount = dppssCount;
        this.endTime = endTime;
        this.facultyLayout = facultyLayout;
        this.facultyRecycler = facultyRecycler;
        this.faqLayout = faqLayout;
        this.faqRecycler = faqRecycler;
        this.featuresLayout = featuresLayout;
        this.free = free;
        this.llCount = llCount;
        this.mrp = mrp;
        this.scroll = scroll;
        this.simpleExoPlayerView = simpleExoPlayerView;
        this.startEndLayout = startEndLayout;
        this.startTime = startTime;
        this.testsCount = testsCount;
        this.volumeControl = volumeControl;
    }
}
