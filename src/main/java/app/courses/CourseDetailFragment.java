/*
 * Shows one paid course: its name, description, counts, price, up to five feature lines and a demo
 * video in an embedded YouTube fragment, with a thumbnail when no video id is found. onCreateView
 * finds the views, picks the host activity by teacherMode and asks CourseViewModel to load the
 * course. The view models answer through the CourseDetailView and PaymentView callbacks, with this
 * fragment as the target. The request-demo dialog and payment bottom sheet are rebuilt on each
 * tap, and their views are kept in public fields that DiscountClickListener receives along with an
 * action code.
 */
package app.courses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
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
import listeners.CourseDetailView;
import listeners.PaymentListener;
import listeners.PaymentView;
import logging.AppLogger;
import utils.ApiKeys;
import utils.AppUtils;
import app.viewmodel.CourseViewModel;
import viewmodels.PaymentViewModel;

/**
 * Implements both callback interfaces, so the course and payment view models report back to the
 * same screen.
 */
public class CourseDetailFragment extends BaseFragment implements CourseDetailView,
        PaymentView {

    public ImageView thumbnail;

    public RelativeLayout youtubePlayerView;

    /**
     * The fields from here to discountMessageTextView stay null until the buy button builds the
     * payment sheet. showCouponResult writes into them, so a coupon result must come after that.
     */
    public TextView applyCouponTextView;

    public LinearLayout discountLayout;

    public EditText discountEditText;

    public LinearLayout submitDiscountLayout;

    public LinearLayout discountMessageLayout;

    public ImageView discountIconImageView;

    public TextView discountMessageTextView;

    public ImageButton playVideo;

    public TextView name;

    public TextView video;

    public TextView pdf;

    public TextView test;

    public TextView price;

    public TextView feature1;

    public TextView feature2;

    public TextView feature3;

    public TextView feature4;

    public TextView feature5;

    public SeeMoreTextView description;

    public LinearLayout requestDemo;

    public LinearLayout videoLayout;

    public LinearLayout pdfLayout;

    public LinearLayout testLayout;

    public LinearLayout buyNow;

    /**
     * Self-reference set in onCreateView and handed to view models as the callback target.
     */
    public CourseDetailFragment fragment;

    public ProgressDialog progressDialog;

    /**
     * Only one of these two is set, chosen by teacherMode; the other stays null.
     */
    public CourseActivity courseActivity;
    public TeacherDetailsActivity teacherActivity;

    public TeacherPaidCourseModel course;

    public CourseViewModel viewModel;
    public PaymentViewModel paymentViewModel;
    public BottomSheetDialog paymentBottomSheet;

    /**
     * The dialog fields and their input and button fields are replaced each time that dialog is
     * built.
     */
    public Dialog otpDialog;
    public Dialog demoDialog;
    public OtpTextView otpTextView;
    public TextView verify;
    public TextView cancelOtp;
    public EditText demoNumberEdit;
    public Button submitRequest;
    public Button cancelRequest;

    public boolean teacherMode;

    public YouTubePlayerSupportFragmentX youTubePlayerSupportFragmentX;
    public YouTubePlayer.OnInitializedListener onInitializedListener;

    public CourseDetailFragment() {
    }

    /**
     * teacherMode is kept in the arguments bundle too, so an instance that the framework re-creates
     * through the empty constructor gets it back in onCreateView.
     */
    public CourseDetailFragment(boolean teacherMode) {
        this.teacherMode = teacherMode;
        Bundle args = new Bundle();
        args.putBoolean("teacherMode", teacherMode);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);
        // The player is a child fragment declared in the layout, so it is found through the child
        // fragment manager after inflation.
        this.youTubePlayerSupportFragmentX = ((YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view));
        this.fragment = this;
        this.progressDialog = new ProgressDialog(getActivity());

        // The arguments override the field, so an instance re-created by the framework gets the
        // value back; with no arguments, the field keeps false.
        if (getArguments() != null) this.teacherMode = getArguments().getBoolean("teacherMode");
        // The cast throws ClassCastException if the host is not the expected activity type.
        if (!this.teacherMode){
            this.courseActivity = (CourseActivity) getActivity();
        }else{
            this.teacherActivity = (TeacherDetailsActivity) getActivity();
        }

        // viewModel is scoped to this fragment, but paymentViewModel is scoped to the activity, so
        // anything else in that activity that asks for it shares one instance.
        this.viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);

        this.youtubePlayerView = view.findViewById(R.id.yt_view);
        this.thumbnail = view.findViewById(R.id.thumbnail);
        this.thumbnail.setVisibility(View.GONE);

        this.name = view.findViewById(R.id.name);
        this.video = view.findViewById(R.id.video);
        this.pdf = view.findViewById(R.id.pdf);
        this.test = view.findViewById(R.id.test);
        this.price = view.findViewById(R.id.price);

        this.feature1 = view.findViewById(R.id.feature_1);
        this.feature2 = view.findViewById(R.id.feature_2);
        this.feature3 = view.findViewById(R.id.feature_3);
        this.feature4 = view.findViewById(R.id.feature_4);
        this.feature5 = view.findViewById(R.id.feature_5);
        // Feature lines start hidden; showCourseDetails shows only those with non-empty text.
        this.feature1.setVisibility(View.GONE);
        this.feature2.setVisibility(View.GONE);
        this.feature3.setVisibility(View.GONE);
        this.feature4.setVisibility(View.GONE);
        this.feature5.setVisibility(View.GONE);

        this.requestDemo = view.findViewById(R.id.request_demo);
        this.requestDemo.setOnClickListener(v -> {
            // Each tap builds and shows a new dialog, then wires cancel and submit to
            // DiscountClickListener codes 0 and 1.
            this.demoDialog = new Dialog(courseActivity);
            this.demoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.demoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.demoDialog.setContentView(R.layout.dialog_request_demo);

            this.demoNumberEdit = this.demoDialog.findViewById(R.id.number);
            this.submitRequest = this.demoDialog.findViewById(R.id.submit_request);
            this.cancelRequest = this.demoDialog.findViewById(R.id.cancel_request);

            this.demoDialog.show();
            this.cancelRequest.setOnClickListener(new DiscountClickListener(CourseDetailFragment.this, 0));
            this.submitRequest.setOnClickListener(new DiscountClickListener(CourseDetailFragment.this, 1));
        });

        this.description = view.findViewById(R.id.description);

        this.buyNow = view.findViewById(R.id.buy_course);
        this.videoLayout = view.findViewById(R.id.video_layout);
        this.pdfLayout = view.findViewById(R.id.pdf_layout);
        this.testLayout = view.findViewById(R.id.test_layout);

        // Starts the load whose answer arrives through showCourseDetails.
        this.viewModel.loadCourseDetails(this.fragment);

        this.playVideo = view.findViewById(R.id.playVideo);

        this.buyNow.setOnClickListener(v -> {
            // A new sheet is built on each tap. refresh runs before isCouponEnabled so the coupon
            // link's visibility uses fresh state, and the link, coupon submit and payment row map
            // to codes 2, 3 and 4.
            this.paymentBottomSheet = new BottomSheetDialog(getActivity(), 0);
            this.paymentBottomSheet.setContentView(R.layout.dialog_payments);
            this.paymentBottomSheet.setCanceledOnTouchOutside(true);

            this.applyCouponTextView = this.paymentBottomSheet.findViewById(R.id.apply_coupon);
            this.discountLayout = this.paymentBottomSheet.findViewById(R.id.coupon_layout);
            this.discountEditText = this.paymentBottomSheet.findViewById(R.id.coupon_text);
            this.submitDiscountLayout = this.paymentBottomSheet.findViewById(R.id.submit_coupon);
            this.discountMessageLayout = this.paymentBottomSheet.findViewById(R.id.coupon_message_layout);
            this.discountIconImageView = this.paymentBottomSheet.findViewById(R.id.coupon_icon);
            this.discountMessageTextView = this.paymentBottomSheet.findViewById(R.id.coupon_message);

            this.paymentViewModel.refresh();
            if (this.paymentViewModel.isCouponEnabled()) {
                this.applyCouponTextView.setVisibility(View.VISIBLE);
            } else {
                this.applyCouponTextView.setVisibility(View.GONE);
            }

            this.applyCouponTextView.setOnClickListener(new DiscountClickListener(CourseDetailFragment.this, 2));
            this.submitDiscountLayout.setOnClickListener(new DiscountClickListener(CourseDetailFragment.this, 3));
            this.paymentBottomSheet.findViewById(R.id.razorpay_layout).setOnClickListener(new DiscountClickListener(CourseDetailFragment.this, 4));

            if (!this.paymentBottomSheet.isShowing()) {
                this.paymentBottomSheet.show();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // The payment sheet is closed on pause, stop and destroy, so it does not outlive the
        // visible screen.
        super.onDestroy();
        this.hidePaymentSheet();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.hidePaymentSheet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes payment state each time the screen comes back to the foreground.
        this.paymentViewModel.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.hidePaymentSheet();
    }

    @Override
    public void showCourseDetails(@NonNull TeacherPaidCourseModel course) {
        this.course = course;

        // Take the video id from a "v=" query or, failing that, from the last path segment
        String value = this.course.getCourseDemoVideo().replaceFirst(".*[?&]v=([^&#]*).*", "$1");
        if (value.length() == course.getCourseDemoVideo().length() || value.isEmpty()) {
            value = this.course.getCourseDemoVideo().substring(this.course.getCourseDemoVideo().lastIndexOf("/") + 1);
        }

        // An empty id, for example from a link ending in "/", hides the player area and loads the
        // course thumbnail with Glide instead.
        if (value == null || value.isEmpty()) {
            this.youtubePlayerView.setVisibility(View.GONE);
            this.thumbnail.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(this.course.getCourseThumbnail()).into(this.thumbnail);
        }

        // This copy is needed because value is reassigned above, and the anonymous listener can
        // only capture an effectively final local.
        String videoId = value;
        this.onInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                String video = videoId;

                YouTubePlayer player = youTubePlayer;
                // cueVideo loads the video without starting it, so play is called right after; the
                // overlay button resumes the same player.
                player.cueVideo(video);
                player.play();
                playVideo.setOnClickListener(v -> {
                    player.play();
                });

                // The overlay play button is visible while paused or stopped and hidden while
                // playing; buffering and seeking leave it unchanged.
                player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void onPaused() {
                        playVideo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlaying() {
                        playVideo.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStopped() {
                        playVideo.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBuffering(boolean b) {

                    }

                    @Override
                    public void onSeekTo(int i) {

                    }
                });
            }
        };

        // Initializes the player with the app's key; a successful start runs the callback above.
        this.youTubePlayerSupportFragmentX.initialize(ApiKeys.YOUTUBE_KEY, this.onInitializedListener);
        AppLogger.log("Hi  " + this.course.getCourseDemoVideo());

        this.name.setText(this.course.getCourseName());
        AppUtils.setSeeMoreText(this.course.getCourseDescription(), this.description);

        // The counts are formatted with %s, so a video count of 12 shows "12 Videos".
        this.video.setText(String.format("%s Videos", this.course.getVideoCount()));
        this.pdf.setText(String.format("%s Course PDF", this.course.getPdfCount()));
        this.test.setText(String.format("%s Tests", this.course.getTestCount()));
        this.price.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), this.course.getPrice()));

        if (this.course.getCourseFeature1() != null && !this.course.getCourseFeature1().isEmpty()) {
            this.feature1.setVisibility(View.VISIBLE);
            this.feature1.setText(this.course.getCourseFeature1());
        }

        if (this.course.getCourseFeature2() != null && !this.course.getCourseFeature2().isEmpty()) {
            this.feature2.setVisibility(View.VISIBLE);
            this.feature2.setText(this.course.getCourseFeature2());
        }

        if (this.course.getCourseFeature3() != null && !this.course.getCourseFeature3().isEmpty()) {
            this.feature3.setVisibility(View.VISIBLE);
            this.feature3.setText(this.course.getCourseFeature3());
        }

        if (this.course.getCourseFeature4() != null && !this.course.getCourseFeature4().isEmpty()) {
            this.feature4.setVisibility(View.VISIBLE);
            this.feature4.setText(this.course.getCourseFeature4());
        }

        if (this.course.getCourseFeature5() != null && !this.course.getCourseFeature5().isEmpty()) {
            this.feature5.setVisibility(View.VISIBLE);
            this.feature5.setText(this.course.getCourseFeature5());
        }

        // The counts must be decimal integer strings, or Integer.parseInt throws
        // NumberFormatException. A count of "0" hides its row; any count above 0 shows it.
        if (Integer.parseInt(this.course.getPdfCount()) > 0) {
            this.pdfLayout.setVisibility(View.VISIBLE);
        } else {
            this.pdfLayout.setVisibility(View.GONE);
        }

        if (Integer.parseInt(this.course.getVideoCount()) > 0) {
            this.videoLayout.setVisibility(View.VISIBLE);
        } else {
            this.videoLayout.setVisibility(View.GONE);
        }

        if (Integer.parseInt(this.course.getTestCount()) > 0) {
            this.testLayout.setVisibility(View.VISIBLE);
        } else {
            this.testLayout.setVisibility(View.GONE);
        }

        // The request-demo button is hidden once details are shown.
        this.requestDemo.setVisibility(View.GONE);
    }

    @Override
    public void showCouponResult(@Nullable DiscountModel result) {
        // The progress dialog closes first. A null result counts as an invalid coupon. Both
        // branches hide the entry row and show the message row: a red cross and the invalid text
        // for null, otherwise a green check with the result's coupon message.
        this.hideProgress();

        if (result == null) {
            this.discountLayout.setVisibility(View.GONE);
            this.discountMessageLayout.setVisibility(View.VISIBLE);
            this.discountIconImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            this.discountMessageTextView.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            this.discountMessageTextView.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            this.discountLayout.setVisibility(View.GONE);
            this.discountMessageLayout.setVisibility(View.VISIBLE);
            this.discountIconImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            this.discountMessageTextView.setTextColor(getActivity().getResources().getColor(R.color.success));
            this.discountMessageTextView.setText(String.format("%s - %s",
                    getResources().getString(R.string.coupon_applied_successfully),
                    result.getCouponMessage()));
        }
    }

    @Override
    public void showOtpDialog() {
        // The dialog is not cancelable, so back or an outside tap cannot close it, only the cancel
        // text. verify sends the course id and the entered OTP to viewModel, with this fragment as
        // the callback.
        this.otpDialog = new Dialog(courseActivity);
        this.otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.otpDialog.setContentView(R.layout.dialog_otp_check);
        this.otpDialog.setCancelable(false);

        this.verify = this.otpDialog.findViewById(R.id.otp_submit);
        this.otpTextView = this.otpDialog.findViewById(R.id.otp_view);
        this.cancelOtp = this.otpDialog.findViewById(R.id.cancel);

        TextView numberTextView = this.otpDialog.findViewById(R.id.txt_otp_number);
        numberTextView.setText(getResources().getString(R.string.otp_message));

        this.otpDialog.show();

        this.verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.verifyOtp(fragment, course.getId(), otpTextView.getOTP());
            }
        });

        this.cancelOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();
            }
        });
    }

    @Override
    public void startPayment() {
        // The host activity must implement PaymentListener or the cast throws ClassCastException,
        // and the course id must parse as an int.
        this.paymentViewModel.initiatePayment(getActivity(), (PaymentListener) getActivity(), this.paymentViewModel.getPayableAmount(course.getPrice()), Integer.parseInt(course.getId()), 1,0,0, 0);
    }

    @Override
    public void onOtpVerified() {
        // Closes the OTP dialog and finishes the host activity, which ends this screen.
        this.otpDialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void openTeacherCourse() {
        // Uses teacherActivity, which onCreateView sets only in teacher mode; the course id must
        // parse as an int.
        teacherActivity.purchaseCourse(Integer.parseInt(course.getId()), 1, this.course.getCourseName(), this.paymentViewModel.getPayableAmount(this.course.getPrice()), getActivity(), 0, 0);
    }

    @Override
    public void showProgress() {
        // The dialog is not cancelable, so it stays up until hideProgress runs; showCouponResult
        // calls hideProgress first.
        this.progressDialog.show();
        this.progressDialog.setMessage(getResources().getString(R.string.please_wait));
        this.progressDialog.setCancelable(false);
    }

    @Override
    public void hideProgress() {
        // Does nothing when the dialog was never created or is already closed.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Does nothing if the sheet was never built or is already closed, so the three lifecycle calls
     * can repeat.
     */
    public void hidePaymentSheet() {
        if (this.paymentBottomSheet != null && this.paymentBottomSheet.isShowing()) {
            this.paymentBottomSheet.dismiss();
        }
    }

}
