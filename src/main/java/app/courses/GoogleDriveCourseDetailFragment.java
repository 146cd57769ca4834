/*
 * Shows the detail screen of a course hosted on a drive: onCreateView reads the selected course as
 * JSON from the course view model's shared preferences and falls back to an empty model when none
 * is parsed. It then fills in the title, description, price, teacher image and teacher name. A
 * demo video id is taken from the course's demo link and passed to the embedded YouTube player,
 * and when no id is found the thumbnail is shown instead. Buy and demo-request taps go to
 * CourseActionListener with numeric codes, and the PaymentView callbacks drive a progress dialog
 * and the coupon result views.
 */
package app.courses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import json.JsonHelper;
import logging.AppLogger;
import utils.AppUtils;
import utils.ApiKeys;
import app.viewmodel.CourseViewModel;
import viewmodels.PaymentViewModel;
import listeners.PaymentView;
import helpers.WindowHelper;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.utils.SeeMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.logical.science.R;

import de.hdodenhof.circleimageview.CircleImageView;

import in.aabhasjindal.otptextview.OtpTextView;

public class GoogleDriveCourseDetailFragment extends BaseFragment implements PaymentView {

    public TextView teacherNameText;
    public TextView nameText;
    public TextView priceText;
    public TextView feature1View;
    public TextView feature2View;
    public TextView feature3View;
    public TextView feature4View;
    public TextView feature5View;
    public SeeMoreTextView descriptionView;
    public Dialog demoDialog;
    public RelativeLayout youtubeLayout;
    public ImageView thumbnailView;
    public LinearLayout buyCourseLayout;
    /**
     * Set to this in onCreateView and handed to the demo video player listener.
     */
    public GoogleDriveCourseDetailFragment detailFragment;
    public GoogleDriveCourseActivity driveActivity;
    public TeacherDetailsActivity teacherActivity;
    public Dialog otpDialog;
    public TextView otpTitleText;
    public TextView otpMessageText;
    public OtpTextView otpView;
    public CourseViewModel courseViewModel;
    public PaymentViewModel paymentViewModel;
    public GoogleDriveCourseModel course;
    public ImageButton playVideoButton;
    public CircleImageView teacherImageView;
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    public BottomSheetDialog bottomSheet;
    public EditText numberInput;
    public Button submitButton;
    public Button cancelButton;
    public YouTubePlayer.OnInitializedListener playerListener;
    public ProgressDialog progressDialog;
    /**
     * False by default, which makes onCreateView cast the host to GoogleDriveCourseActivity; true
     * casts it to TeacherDetailsActivity instead.
     */
    public boolean fromTeacher = false;
    public TextView couponText;
    public LinearLayout couponApplyLayout;
    public LinearLayout couponResultLayout;
    public ImageView couponIcon;
    public LinearLayout couponContainer;
    public EditText couponInput;
    public TextView originalPriceText;

    /**
     * fromTeacher decides which activity the host is cast to. It is kept in the arguments too, so
     * a fragment the system recreates through the no-arg constructor gets it back.
     */
    public GoogleDriveCourseDetailFragment(boolean fromTeacher) {
        super();
        this.fromTeacher = fromTeacher;
        Bundle args = new Bundle();
        args.putBoolean("fromTeacher", fromTeacher);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; onCreateView then reads fromTeacher from the
     * saved arguments if there are any, and otherwise it stays false.
     */
    public GoogleDriveCourseDetailFragment() {
    }

    @Override
    public void showProgress() {
        // The dialog is set not cancelable, so only hideProgress closes it.
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_google_drive_course_detail, container, false);
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);
        detailFragment = this;
        // Created here, before any PaymentView callback can run; showProgress expects it to be
        // non-null.
        progressDialog = new ProgressDialog(getActivity());

        // The cast below throws ClassCastException if the host activity does not match this flag.
        if (getArguments() != null) fromTeacher = getArguments().getBoolean("fromTeacher");
        if (!fromTeacher)
            driveActivity = (GoogleDriveCourseActivity) getActivity();
        else
            teacherActivity = (TeacherDetailsActivity) getActivity();

        // The course view model is scoped to this fragment, while the payment view model is scoped
        // to the host activity, so the payment state is shared with anything else in that activity
        // that asks for it.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);

        youtubeLayout = rootView.findViewById(R.id.yt_view);
        thumbnailView = rootView.findViewById(R.id.thumbnail);
        thumbnailView.setVisibility(View.GONE);
        nameText = rootView.findViewById(R.id.name);

        TextView videoCountText = rootView.findViewById(R.id.video);
        TextView pdfCountText = rootView.findViewById(R.id.pdf);
        TextView testCountText = rootView.findViewById(R.id.test);
        priceText = rootView.findViewById(R.id.price);
        teacherImageView = rootView.findViewById(R.id.teacher_image);
        teacherNameText = rootView.findViewById(R.id.teacher_name);

        feature1View = rootView.findViewById(R.id.feature_1);
        feature2View = rootView.findViewById(R.id.feature_2);
        feature3View = rootView.findViewById(R.id.feature_3);
        feature4View = rootView.findViewById(R.id.feature_4);
        feature5View = rootView.findViewById(R.id.feature_5);

        // All five feature rows start hidden, and nothing in this class shows them again.
        feature1View.setVisibility(View.GONE);
        feature2View.setVisibility(View.GONE);
        feature3View.setVisibility(View.GONE);
        feature4View.setVisibility(View.GONE);
        feature5View.setVisibility(View.GONE);

        LinearLayout requestDemoView = rootView.findViewById(R.id.request_demo);
        requestDemoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and stored in demoDialog, so onDestroy only
                // dismisses the most recent one.
                demoDialog = new Dialog(requireActivity());
                demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                WindowHelper.applyBackground(Color.TRANSPARENT, demoDialog.getWindow());
                demoDialog.setContentView(R.layout.dialog_request_demo);
                numberInput = demoDialog.findViewById(R.id.number);
                submitButton = demoDialog.findViewById(R.id.submit_request);
                cancelButton = demoDialog.findViewById(R.id.cancel_request);
                demoDialog.show();
                // Both buttons are wired after show(): cancel uses code 2 and submit uses code 3
                // of the shared CourseActionListener, which takes code 0 for the buy layout.
                cancelButton.setOnClickListener(new CourseActionListener(GoogleDriveCourseDetailFragment.this, 2));
                submitButton.setOnClickListener(new CourseActionListener(GoogleDriveCourseDetailFragment.this, 3));
            }
        });

        descriptionView = rootView.findViewById(R.id.description);
        buyCourseLayout = rootView.findViewById(R.id.buy_course);
        LinearLayout videoLinkLayout = rootView.findViewById(R.id.video_layout);
        LinearLayout pdfLinkLayout = rootView.findViewById(R.id.pdf_layout);
        LinearLayout testLinkLayout = rootView.findViewById(R.id.test_layout);
        // When fromJson gives null, the next line falls back to an empty model, so the getters
        // below run on a model with no data set.
        GoogleDriveCourseModel selectedCourse = (GoogleDriveCourseModel) new JsonHelper()
                .fromJson(courseViewModel.sharedPreferences.getString("SELECTED_GOOGLE_DRIVE_COURSE", ""),
                        GoogleDriveCourseModel.class);

        course = selectedCourse != null ? selectedCourse : new GoogleDriveCourseModel();

        // The regex keeps only the value of the v query parameter, so a link ending in
        // watch?v=abc12&t=30 becomes abc12. When the pattern does not match, replaceFirst returns
        // the input unchanged.
        String videoId = course.getDemoVideo().replaceFirst(".*[?&]v=([^&#]*).*", "$1");

        // Fall back to the last path segment when the link has no "v" parameter
        if (videoId.length() == course.getDemoVideo().length() || videoId.isEmpty()) {
            // Equal length means the regex matched nothing. For a link ending in /embed/abc12, the
            // part after the last slash, abc12, is used; a link with no slash gives lastIndexOf
            // -1, so the whole link is kept.
            videoId = course.getDemoVideo().substring(course.getDemoVideo().lastIndexOf("/") + 1);
        }

        // Show thumbnail if video ID is unavailable
        if (videoId == null || videoId.isEmpty()) {
            // Only an empty id hides yt_view and loads the course thumbnail with Glide; the player
            // below is initialized either way.
            youtubeLayout.setVisibility(RelativeLayout.GONE);
            thumbnailView.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(course.getThumbnail())
                    .into(thumbnailView);
        }

        // Initialize YouTube player
        playerListener = new DemoVideoPlayerListener(detailFragment, videoId);
        // initialize is called for every course with whatever id was found above, and the listener
        // is told whether the player is ready.
        youtubePlayerFragment.initialize(ApiKeys.YOUTUBE_KEY, playerListener);

        AppLogger.log("Hi  " + course.getDemoVideo());
        nameText.setText(course.getTitle());
        AppUtils.setSeeMoreText(course.getDescription(), descriptionView);

        // Set pricing information
        priceText.setText(String.format(
                "%s %s",
                getActivity().getResources().getString(R.string.rs),
                course.getPrice()
        ));

        // Load teacher image
        RequestBuilder<Drawable> teacherImageRequest = Glide.with(getActivity())
                .load(course.getTeacherImage())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Glide loads the teacher image with the AUTOMATIC disk cache strategy, so repeat visits
        // can reuse the cached image.
        teacherImageRequest.into(teacherImageView);

        // Set teacher name
        teacherNameText.setText(course.getTeacherName());

        // Initialize preferences (unused in current implementation)
        SharedPreferences prefs = getContext().getSharedPreferences(
                "login-check",
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = prefs.edit();

        playVideoButton = rootView.findViewById(R.id.playVideo);

        // Buy taps go to CourseActionListener with code 0.
        buyCourseLayout.setOnClickListener(new CourseActionListener(this, 0));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back into view, the activity-scoped payment view model is
        // asked to refresh.
        paymentViewModel.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // dismissPaymentSheet runs in onPause, onStop and onDestroy; once the sheet is closed,
        // isShowing is false, so the later calls do nothing.
        dismissPaymentSheet();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissPaymentSheet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPaymentSheet();
        // The demo request dialog is closed with the screen.
        if (demoDialog != null) demoDialog.dismiss();
    }

    @Override
    public void showCouponResult(DiscountModel model) {
        // Both branches first close the progress dialog, hide the apply row and show the result
        // row. A null model marks the coupon invalid with the red clear icon, red text and the
        // invalid_coupon string; otherwise the green check and the success text joined with the
        // model's coupon message are shown.
        hideProgress();
        if (model == null) {
            couponApplyLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            couponText.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            couponText.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            couponApplyLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            couponText.setTextColor(getActivity().getResources().getColor(R.color.success));
            couponText.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), model.getCouponMessage()));
        }
    }

    @Override
    public void hideProgress() {
        // Does nothing when the dialog is null or not showing, so it can be called whether or not
        // showProgress ran.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Closes the payment sheet only when it exists and is showing.
     */
    public void dismissPaymentSheet() {
        if (bottomSheet != null && bottomSheet.isShowing())
            bottomSheet.dismiss();
    }
}
