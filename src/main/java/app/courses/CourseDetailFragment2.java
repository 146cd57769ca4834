/*
 * Shows one paid course, a demo video in an embedded YouTube player (or the course thumbnail when
 * no video id can be found), and starts its purchase. onCreateView reads teacherMode from the
 * arguments and casts the host to MainActivity or UpTeacherDetailsActivity. It then creates a
 * fragment-scoped CourseViewModel and an activity-scoped PaymentViewModel, binds the views and
 * asks for the course, which comes back through showCourseDetails. openTeacherCourse chooses the
 * purchase route: startPayment on PaymentViewModel in student mode, the teacher activity's
 * purchaseCourse in teacher mode. The OTP, coupon and progress methods are the CourseDetailView
 * and PaymentView callbacks.
 */
package app.courses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.utils.SeeMoreTextView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.logical.science.R;

import in.aabhasjindal.otptextview.OtpTextView;


import helpers.WindowHelper;
import listeners.CourseDetailView;
import listeners.PaymentListener;
import listeners.PaymentView;
import logging.AppLogger;
import utils.ApiKeys;
import utils.AppUtils;
import app.viewmodel.CourseViewModel;
import viewmodels.PaymentViewModel;

public class CourseDetailFragment2 extends BaseFragment implements CourseDetailView, PaymentView {
    /**
     * The host as a FragmentActivity; in teacher mode it is the same object as teacherActivity.
     * The OTP dialog is built on it.
     */
    public FragmentActivity mainActivity;
    /**
     * Set only in teacher mode, so it stays null in student mode.
     */
    public UpTeacherDetailsActivity teacherActivity;
    public CourseViewModel viewModel;
    public PaymentViewModel paymentViewModel;
    public ProgressDialog progressDialog;
    /**
     * Always this fragment; set in onCreateView and handed to CourseViewModel as the callback.
     */
    public CourseDetailFragment2 fragment;
    /**
     * Set by showCourseDetails. startPayment, openTeacherCourse and the OTP submit read its id and
     * price, so they depend on the details having arrived.
     */
    public TeacherPaidCourseModel course;
    public Dialog otpDialog;
    public Button submitRequestButton;
    public ImageButton playVideoButton;
    public Button cancelRequestButton;
    public Dialog demoDialog;
    public RelativeLayout webViewLayout;
    public YouTubePlayer.OnInitializedListener playerStateListener;
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    public LinearLayout requestDemoLayout;
    public FrameLayout thumbnailFrame;
    public ImageView thumbnailImage;
    /**
     * Chooses the purchase route in openTeacherCourse and which activity type the host is cast to;
     * read back from the arguments in onCreateView.
     */
    public boolean teacherMode;
    public LinearLayout videoLayout;
    public LinearLayout pdfLayout;
    public LinearLayout testLayout;
    public LinearLayout buyCourseLayout;
    public LinearLayout couponApplyLayout;
    public LinearLayout couponResultLayout;
    public LinearLayout submitCouponLayout;
    public ImageView couponStatusIcon;
    public TextView courseName;
    public TextView priceText;
    public TextView couponStatus;
    public TextView videoCountText;
    public TextView pdfCountText;
    public TextView testCountText;
    public EditText couponInput;
    public EditText demoInput;
    public TextView feature1Text;
    public TextView feature2Text;
    public TextView feature3Text;
    public TextView feature4Text;
    public TextView feature5Text;
    public TextView couponTitle;
    public SeeMoreTextView description;
    public BottomSheetDialog bottomSheetDialog;
    public OtpTextView otpView;

    @Override
    public void showCouponResult(DiscountModel response) {
        hideProgress();
        if (response == null) {
            this.couponApplyLayout.setVisibility(View.GONE);
            this.couponResultLayout.setVisibility(View.VISIBLE);
            this.couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            this.couponStatus.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            this.couponStatus.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            this.couponApplyLayout.setVisibility(View.GONE);
            this.couponResultLayout.setVisibility(View.VISIBLE);
            this.couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            this.couponStatus.setTextColor(getActivity().getResources().getColor(R.color.success));
            this.couponStatus.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), response.getCouponMessage()));
        }
    }

    @Override
    public void showCourseDetails(TeacherPaidCourseModel courseModel) {
        this.course = courseModel;
        String videoId;
        // The video id is the link's "v" parameter, or else follows its last "/".
        if(courseModel.getCourseDemoVideo() != null){
             // For "watch?v=abc123&t=5" this gives "abc123". A link with no "v" parameter comes
             // back whole.
             videoId = courseModel.getCourseDemoVideo().replaceFirst(".*[?&]v=([^&#]*).*", "$1");
        } else {
            videoId = "";
        }
        // Fall back to the last "/" when the first pass returned the whole link or nothing (link
        // ending in "v="). For ".../abc123" this gives "abc123". A null link leaves the id empty.
        if(courseModel.getCourseDemoVideo() != null && (videoId.length() == courseModel.getCourseDemoVideo().length() || videoId.isEmpty())) {
            videoId = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("/") + 1);
        }

        // The anonymous listener below can capture only an effectively final local, so the id is
        // copied once more here.
        String finalVideoId = videoId;

        // Without an id the player layout is hidden and Glide loads the thumbnail in its place;
        // the player below is still initialized either way.
        if (finalVideoId == null || finalVideoId.isEmpty()) {
            webViewLayout.setVisibility(View.GONE);
            thumbnailFrame.setVisibility(View.VISIBLE);
            thumbnailImage.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(courseModel.getCourseThumbnail()).into(thumbnailImage);
        }

        YouTubePlayer.OnInitializedListener listener;
        playerStateListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider container, YouTubePlayer player, boolean wasRestored) {
                YouTubePlayer playerImpl = player;

                // cueVideo loads the video without starting it; the play call that follows starts
                // it.
                playerImpl.cueVideo(finalVideoId);

                playerImpl.play();

                // The overlay button restarts playback on this player, and the event listener
                // below shows or hides that button.
                playVideoButton.setOnClickListener(v -> playerImpl.play());
                // The play button's visibility follows playback events: onPaused and onStopped show
                // it, onPlaying hides it.
                playerImpl.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onPaused() {
                        playVideoButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlaying() {
                        playVideoButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStopped() {
                        playVideoButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBuffering(boolean isBuffering) {

                    }

                    @Override
                    public void onSeekTo(int newPositionMillis) {

                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider container, YouTubeInitializationResult youTubeInitializationResult) {

            }
        };

        listener = playerStateListener;
        // The listener's callbacks run once the player reports success or failure, not during this
        // call.
        youtubePlayerFragment.initialize(ApiKeys.YOUTUBE_KEY, listener);


        AppLogger.log("Hi  " + courseModel.getCourseDemoVideo());
        this.courseName.setText(courseModel.getCourseName());
        AppUtils.setSeeMoreText(courseModel.getCourseDescription(), this.description);
        // The counts arrive as strings, so a video count of "12" is shown as "12 Videos".
        this.videoCountText.setText(String.format("%s Videos", courseModel.getVideoCount()));
        this.pdfCountText.setText(String.format("%s Course PDF", courseModel.getPdfCount()));
        this.testCountText.setText(String.format("%s Tests", courseModel.getTestCount()));
        this.priceText.setText(courseModel.getPrice());
        // Each feature row starts GONE in onCreateView and is shown only when its text is
        // non-empty, so a null or empty feature keeps its row hidden.
        if (!(courseModel.getCourseFeature1() == null || courseModel.getCourseFeature1().isEmpty())) {
            this.feature1Text.setVisibility(View.VISIBLE);
            this.feature1Text.setText(courseModel.getCourseFeature1());
        }
        if (!(courseModel.getCourseFeature2() == null || courseModel.getCourseFeature2().isEmpty())) {
            this.feature2Text.setVisibility(View.VISIBLE);
            this.feature2Text.setText(courseModel.getCourseFeature2());
        }
        if (!(courseModel.getCourseFeature3() == null || courseModel.getCourseFeature3().isEmpty())) {
            this.feature3Text.setVisibility(View.VISIBLE);
            this.feature3Text.setText(courseModel.getCourseFeature3());
        }
        if (!(courseModel.getCourseFeature4() == null || courseModel.getCourseFeature4().isEmpty())) {
            this.feature4Text.setVisibility(View.VISIBLE);
            this.feature4Text.setText(courseModel.getCourseFeature4());
        }
        if (!(courseModel.getCourseFeature5() == null || courseModel.getCourseFeature5().isEmpty())) {
            this.feature5Text.setVisibility(View.VISIBLE);
            this.feature5Text.setText(courseModel.getCourseFeature5());
        }
        // The counts are parsed as ints, so a non-numeric count throws NumberFormatException. "0"
        // hides the row and "3" shows it.
        if (Integer.parseInt(courseModel.getPdfCount()) > 0) {
            pdfLayout.setVisibility(View.VISIBLE);
        } else {
            pdfLayout.setVisibility(View.GONE);
        }

        if(Integer.parseInt(courseModel.getVideoCount()) > 0) {
            videoLayout.setVisibility(View.VISIBLE);
        } else {
            videoLayout.setVisibility(View.GONE);
        }

        if(Integer.parseInt(courseModel.getTestCount()) > 0) {
            testLayout.setVisibility(View.VISIBLE);
        } else {
            testLayout.setVisibility(View.GONE);
        }

        // Once details arrive, the demo-request row is hidden for every course.
        this.requestDemoLayout.setVisibility(View.GONE);

    }

    @Override
    public void showProgress() {
        // The dialog is not cancelable, so only hideProgress closes it.
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    public void dismissBottomSheet() {
        // Does nothing when no sheet exists or it is already closed, so the repeated calls from
        // onPause, onStop and onDestroy do no harm.
        if (this.bottomSheetDialog != null && this.bottomSheetDialog.isShowing()) {
            this.bottomSheetDialog.dismiss();
        }

    }

    @Override
    public void showOtpDialog() {

        // Built on the host activity rather than the fragment's own context.
        this.otpDialog = new Dialog(this.mainActivity);
        // The title bar must be dropped before setContentView.
        this.otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowHelper.applyBackground(Color.TRANSPARENT, this.otpDialog.getWindow());
        this.otpDialog.setContentView(R.layout.dialog_otp_check);
        // Not cancelable, so only the cancel text, or onOtpVerified, closes it.
        this.otpDialog.setCancelable(false);
        this.otpSubmitText = this.otpDialog.findViewById(R.id.otp_submit);
        this.otpView = this.otpDialog.findViewById(R.id.otp_view);
        this.otpCancelText = this.otpDialog.findViewById(R.id.cancel);
        TextView title = this.otpDialog.findViewById(R.id.txt_otp_number);
        final String message = getResources().getString(R.string.otp_message);
        title.setText(message);
        this.otpDialog.show();
        // Submit sends the loaded course's id and the entered OTP to CourseViewModel, with this
        // fragment as the callback. The dialog stays open until onOtpVerified or the cancel text
        // closes it.
        this.otpSubmitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseViewModel courseViewModel = CourseDetailFragment2.this.viewModel;
                CourseDetailFragment2 courseDetailFragment = CourseDetailFragment2.this.fragment;
                courseViewModel.verifyOtp(courseDetailFragment, CourseDetailFragment2.this.course.getId(), CourseDetailFragment2.this.otpView.getOTP());
            }
        });
        this.otpCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailFragment2.this.otpDialog.dismiss();
            }
        });
    }

    @Override
    public void startPayment() {
        if (!this.teacherMode) {
            PaymentListener paymentListener = (PaymentListener) getActivity();
            paymentViewModel.initiatePayment(getActivity(), paymentListener, paymentViewModel.getPayableAmount(course.getPrice()), Integer.parseInt(course.getId()), 1, 0, 0, 0);
        } else {
            paymentViewModel.initiatePayment(getActivity(), (PaymentListener) getActivity(), paymentViewModel.getPayableAmount(course.getPrice()), Integer.parseInt(course.getId()),1, 0, 0, 0);
        }

    }

    @Override
    public void hideProgress() {
        // Safe to call before showProgress or after the dialog has closed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public TextView otpSubmitText;
    public TextView otpCancelText;

    @Override
    public void onOtpVerified() {
        otpDialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void openTeacherCourse() {
        if (!this.teacherMode) {
            startPayment();
        } else {
            this.teacherActivity.purchaseCourse(Integer.parseInt(course.getId()),1, course.getCourseName(), this.paymentViewModel.getPayableAmount(course.getPrice()), getActivity(),0,0);
        }

    }

    /**
     * The framework recreates the fragment through this constructor; teacherMode then comes from
     * the saved arguments.
     */
    public CourseDetailFragment2() {
    }

    /**
     * When the framework recreates a fragment it uses the no-arg constructor, so teacherMode is
     * kept in the arguments too and read back in onCreateView.
     */
    public CourseDetailFragment2(boolean teacherMode) {
        this.teacherMode = teacherMode;
        Bundle args = new Bundle();
        args.putBoolean("teacherMode", teacherMode);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        // The player is a child fragment declared in the layout, so it can be found through the
        // child fragment manager only after inflation.
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);
        this.fragment = this;
        // Created before loadCourseDetails below, so showProgress and hideProgress have a dialog
        // to work on.
        this.progressDialog = new ProgressDialog(getActivity());
        // Without arguments the field keeps its current value, which is false for the no-arg
        // constructor.
        if (getArguments() != null) this.teacherMode = getArguments().getBoolean("teacherMode");
        if (!this.teacherMode) {
            // Casting to MainActivity throws ClassCastException when the host is another activity
            // type, and teacher mode has the same requirement for UpTeacherDetailsActivity.
            this.mainActivity = (MainActivity) getActivity();
        } else {
            this.teacherActivity = (UpTeacherDetailsActivity) getActivity();
            this.mainActivity = this.teacherActivity;
        }
        // The payment view model is the activity's, so an order the host places carries the coupon.
        this.viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        webViewLayout = (RelativeLayout) view.findViewById(R.id.web_viewlayout);
        thumbnailFrame = (FrameLayout) view.findViewById(R.id.image_outline);
        // The thumbnail stays hidden unless showCourseDetails finds no video id.
        thumbnailFrame.setVisibility(View.GONE);
        thumbnailImage = (ImageView) view.findViewById(R.id.thumbnail);
        thumbnailImage.setVisibility(View.GONE);
        this.courseName = (TextView) view.findViewById(R.id.name);
        this.videoCountText = (TextView) view.findViewById(R.id.video);
        this.pdfCountText = (TextView) view.findViewById(R.id.pdf);
        this.testCountText = (TextView) view.findViewById(R.id.test);
        this.priceText = (TextView) view.findViewById(R.id.price);
        this.feature1Text = (TextView) view.findViewById(R.id.feature_1);
        this.feature2Text = (TextView) view.findViewById(R.id.feature_2);
        this.feature3Text = (TextView) view.findViewById(R.id.feature_3);
        this.feature4Text = (TextView) view.findViewById(R.id.feature_4);
        this.feature5Text = (TextView) view.findViewById(R.id.feature_5);
        // All five rows start hidden; showCourseDetails reveals only the ones that have text.
        this.feature1Text.setVisibility(View.GONE);
        this.feature2Text.setVisibility(View.GONE);
        this.feature3Text.setVisibility(View.GONE);
        this.feature4Text.setVisibility(View.GONE);
        this.feature5Text.setVisibility(View.GONE);
        requestDemoLayout=  (LinearLayout) view.findViewById(R.id.request_demo);
        LinearLayout demoVideoLayout=  (LinearLayout) view.findViewById(R.id.demo_videos);
        // The request-demo row and the buy row share ActionClickListener and are told apart by its
        // second argument, 0 here and 1 for buying.
        this.requestDemoLayout.setOnClickListener(new ActionClickListener(this, 0));
        this.description = (SeeMoreTextView) view.findViewById(R.id.description);
        this.buyCourseLayout = (LinearLayout) view.findViewById(R.id.buy_course);
        videoLayout = (LinearLayout) view.findViewById(R.id.video_layout);
        pdfLayout = (LinearLayout) view.findViewById(R.id.pdf_layout);
        testLayout = (LinearLayout) view.findViewById(R.id.test_layout);
        // The details come back through showCourseDetails, which writes into the views bound
        // above.
        this.viewModel.loadCourseDetails(this.fragment);
        playVideoButton = (ImageButton) view.findViewById(R.id.playVideo);

        this.buyCourseLayout.setOnClickListener(new ActionClickListener(this, 1));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each of onPause, onStop and onDestroy closes the sheet, so the sheet does not outlive
        // the visible fragment.
        dismissBottomSheet();

    }

    @Override
    public void onPause() {
        super.onPause();
        dismissBottomSheet();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The activity-scoped payment view model is refreshed every time this fragment resumes,
        // including after returning from payment.
        this.paymentViewModel.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissBottomSheet();
    }

}
