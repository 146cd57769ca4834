/*
 * Shows one course's detail screen and drives its purchase flow. onCreateView builds
 * CourseDetailBinding by looking up each required view by id. onViewCreated wires the view models,
 * the faculty list and click listeners, then asks CourseViewModel to fetch the course, and
 * bindCourse fills the screen and picks a demo path: thumbnail, YouTube fragment or ExoPlayer. A
 * chosen price plan runs through onPricePlanSelected to an up-sell, study-material or book step,
 * then to the installment sheet or the book payment fragment, with add-on choices kept in
 * studyMaterialSelected, bookSelected and selectedUpSells. Clicks go to ButtonClickListener,
 * CourseActionListener and SheetClickListener, each given this fragment and an integer code built
 * from INITIAL_FLAG, while lifecycle methods release and rebuild the video player and dismiss the
 * installment sheet.
 */
package app.courses;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.ArrayMap;
import android.util.Log;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.logical.science.R;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ui.binding.LayoutNoDataBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import androidx.lifecycle.ViewModelProvider;
import app.common.CourseHost;
import preferences.PrefsUtils;
import app.ui.util.RecyclerHelper;
import helpers.Utils;
import helpers.WindowHelper;
import json.JsonHelper;
import android.text.TextUtils;
import logging.AppLogger;
import app.ui.binding.CourseDetailBinding;
import app.ui.binding.InstallmentSheetBinding;
import app.ui.binding.OtpDialogBinding;
import app.ui.binding.PopUpBinding;
import app.ui.binding.StudyMaterialBinding;
import app.ui.contract.CourseDetailView2;
import app.ui.contract.CouponListener;
import listeners.PaymentListener;
import app.ui.contract.PaymentView;
import app.ui.listener.FacultyAdapter;
import app.ui.listener.PricingPlanSheet;
import app.ui.listener.UpSellAdapter;
import utils.ApiKeys;
import utils.AppUtils;
import helpers.ViewBindingHelper;
import app.viewmodel.CourseViewModel;
import viewmodel.FacultyViewModel;
import viewmodels.PaymentViewModel;

public class CourseDetailFragment3 extends BaseFragment implements CourseDetailView2, PaymentView, PricingPlanSheet.PricingPlanListener, CouponListener, UpSellAdapter.UpSellListener{

    /**
     * Set by bindCourse and null until it first runs, which is why onResume and onStop check it
     * before touching the demo video.
     */
    public CourseModel course;
    /**
     * Child fragment found by id in onViewCreated. It is initialized again in onResume with the
     * same playerListener and has onDestroy called in onStop, but only for YouTube demos.
     */
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    public CourseDetailBinding binding;
    public SharedPreferences preferences;
    public Activity activity;
    public BottomSheetDialog installmentSheet;
    public ProgressDialog progressDialog;
    /**
     * Kept as a field so onResume can re-initialize the YouTube fragment with the same listener,
     * and so the same captured video id, that bindCourse built.
     */
    public YouTubePlayer.OnInitializedListener playerListener;

    /**
     * Scoped to the host activity in onViewCreated, so other fragments of that activity share it;
     * it supplies login state, the payable amount and payment start.
     */
    public PaymentViewModel paymentViewModel;
    public Dialog requestDemoDialog;
    public Dialog otpDialog;
    public LayoutNoDataBinding requestDemoBinding;
    public OtpDialogBinding otpBinding;
    public InstallmentSheetBinding installmentBinding;




    /**
     * ExoPlayer for non-YouTube demos. onPause and onDestroy release it and set it to null, and
     * initializePlayer releases any previous one before building another, so this field holds at
     * most one live player.
     */
    public SimpleExoPlayer player;


    /**
     * Looked up inside the PlayerView's own layout in onViewCreated and given ButtonClickListener
     * code INITIAL_FLAG+0.
     */
    public ImageView fullscreenIcon;



    /**
     * This is the base for every listener code in the class. It is also passed to the sheet
     * constructors and to RecyclerHelper.configure, so changing it affects more than the codes.
     */
    public static final int INITIAL_FLAG = 0 ;

    /**
     * Created in onViewCreated before fetchCourse is called, so it exists by the time
     * setFacultyList can be called with results.
     */
    public FacultyAdapter facultyAdapter;

    /**
     * Hides the faculty section for a null or empty list. Otherwise it appends the entries to
     * whatever the adapter already holds and redraws every row, so a second call adds to the first
     * list instead of replacing it.
     */
    @Override
    public void setFacultyList(List<FacultyDataModel> facultyList) {
        if (AppUtils.isNullOrEmpty(facultyList)) {
            binding.facultyLayout.setVisibility(View.GONE);
        } else {
            binding.facultyLayout.setVisibility(View.VISIBLE);
            facultyAdapter.items.addAll(facultyList);
            facultyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 0/1 flags. Each is set to 1 in onPricePlanSelected when that add-on is compulsory;
     * showInstallmentSheet adds the matching price, and startPayment, launchPaymentActivity and
     * openBookPurchase pass the flags on.
     */
    public int studyMaterialSelected = 0;
    public int bookSelected = 0;

    /**
     * Builds a fresh sheet and binding on every call, replacing installmentSheet and
     * installmentBinding, so later calls such as onDiscountApplied act on the newest sheet. It
     * shows the installment option only for a usable amount, totals the price with any selected
     * add-on, resets the coupon controls and wires ButtonClickListener codes 10 to 13.
     */
    public void showInstallmentSheet() {
        installmentBinding=InstallmentSheetBinding.inflate(getLayoutInflater());
        // A theme id of 0 makes BottomSheetDialog fall back to its default bottom sheet theme.
        installmentSheet = new BottomSheetDialog(getActivity(), INITIAL_FLAG);
        installmentSheet.setContentView(installmentBinding.getRoot());
        installmentSheet.setCanceledOnTouchOutside(true);

        String installmentAmount = course.getInstallmentAmount();

        // The installment row is hidden for an empty amount, "-1" or "0"; for example "1500" shows
        // it and "0" hides it. The full-payment row is always shown.
        final boolean isValidInstallment = !AppUtils.isEmpty(installmentAmount) &&
                !TextUtils.equals(installmentAmount, "-1") &&
                !TextUtils.equals(installmentAmount, "0");

        ((LinearLayout) installmentBinding.installmentLayout)
                .setVisibility(isValidInstallment ? View.VISIBLE : View.GONE);

        ((LinearLayout) installmentBinding.fullPaymentLayout).setVisibility(View.VISIBLE);

        // Full amount includes the selected study material or book
        String fullAmount;
        // Study material wins when both flags are 1. Example: price "1000" with a study material
        // discount price of "200" gives "1200"; with bookSelected instead and a book price of
        // "300" it gives "1300". Both strings must be plain integers here, since Integer.parseInt
        // throws NumberFormatException otherwise.
        if (studyMaterialSelected == 1) {
            int price = Integer.parseInt(course.getPrice());
            fullAmount = String.valueOf(Integer.parseInt(course.getStudyMaterial().getDiscountPrice()) + price);
        } else if (bookSelected == 1) {
            int price = Integer.parseInt(course.getPrice());
            fullAmount = String.valueOf(Integer.parseInt(course.getBookModel().getPrice()) + price);
        } else {
            fullAmount = course.getPrice();
        }

        // The total is parsed as a double for AppUtils.setPaymentDetails, together with the course
        // name and a PaymentDetailsModel built from the price kicker and thumbnail.
        AppUtils.setPaymentDetails((InstallmentSheetBinding) installmentBinding,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()),
                course.getCourseName(),
                Double.parseDouble(fullAmount)
        );

        ((LinearLayout) installmentBinding.fullPaymentLayout).setOnClickListener(
                new ButtonClickListener(this, INITIAL_FLAG+10));
        // The full-payment row above gets code 10 and the installment row gets code 11; the code
        // is the only thing that tells these two listeners apart.
        installmentBinding.installmentLayout.setOnClickListener(
                new ButtonClickListener(this, INITIAL_FLAG+11));

        paymentViewModel.refresh();
        // Logged-in users get a cleared coupon state every time the sheet opens: no coupon text,
        // an empty input, the applied banner hidden and the apply button shown. Other users never
        // see the apply button.
        if (paymentViewModel.isLoggedIn()) {
            installmentBinding.couponText.setText("");
            ((EditText) installmentBinding.couponInput).setText("");
            installmentBinding.couponAppliedLayout.setVisibility(View.GONE);
            installmentBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            installmentBinding.applyCoupon.setVisibility(View.GONE);
        }

        // Apply-coupon uses code 12 and pay-now uses code 13. The apply listener is attached even
        // when that button is hidden.
        installmentBinding.applyCoupon.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+12));
        ((LinearLayout) installmentBinding.payNowLayout).setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+13));

        if (!installmentSheet.isShowing())
            installmentSheet.show();
    }

    /**
     * Stores the course and lays out the screen from it: demo media, free or price/buy controls,
     * the MRP strike-through, the demo PDF row and the five feature lines. onResume later rebuilds
     * the demo media from the stored course without another fetch.
     */
    @Override
    public void bindCourse(CourseModel course) {
        // Assigned first so that lifecycle methods and listeners created below see this course.
        this.course = course;

        // With no demo video, both player containers are hidden and the thumbnail frame shows the
        // course thumbnail instead.
        if (AppUtils.isEmpty(course.getCourseDemoVideo())) {
            binding.playerLayout.setVisibility(View.GONE);
            binding.webViewLayout.setVisibility(View.GONE);
            binding.imageOutline.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.AUTOMATIC lets Glide choose what to keep on disk based on where
            // the image comes from.
            Glide.with(getActivity()).load(course.getCourseThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.thumbnailView);
        } else if (isYouTubeVideoId(course.getCourseDemoVideo())) {
            // Reached for any 11-character value, which isYouTubeVideoId treats as a YouTube id.
            binding.webViewLayout.setVisibility(View.GONE);
            binding.playerLayout.setVisibility(View.VISIBLE);
            // The id is the text after the last '='. When there is no '=', lastIndexOf returns -1,
            // substring(0) returns the whole value, the lengths match, and the text after the last
            // '/' is used instead. For an 11-character value with neither character, both lookups
            // leave it unchanged.
            String videoId = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("=") + 1);
            if (videoId.length() == course.getCourseDemoVideo().length() || videoId.isEmpty()) {
                videoId = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("/") + 1);
            }
            // Copied into an effectively final local so the anonymous listener below can capture
            // it.
            String finalVideoId = videoId;

            // Rebuilt on each bindCourse call and reused by onResume, so it always cues the id of
            // the most recently bound course.
            playerListener = new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider,
                        YouTubePlayer player, boolean wasRestored) {
                    YouTubePlayer ytPlayer = player;
                    // cueVideo loads the video without starting it, so play() follows right after
                    // to start playback.
                    ytPlayer.cueVideo(finalVideoId);
                    ytPlayer.play();

                    // The overlay button resumes this same player instance. The playback listener
                    // below shows the button when playback is paused or stopped and hides it while
                    // playing.
                    binding.playVideoButton.setOnClickListener(v -> ytPlayer.play());

                    // Only the paused, playing and stopped callbacks change the button; buffering
                    // and seeking leave it as it is.
                    ytPlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                        public void onPaused() {
                            binding.playVideoButton.setVisibility(View.VISIBLE);
                        }

                        public void onPlaying() {
                            binding.playVideoButton.setVisibility(View.GONE);
                        }

                        public void onStopped() {
                            binding.playVideoButton.setVisibility(View.VISIBLE);
                        }

                        public void onBuffering(boolean status) {
                        }

                        public void onSeekTo(int time) {
                        }
                    });
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider,
                        YouTubeInitializationResult result) {}
            };

            // Initialization is asynchronous; onInitializationSuccess above runs once the player
            // is ready.
            youtubePlayerFragment.initialize(ApiKeys.YOUTUBE_KEY, playerListener);
        } else {
            // Any other non-empty value is handed to ExoPlayer as a media URL.
            binding.playerLayout.setVisibility(View.GONE);
            binding.webViewLayout.setVisibility(View.VISIBLE);
            initializePlayer(course.getCourseDemoVideo());
        }

        // requireNonNull throws NullPointerException for a null demo PDF, which stops bindCourse
        // before any of the layout steps below run.
        if ("0".equals(course.getIsPaid())) {
            // Unpaid courses are expected to carry a demo PDF
            Objects.requireNonNull(course.getCourseDemoPdf());
        }

        // Request-demo is hidden for every course here, although onViewCreated still gives it code
        // 5.
        binding.requestDemoLayout.setVisibility(View.GONE);

        // The EMI row shows only when getShowEmiPay() is exactly 1. Its CourseActionListener gets
        // code 0 either way.
        binding.requestEmiLayout.setVisibility(course.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        binding.requestEmiLayout.setOnClickListener(new CourseActionListener(this, course, INITIAL_FLAG+0));


        // When getIsPaid() is "1", the price and buy controls are hidden and only the free row
        // (CourseActionListener code 1) is shown. Any other value, including null, shows price and
        // buy and hides the free row.
        if ("1".equals(course.getIsPaid())){
            binding.priceLayout.setVisibility(View.GONE);
            binding.buyCourseLayout.setVisibility(View.GONE);
            binding.requestDemoLayout.setVisibility(View.GONE);

            binding.freeLayout.setVisibility(View.VISIBLE);
            // CourseActionListener receives the course as well as the code, unlike
            // ButtonClickListener.
            binding.freeLayout.setOnClickListener(new CourseActionListener(this,course,INITIAL_FLAG+1));

        }
        else {
            binding.priceLayout.setVisibility(View.VISIBLE);
            binding.buyCourseLayout.setVisibility(View.VISIBLE);
            binding.freeLayout.setVisibility(View.GONE);
        }


        binding.nameView.setText(course.getCourseName());
        // The description is passed through AppUtils.setSeeMoreText into the SeeMoreTextView.
        AppUtils.setSeeMoreText(course.getCourseDescription(), (SeeMoreTextView) binding.descriptionView);

        // The price string is shown exactly as received, without number formatting.
        binding.priceView.setText(String.format("%s", course.getPrice()));


        // The MRP is struck through only when both strings are non-empty integers, mrp is greater
        // than price and both are above zero. The && chain short-circuits, so nothing is parsed
        // once an earlier check fails. Example: mrp "1200" and price "999" show a struck-through
        // 1200 with a discount label; mrp "999" and price "999" hide all three MRP views.
        if (course.getMrp() != null && !course.getMrp().isEmpty() && !course.getPrice().isEmpty()
                && Integer.parseInt(course.getMrp()) > Integer.parseInt(course.getPrice())
                && Integer.parseInt(course.getMrp()) > 0 && Integer.parseInt(course.getPrice()) > 0) {
            if (course.getPrice().equals("-3")) {
                binding.buyCourseLayout.setVisibility(View.GONE);
            } else {
                binding.buyCourseLayout.setVisibility(View.VISIBLE);
            }
            // The MRP, its rupee label and the discount label are shown or hidden together.
            binding.mrpView.setVisibility(View.VISIBLE);
            binding.rupeeMrpView.setVisibility(View.VISIBLE);
            binding.discountRangeView.setVisibility(View.VISIBLE);
            // Setting the text with BufferType.SPANNABLE makes getText() castable to Spannable.
            // The span then covers the whole MRP, from index 0 to its length.
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            binding.mrpView.setText(course.getMrp(), TextView.BufferType.SPANNABLE);
            ((Spannable) binding.mrpView.getText()).setSpan(strikethroughSpan, 0, course.getMrp().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The label text comes from AppUtils.getDiscountText for the same mrp and price
            // strings.
            binding.discountRangeView.setText(AppUtils.getDiscountText(course.getMrp(), course.getPrice()));
        } else {
            binding.mrpView.setVisibility(View.GONE);
            binding.rupeeMrpView.setVisibility(View.GONE);
            binding.discountRangeView.setVisibility(View.GONE);
        }

        // The demo PDF row appears only for the exact pair price "-10" and isPaid "0"; its click
        // listener is attached in either case.
        if ("-10".equals(course.getPrice()) && "0".equals(course.getIsPaid())) {
            binding.showDemoPdfLayout.setVisibility(View.VISIBLE);
        } else {
            binding.showDemoPdfLayout.setVisibility(View.GONE);
        }

        // Code 2 is for the demo PDF row; codes 0 and 1 of CourseActionListener went to the EMI
        // and free rows above.
        binding.showDemoPdfLayout.setOnClickListener(new CourseActionListener(this, course, INITIAL_FLAG+2               ));

        // Feature texts are set as given; a null feature shows as empty text.
        binding.feature1.setText(course.getCourseFeature1());
        binding.feature2.setText(course.getCourseFeature2());
        binding.feature3.setText(course.getCourseFeature3());
        binding.feature4.setText(course.getCourseFeature4());
        binding.feature5.setText(course.getCourseFeature5());

        // setSelected(true) is what lets a TextView with marquee ellipsizing scroll; without it,
        // such text stays still.
        binding.feature1.setSelected(true);
        binding.feature2.setSelected(true);
        binding.feature3.setSelected(true);
        binding.feature4.setSelected(true);
        binding.feature5.setSelected(true);


        // The video row is hidden for every course once binding finishes.
        binding.videoLayout.setVisibility(View.GONE);


    }

    /**
     * Maps up-sell id to its discount price string. It is replaced with an empty map each time the
     * up-sell sheet opens and is read by onUpSellItemToggled to recompute the total.
     */
    public Map<String,String> selectedUpSells;
    /**
     * Binding of the up-sell sheet, recreated on each opening; onUpSellItemToggled writes its
     * total line.
     */
    public PopUpBinding upSellBinding;

    public BottomSheetDialog pricingPlanSheet;
    public BottomSheetDialog upSellSheet;
    /**
     * Fragment-scoped; fetchCourse receives this fragment as its view.
     */
    public CourseViewModel viewModel;

    /**
     * Updates the selection map, then recomputes the total from scratch as the course price plus
     * every selected discount price. Example: price "500" with selected up-sells at "100" and
     * "150" shows "Total Price : ₹ 750", and deselecting the "150" item gives 600. Keying by id
     * means selecting the same item again replaces its entry instead of counting it twice.
     */
    @Override
    public void onUpSellItemToggled(CourseUpSellModel upSell, boolean isSelected, CourseModel course) {
        if (isSelected) {
            // Add to selected upsells map
            selectedUpSells.put(upSell.getId(), upSell.getDiscountPrice());
            // Update total price
            int newTotal = Integer.parseInt(course.getPrice());
            for (String value : selectedUpSells.values()) {
                newTotal += Integer.parseInt(value);
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + newTotal);
        } else {
            // Remove from selected upsells map
            selectedUpSells.remove(upSell.getId());
            // Update total price
            int newTotal = Integer.parseInt(course.getPrice());
            for (String value : selectedUpSells.values()) {
                newTotal += Integer.parseInt(value);
            }
            ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + newTotal);
        }
    }


    /**
     * Plays a progressive, single-file stream from url in binding.playerView, starting
     * automatically, with controls and fit resizing. Called from bindCourse and again from
     * onResume, after onPause has released the previous player.
     */
    public final void initializePlayer(String url) {

        // Logs the URL at error level under a fixed tag on every call.
        Log.e("CourseDetailFragment", "initializePlayer : " + url);




        // Releasing any previous instance first keeps a repeated call, such as bindCourse followed
        // by onResume, from leaving an old player holding decoders and network connections.
        if (player != null) {
            player.release();
        }


        // getContext() must be non-null here, so this may only run while the fragment is attached.
        player = new SimpleExoPlayer.Builder(getContext()).build();


        ((PlayerView) binding.playerView).setPlayer(player);


        // Uri.parse does not validate the string; a malformed URL only shows up when the player
        // tries to load it.
        Uri uri = Uri.parse(url);

// Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), "sample_academy", null);

// Produces Extractor instances for parsing the media data.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();


        // The default policy retries failed loads a limited number of times before the player
        // reports an error.
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        // The MediaItem only wraps the URI; the factory below decides how the data is fetched and
        // parsed.
        MediaItem mediaItem = MediaItem.fromUri(uri);
// This is the MediaSource representing the media to be played.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .createMediaSource(mediaItem);

        // setPlayWhenReady(true) before prepare() makes playback start as soon as enough media is
        // buffered.
        player.setPlayWhenReady(true);
        ((PlayerView) binding.playerView).setUseController(true);
// Prepare the player with the source.
        player.setMediaSource(videoSource, false);
        // prepare() starts loading the source set above. For a freshly built player, the false
        // resetPosition argument has no earlier position to keep.
        player.prepare();
        ((PlayerView) binding.playerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }


    /**
     * Closes the progress dialog and applies the discount to the current installment binding, so
     * showInstallmentSheet must have created that binding first.
     */
    @Override
    public void onDiscountApplied(DiscountModel discount) {
        hideProgress();

        applyDiscount((InstallmentSheetBinding) installmentBinding, discount);
    }

    /**
     * Classifies by length alone: any 11-character string counts, whatever its characters, and a
     * 12-character string does not. bindCourse, onResume and onStop all use this same test, so
     * they agree on which player a course uses.
     */
    public final boolean isYouTubeVideoId(String videoId) {
        return videoId.length() == 11;
    }

    /**
     * Uses the dialog created in onViewCreated. The message and setCancelable(false) are applied
     * right after show(), and they keep back presses from closing it until hideProgress runs.
     */
    @Override
    public void showProgress() {
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    /**
     * Null-safe and harmless to repeat. onPause, onStop and onDestroy all call it, so it may run
     * several times in one teardown.
     */
    public void dismissSheet() {
        if (installmentSheet != null && installmentSheet.isShowing())
            installmentSheet.dismiss();
    }


    /**
     * Binds the request-demo layout by hand. Each required view is looked up in turn, and i holds
     * the id of the current lookup, so a missing view makes the exception name that exact
     * resource. On success it shows a title-less dialog with a transparent window and gives cancel
     * and submit codes 6 and 7.
     */
    public void showRequestDemoDialog() {
        View root = getLayoutInflater().inflate(R.layout.dialog_request_demo, null, false);
        int i = R.id.cancel_request;
        // findChildViewById returns null when the id is absent, and the nested checks turn that
        // into the exception at the end.
        Button viewCancelRequest = (Button) ViewBindingHelper.findChildViewById(root, i);
        if (viewCancelRequest != null) {
            i = R.id.number;
            EditText viewNumber = (EditText) ViewBindingHelper.findChildViewById(root, i);
            if (viewNumber != null) {
                i = R.id.submit_request;
                Button viewSubmitRequest = (Button) ViewBindingHelper.findChildViewById(root, i);
                if (viewSubmitRequest != null) {
                    // LayoutNoDataBinding holds the request-demo root, cancel button, number field
                    // and submit button, in that order.
                    requestDemoBinding = new LayoutNoDataBinding((LinearLayout) root, viewCancelRequest, viewNumber,
                            viewSubmitRequest);
                    // Uses the activity field set in onViewCreated, so this must not run before
                    // the view is created.
                    requestDemoDialog = new Dialog(activity);
                    requestDemoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    WindowHelper.applyBackground(Color.TRANSPARENT, requestDemoDialog.getWindow());
                    requestDemoDialog.setContentView(requestDemoBinding.getRoot());
                    requestDemoDialog.show();

                    requestDemoBinding.cancelButton.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+6));

                    requestDemoBinding.submitButton.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+7));
                    return;
                }
            }
        }
        // getResourceName turns the numeric id into the package:type/name form for the message.
        // This point is reached only when a lookup above returned null.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses the same lookup pattern as the request-demo dialog, for the six views of the OTP
     * layout. setCancelable(false) stops back presses and outside taps from closing it. Its cancel
     * and submit views get codes 8 and 9, and dismissOtpDialog closes it from outside.
     */
    @Override
    public void showOtpDialog() {
        View root = getLayoutInflater().inflate(R.layout.dialog_otp_check, null, false);
        int i = R.id.cancel;
        TextView viewCancel = (TextView) ViewBindingHelper.findChildViewById(root, i);
        if (viewCancel != null) {
            i = R.id.ll_block_date;
            LinearLayout viewBlockDate = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
            if (viewBlockDate != null) {
                i = R.id.otp_submit;
                TextView viewOtpSubmit = (TextView) ViewBindingHelper.findChildViewById(root, i);
                if (viewOtpSubmit != null) {
                    i = R.id.otp_view;
                    OtpTextView viewOtp = (OtpTextView) ViewBindingHelper.findChildViewById(root, i);
                    if (viewOtp != null) {
                        i = R.id.timer;
                        TextView viewTimer = (TextView) ViewBindingHelper.findChildViewById(root, i);
                        if (viewTimer != null) {
                            i = R.id.txt_otp_number;
                            TextView viewOtpNumber = (TextView) ViewBindingHelper.findChildViewById(root, i);
                            if (viewOtpNumber != null) {
                                otpBinding = new OtpDialogBinding((LinearLayout) root, viewCancel, viewBlockDate,
                                        viewOtpSubmit, viewOtp, viewTimer, viewOtpNumber);
                                // Like the request-demo dialog, it is built on the cached activity
                                // with no title and a transparent window.
                                otpDialog = new Dialog(activity);
                                otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                WindowHelper.applyBackground(Color.TRANSPARENT, otpDialog.getWindow());
                                otpDialog.setContentView(otpBinding.getRoot());
                                otpDialog.setCancelable(false);
                                // The OTP message text is set on the binding before the dialog is
                                // shown.
                                otpBinding.otpMessage.setText(getResources().getString(R.string.otp_message));
                                otpDialog.show();

                                otpBinding.cancelButton.setOnClickListener(new ButtonClickListener(this,INITIAL_FLAG+8));

                                otpBinding.submitButton.setOnClickListener(new ButtonClickListener(this,INITIAL_FLAG+9));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Starts payment through the shared PaymentViewModel with getPayableAmount(price), the course
     * id as an int and both add-on flags. The host activity must implement PaymentListener, or the
     * cast throws ClassCastException, and a non-numeric course id throws NumberFormatException.
     */
    @Override
    public void startPayment() {


        paymentViewModel.initiatePayment(getActivity(), (PaymentListener) getActivity(), paymentViewModel.getPayableAmount(this.course.getPrice())
                , Integer.parseInt(this.course.getId()), 1, 0, studyMaterialSelected, bookSelected);
    }



    @Override
    public void hideProgress() {
        // Safe to call when no dialog exists yet or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Inflates fragment_course_detail without a parent, ignoring the inflater and container
     * arguments. It then checks every required view id in a fixed nested order, and only when all
     * are found does it build CourseDetailBinding and return the root. The first missing id falls
     * out of the nesting and is reported by the exception at the end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =getLayoutInflater().inflate(R.layout.fragment_course_detail,null,false);
        // i is updated before each lookup, so after a failure it names the view that was missing.
        int i = R.id.bottom_layout;


        ScrollView viewBottomLayout = (ScrollView) ViewBindingHelper.findChildViewById(root, i);
        if (viewBottomLayout != null) {
            i = R.id.buy_course;
            LinearLayout viewBuyCourse = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
            if (viewBuyCourse != null) {
                i = R.id.course_installment;
                LinearLayout viewCourseInstallment = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                if (viewCourseInstallment != null) {
                    i = R.id.demo_videos;
                    LinearLayout viewDemoVideos = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                    if (viewDemoVideos != null) {
                        i = R.id.description;
                        SeeMoreTextView viewDescription = (SeeMoreTextView) ViewBindingHelper.findChildViewById(root, i);
                        if (viewDescription != null) {
                            i = R.id.discount_range;
                            TextView viewDiscountRange = (TextView) ViewBindingHelper.findChildViewById(root, i);
                            if (viewDiscountRange != null) {
                                i = R.id.faculty_layout;
                                LinearLayout viewFacultyLayout = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                                if (viewFacultyLayout != null) {
                                    i = R.id.faculty_recycler;
                                    RecyclerView viewFacultyRecycler = (RecyclerView) ViewBindingHelper.findChildViewById(root, i);
                                    if (viewFacultyRecycler != null) {
                                        i = R.id.feature_1;
                                        TextView viewFeature1 = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                        if (viewFeature1 != null) {
                                            i = R.id.feature_2;
                                            TextView viewFeature2 = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                            if (viewFeature2 != null) {
                                                i = R.id.feature_3;
                                                TextView viewFeature3 = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                if (viewFeature3 != null) {
                                                    i = R.id.feature_4;
                                                    TextView viewFeature4 = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                    if (viewFeature4 != null) {
                                                        i = R.id.feature_5;
                                                        TextView viewFeature5 = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                        if (viewFeature5 != null) {
                                                            i = R.id.free;
                                                            LinearLayout viewFree = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);

                                                            if (viewFree != null) {
                                                                i = R.id.image_outline;
                                                                FrameLayout viewImageOutline = (FrameLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                if (viewImageOutline != null) {
                                                                    i = R.id.mrp;
                                                                    TextView viewMrp = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                                    if (viewMrp != null) {
                                                                        i = R.id.name;
                                                                        TextView viewName = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                                        if (viewName != null) {
                                                                            i = R.id.pdf;
                                                                            TextView viewPdf = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                                            if (viewPdf != null) {
                                                                                i = R.id.pdf_layout;
                                                                                LinearLayout viewPdfLayout = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                if (viewPdfLayout != null) {
                                                                                    i = R.id.playVideo;
                                                                                    ImageButton viewPlayVideo = (ImageButton) ViewBindingHelper.findChildViewById(root, i);
                                                                                    if (viewPlayVideo != null) {
                                                                                        i = R.id.player_layout;
                                                                                        RelativeLayout viewPlayerLayout = (RelativeLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                        if (viewPlayerLayout != null) {
                                                                                            i = R.id.player_view;
                                                                                            PlayerView viewPlayerView = (PlayerView) ViewBindingHelper.findChildViewById(root, i);
                                                                                            if (viewPlayerView != null) {
                                                                                                i = R.id.price;
                                                                                                TextView viewPrice = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                                                                if (viewPrice != null) {
                                                                                                    i = R.id.price_ic;
                                                                                                    ImageView viewPriceIc = (ImageView) ViewBindingHelper.findChildViewById(root, i);
                                                                                                    if (viewPriceIc != null) {
                                                                                                        i = R.id.price_layout;
                                                                                                        ConstraintLayout viewPriceLayout = (ConstraintLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                                        if (viewPriceLayout != null) {
                                                                                                            i = R.id.request_demo;


                                                                                                            LinearLayout viewRequestDemo = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                                            if (viewRequestDemo != null) {
                                                                                                                i = R.id.request_emi;
                                                                                                                LinearLayout viewRequestEmi = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                if (viewRequestEmi != null) {
                                                                                                                    i = R.id.rupee;
                                                                                                                    TextView viewRupee = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                    if (viewRupee != null) {
                                                                                                                        i = R.id.rupee_mrp;
                                                                                                                        TextView viewRupeeMrp = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                        if (viewRupeeMrp != null) {
                                                                                                                            i = R.id.showDemoPdf;
                                                                                                                            LinearLayout viewShowDemoPdf = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                            if (viewShowDemoPdf != null) {
                                                                                                                                i = R.id.test;
                                                                                                                                TextView viewTest = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                                if (viewTest != null) {
                                                                                                                                    i = R.id.test_layout;
                                                                                                                                    LinearLayout viewTestLayout = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                                    if (viewTestLayout != null) {
                                                                                                                                        i = R.id.thumbnail;
                                                                                                                                        ImageView viewThumbnail = (ImageView) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                                        if (viewThumbnail != null) {
                                                                                                                                            i = R.id.video;
                                                                                                                                            TextView viewVideo = (TextView) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                                            if (viewVideo != null) {
                                                                                                                                                i = R.id.video_layout;
                                                                                                                                                LinearLayout viewVideoLayout = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                                                if (viewVideoLayout != null) {
                                                                                                                                                    i = R.id.view_course;
                                                                                                                                                    LinearLayout viewViewCourse = (LinearLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                                                    if (viewViewCourse != null) {
                                                                                                                                                        i = R.id.web_viewlayout;
                                                                                                                                                        RelativeLayout viewWebViewLayout = (RelativeLayout) ViewBindingHelper.findChildViewById(root, i);
                                                                                                                                                        if (viewWebViewLayout != null) {
                                                                                                                                                            // The cast assumes the layout's top element is a
                                                                                                                                                            // LinearLayout; any other root type throws
                                                                                                                                                            // ClassCastException.
                                                                                                                                                            LinearLayout rootViewBinding = (LinearLayout) root;


                                                                                                                                                            // The constructor arguments are positional and
                                                                                                                                                            // follow CourseDetailBinding's field order. Adding
                                                                                                                                                            // or reordering a view means changing the lookup
                                                                                                                                                            // chain and this list together.
                                                                                                                                                            binding = new CourseDetailBinding(
                                                                                                                                                                    rootViewBinding,
                                                                                                                                                                    viewBottomLayout,
                                                                                                                                                                    viewBuyCourse,
                                                                                                                                                                    viewCourseInstallment,
                                                                                                                                                                    viewDemoVideos,
                                                                                                                                                                    viewDescription,
                                                                                                                                                                    viewDiscountRange,
                                                                                                                                                                    viewFacultyLayout,
                                                                                                                                                                    viewFacultyRecycler,
                                                                                                                                                                    viewFeature1,
                                                                                                                                                                    viewFeature2,
                                                                                                                                                                    viewFeature3,
                                                                                                                                                                    viewFeature4,
                                                                                                                                                                    viewFeature5,
                                                                                                                                                                    viewFree,
                                                                                                                                                                    viewImageOutline,
                                                                                                                                                                    viewMrp,
                                                                                                                                                                    viewName,
                                                                                                                                                                    viewPdf,
                                                                                                                                                                    viewPdfLayout,
                                                                                                                                                                    viewPlayVideo,
                                                                                                                                                                    viewPlayerLayout,
                                                                                                                                                                    viewPlayerView,
                                                                                                                                               viewPrice,
                    viewPriceIc,
                    viewPriceLayout,
                    viewRequestDemo,viewRequestEmi, viewRupee, viewRupeeMrp, viewShowDemoPdf, viewTest, viewTestLayout, viewThumbnail, viewVideo, viewVideoLayout, viewViewCourse, viewWebViewLayout



                                                                                                            );
                                                                                                            // Returning here skips the missing-view exception
                                                                                                            // below.
                                                                                                            return rootViewBinding;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }



        // Reached only when a lookup returned null; i still holds that view's id.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Clears the CURRENT_INSTRUCTOR preference to an empty string, closes the installment sheet
     * and frees the player so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.getPreferences(getActivity()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        dismissSheet();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The ExoPlayer is released rather than paused, so onResume builds a new one and playback
     * starts again from the beginning.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.release();
            player = null;
        }
        dismissSheet();
    }

    /**
     * Rebuilds the demo player chosen by isYouTubeVideoId: YouTube reuses playerListener, and any
     * other video gets a new ExoPlayer. Before bindCourse has run, course is null and nothing is
     * rebuilt; paymentViewModel.refresh() runs on every resume regardless.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Null and empty demo values skip rebuilding, just as an empty value leads to the
        // thumbnail-only case in bindCourse.
        if (this.course != null && this.course.getCourseDemoVideo() != null && !this.course.getCourseDemoVideo().isEmpty()) {
            if (isYouTubeVideoId(this.course.getCourseDemoVideo())) {
                youtubePlayerFragment.initialize(ApiKeys.YOUTUBE_KEY, playerListener);
            } else {
                initializePlayer(this.course.getCourseDemoVideo());
            }
        }

        paymentViewModel.refresh();

    }

    /**
     * For YouTube demos it calls onDestroy on the child player fragment directly, and onResume
     * later calls initialize again. ExoPlayer needs nothing here because onPause has already
     * released it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.course != null && this.course.getCourseDemoVideo() != null && !this.course.getCourseDemoVideo().isEmpty() && isYouTubeVideoId(this.course.getCourseDemoVideo())) {
            youtubePlayerFragment.onDestroy();
        }
        dismissSheet();
    }



    /**
     * Records the chosen plan id, clears any stored installment model, saves a purchase
     * notification, then picks the next step. Up-sells come first, then study material, then book;
     * a course with none of these goes straight to the installment sheet. Optional add-ons get a
     * sheet whose add and skip buttons use SheetClickListener codes 0/1 for study material or 2/3
     * for the book.
     */
    public final void onPricePlanSelected(String selectedPricePlanID) {

        // The plan id is written through the cached preferences with PrefsUtils, while the next
        // line edits AppUtils.getPreferences(activity).
        PrefsUtils.putString(preferences, "COURSE_SELECTED_PRICE_PLAN_ID", selectedPricePlanID);

        // Per SharedPreferences.Editor, putString with a null value removes the key.
        AppUtils.getPreferences(activity).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();

        AppUtils.savePurchaseNotification(activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));

        if (!AppUtils.isNullOrEmpty(course.getUpSellModelList())) {
            // course1 is only a local alias of the course field.
            CourseModel course1 =course;
                // Initialize fields
                upSellBinding= PopUpBinding.inflate(getLayoutInflater());
                // The adapter gets its own ArrayMap. The running total comes only from
                // selectedUpSells, through onUpSellItemToggled.
                UpSellAdapter adapter = new UpSellAdapter(this, course1, new ArrayMap<>());
                upSellSheet = new BottomSheetDialog(context, R.style.SheetDialog);

                // Setup bottom sheet
                upSellSheet.setContentView(upSellBinding.getRoot());
                // selectedUpSells is replaced below with an empty map on every opening, so earlier
                // selections never carry over, and the total starts at the plain course price. The
                // sheet's continue button uses code 14.
                upSellSheet.setCanceledOnTouchOutside(true);

                // Initialize data
                selectedUpSells = new ArrayMap<>();

                // Setup RecyclerView
                ((RecyclerView) upSellBinding.upSellRecycler).setLayoutManager(new LinearLayoutManager(context));
                ((RecyclerView) upSellBinding.upSellRecycler).setAdapter(adapter);

                // Set initial data
                adapter.differ.submitList(course1.getUpSellModelList());

                // Set initial price
                ((TextView) upSellBinding.totalPrice).setText("Total Price : ₹ " + course1.getPrice());

                // Handle confirm button click
                ((View) upSellBinding.continueButton).setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+14));

                // Show the bottom sheet
                if (!upSellSheet.isShowing()) {
                    upSellSheet.show();
                }

        } else {
            // hasStudyMaterial is checked before hasBook, so a course offering both only gets the
            // study material step here.
            if (AppUtils.hasStudyMaterial(course)) {
                // Compulsory means the getter returns exactly "1"; null or any other value shows
                // the optional sheet instead.
                if (course.getStudyMaterialCompulsory() != null && course.getStudyMaterialCompulsory().equals("1")) {

                    // The flag is set before showInstallmentSheet so that its full amount includes
                    // the study material discount price.
                    studyMaterialSelected = 1;
                    showInstallmentSheet();
                } else {
                    CourseModel course1 = course;

                    StudyMaterialBinding binding1 = StudyMaterialBinding.inflate(getLayoutInflater());

                    // requireContext throws IllegalStateException if the fragment is detached.
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireContext(), R.style.SheetDialog);

                    // Setup bottom sheet
                    Utils.setupDialog(binding1, bottomSheetDialog, true);

                    // Populate content
                    ((TextView) binding1.title).setText(course1.getStudyMaterial().getTitle());

                    ((TextView) binding1.price).setText(course1.getStudyMaterial().getPrice());
                    ((TextView) binding1.price).setPaintFlags(((TextView) binding1.price).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    ((TextView) binding1.discountPrice).setText(course1.getStudyMaterial().getDiscountPrice());

                    // The same placeholder drawable is shown while loading and when the image
                    // fails to load.
                    Glide.with(this)
                            .load(course1.getStudyMaterial().getImage())
                            .placeholder(getResources().getDrawable(R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .error(getResources().getDrawable(R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .into((ImageView) binding1.image);

                    // Handle positive button click
                    ((View) binding1.addButton).setOnClickListener(new SheetClickListener(this, bottomSheetDialog, INITIAL_FLAG+0));

                    // Handle negative button click
                    ((View) binding1.skipButton).setOnClickListener(new SheetClickListener(this, bottomSheetDialog, INITIAL_FLAG+1));

                    // Show the bottom sheet
                    if (!bottomSheetDialog.isShowing()) bottomSheetDialog.show();
                }
            } else if (AppUtils.hasBook(course)) {
                // Same rule for the book: only "1" makes it compulsory.
                if (course.getBookCompulsory() != null && course.getBookCompulsory().equals("1")) {

                    bookSelected = 1;
                    // A compulsory book skips the installment sheet and opens the book payment
                    // fragment directly.
                    openBookPurchase();
                } else {
                    CourseModel course1 = course;

                    // The study-material layout is reused for the book, with the discount price
                    // and book icon hidden and the add button relabeled.
                    StudyMaterialBinding binding1 = StudyMaterialBinding.inflate(getLayoutInflater());

                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireContext(), R.style.SheetDialog);

                    // Setup bottom sheet
                    Utils.setupDialog(binding1, bottomSheetDialog, true);

                    // Populate content
                    ((TextView) binding1.title).setText(course1.getBookModel().getTitle());
                    ((TextView) binding1.price).setText(course1.getBookModel().getPrice());
                    ((View) binding1.discountPrice).setVisibility(View.GONE);
                    ((View) binding1.bookIcon).setVisibility(View.GONE);
                    ((Button) binding1.addButton).setText(R.string.add_book);

                    Glide.with(this)
                            .load(course1.getBookModel().getImage())
                            .placeholder(getResources().getDrawable(R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .error(getResources().getDrawable(R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                            .into((ImageView) binding1.image);

                    // Handle positive button click
                    ((View) binding1.addButton).setOnClickListener(new SheetClickListener(this, bottomSheetDialog, INITIAL_FLAG+2));

                    // Handle negative button click
                    ((View) binding1.skipButton).setOnClickListener(new SheetClickListener(this, bottomSheetDialog, INITIAL_FLAG+3));

                    // Show the bottom sheet
                    if (!bottomSheetDialog.isShowing()) bottomSheetDialog.show();
                }
            } else showInstallmentSheet();
        }
    }


    /**
     * Order matters here. binding already exists from onCreateView; the dialogs, the activity
     * field, the view models and the faculty adapter are set up next; and fetchCourse is called
     * only after the faculty list and preferences are ready.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Null if the layout has no fragment with this id; it is used only on the YouTube path.
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);
        // Created once and reused by showProgress and hideProgress.
        progressDialog = new ProgressDialog(getActivity());
        // Created here so dismissSheet has an instance even before showInstallmentSheet runs,
        // which replaces it.
        installmentSheet = new BottomSheetDialog(getActivity(), INITIAL_FLAG);
        ((CourseHost) getActivity()).attachFragment();
        // The host activity must implement CourseHost because of the cast above; it is then cached
        // for dialogs, preferences and navigation.
        activity = getActivity();
         viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Activity scope gives this fragment the same PaymentViewModel instance as the other
        // fragments of the host activity.
        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        FacultyViewModel facultyViewModel = new ViewModelProvider(this).get(FacultyViewModel.class);
        facultyAdapter = new FacultyAdapter();

        // The PlayerView's controller layout must contain exo_fullscreen_icon, because the
        // listener below is set without a null check.
        fullscreenIcon = (ImageView) ((PlayerView) binding.playerView).findViewById(R.id.exo_fullscreen_icon);
        binding.facultyLayout.setVisibility(View.GONE);
        RecyclerHelper.configure(INITIAL_FLAG, false, binding.facultyRecycler);
        binding.facultyRecycler.setAdapter(facultyAdapter);

        fullscreenIcon.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+0));


        // preferences must be set before fetchCourse and before any pricing plan callback, since
        // those write through it.
        preferences = AppUtils.getPreferences(getContext());
        // This fragment is passed in as the view, and bindCourse and setFacultyList are among the
        // view methods it implements.
        viewModel.fetchCourse(this);


        binding.videoLayout.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+1));


        // The buy, view-course and request-demo rows get ButtonClickListener codes 2, 4 and 5.
        binding.buyCourseLayout.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+2));
        binding.videoLayout.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+3));
        binding.viewCourseLayout.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+4));
        binding.requestDemoLayout.setOnClickListener(new ButtonClickListener(this, INITIAL_FLAG+5));
    }

    /**
     * Opens CoursePaymentFragment for the course with itemType 1, the book flag and
     * AppUtils.getAmount(course). Only CourseActivity and ExampurStyleCourseActivity hosts get the
     * fragment; for any other host the bundle is built, the "activity" key is left unset and
     * nothing is shown.
     */
    public final void openBookPurchase() {
        Bundle bundle = new Bundle();
        // A non-numeric id throws NumberFormatException before anything is shown.
        bundle.putInt("id", Integer.parseInt(course.getId()));
        bundle.putInt("itemType", 1);
        bundle.putInt("isBookSelected", bookSelected);
        bundle.putString("courseName", course.getCourseName());
        bundle.putString("amount", AppUtils.getAmount(course));

        if (activity instanceof CourseActivity) {
            bundle.putString("activity", CourseActivity.class.getSimpleName());
        } else if (activity instanceof ExampurStyleCourseActivity) {
            bundle.putString("activity", ExampurStyleCourseActivity.class.getSimpleName());
        }

        CoursePaymentFragment coursePaymentFragment = new CoursePaymentFragment();
        coursePaymentFragment.setArguments(bundle);

        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).addFragment(coursePaymentFragment);
        } else if (activity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) activity).addFragment(coursePaymentFragment);
        }
    }


    /**
     * otpDialog is null until showOtpDialog has run, so this assumes that call came first.
     */
    @Override
    public void dismissOtpDialog() {
        otpDialog.dismiss();
    }

    /**
     * Closes the pricing sheet if it is open, stores the whole plan as JSON under
     * COURSE_SELECTED_PRICE_PLAN_MODEL, then continues with onPricePlanSelected using only the
     * plan id.
     */
    @Override
    public void onPricingPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        if (pricingPlanSheet != null && pricingPlanSheet.isShowing()) {
            pricingPlanSheet.dismiss();
        }

        // apply() writes to disk asynchronously, but the new value is visible to readers in memory
        // at once.
        preferences.edit()
                .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new JsonHelper().toJson(plan))
                .apply();

        onPricePlanSelected(plan.getId());
    }


    /**
     * Calls openCourse on whichever of the five listed host types the activity is, passing the
     * course id, item type 1, the name, the payable amount and both add-on flags. A host that
     * matches none of them does nothing. Any exception, such as NumberFormatException from a
     * non-numeric id, is caught and reported with a toast and a log entry.
     */
    @Override
    public void launchPaymentActivity() {
        try {
            // Each branch casts to its own host type, so only the first matching instanceof check
            // runs.
            if (activity instanceof CourseActivity) {

                ((CourseActivity) activity).openCourse(Integer.parseInt(
                        course.getId()),1 ,
                        course.getCourseName(), paymentViewModel.getPayableAmount(this.course.getPrice()), getActivity(),
                        studyMaterialSelected, bookSelected);
            } else if (activity instanceof CategorizedCourseActivity) {
                ((CategorizedCourseActivity) activity).openCourse(Integer.parseInt(
                        course.getId()),1 ,
                        course.getCourseName(), paymentViewModel.getPayableAmount(this.course.getPrice()), getActivity(),
                        studyMaterialSelected, bookSelected);

            } else if (activity instanceof MainActivity) {
                ((MainActivity) activity).openCourse(Integer.parseInt(
                        course.getId()),1 ,
                        course.getCourseName(), paymentViewModel.getPayableAmount(this.course.getPrice()), getActivity(),
                        studyMaterialSelected, bookSelected);
            } else if (activity instanceof ExampurStyleCourseActivity) {
                ((ExampurStyleCourseActivity) activity).openCourse(Integer.parseInt(
                        course.getId()),1 ,
                        course.getCourseName(), paymentViewModel.getPayableAmount(this.course.getPrice()), getActivity(),
                        studyMaterialSelected, bookSelected);
            } else if (activity instanceof CourseDetailActivity) {
                ((CourseDetailActivity) activity).openCourse(Integer.parseInt(
                        course.getId()),1,
                        course.getCourseName(), paymentViewModel.getPayableAmount(this.course.getPrice()), getActivity(),
                        studyMaterialSelected, bookSelected);
            }

        } catch (Exception e) {
            Toast.makeText(getContext(), getActivity().getResources().getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show();
            // Only the exception message is logged, not the stack trace.
            AppLogger.log("Error: %s", e.getMessage());
        }
    }
}
