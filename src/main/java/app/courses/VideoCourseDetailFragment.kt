/*
 * Shows one course's detail page and drives its purchase. onCreateView binds every required view
 * by ID or throws. onViewCreated wires view models, lists and click listeners, then requests the
 * course. showCourse fills the page, starts a looping demo-video player and queues FAQ and faculty
 * requests, whose callbacks end in showFaqs and showFaculty. Buying goes through
 * purchasePricingPlan, which opens an up-sell sheet, a study-material sheet or the payment sheet;
 * these share courseModel, selectedOption and the sheet bindings, so showCourse must run before
 * any purchase or payment method. The player is built in initializePlayer, stopped on pause and
 * stop, and released when the view is destroyed.
 */
package app.courses

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.activity.CourseExploreActivity
import com.tornevo.core.listener.CouponListener
import com.tornevo.core.listener.CourseDetailView2
import listeners.PaymentListener
import com.tornevo.core.listener.PaymentView
import com.tornevo.core.listener.ViewStateListener
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.utils.SeeMoreTextView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.logical.science.R

import app.ui.binding.FragmentCourseDetailBinding
import app.ui.binding.InstallmentSheetBinding
import app.ui.binding.PopUpBinding
import app.ui.binding.StudyMaterialBinding
import app.ui.listener.FacultyAdapter
import app.ui.listener.FaqAdapter
import app.ui.listener.PricingPlanAdapter.PricingPlanListener
import app.ui.listener.UpSellAdapter
import app.ui.listener.UpSellAdapter.UpSellListener
import app.ui.util.RecyclerHelper
import preferences.PrefsUtils
import helpers.Utils
import json.JsonHelper
import logging.AppLogger
import utils.AppUtils
import utils.TileDividers
import app.viewmodel.CourseViewModel
import viewmodel.FAQViewModel
import viewmodel.FaqCallback
import viewmodel.FacultyCallback
import viewmodel.FacultyViewModel
import helpers.ViewBindingHelper as ViewLookup

/**
 * Receives course, FAQ, faculty, payment, coupon, pricing-plan and up-sell callbacks through the
 * implemented listener interfaces, and keeps all page state as mutable fields.
 */
class VideoCourseDetailFragment : BaseFragment(), CourseDetailView2, PaymentView, ViewStateListener, CouponListener,
    PricingPlanListener, UpSellListener {
    /**
     * Assigned only in onCreateView, after every required view has been found, so any access
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCourseDetailBinding
    lateinit var courseViewModel: CourseViewModel
    lateinit var faqViewModel: FAQViewModel
    lateinit var facultyViewModel: FacultyViewModel
    lateinit var faqAdapter: FaqAdapter
    lateinit var facultyAdapter: FacultyAdapter
    /**
     * Inflated freshly by each showPaymentOptions call; onDiscountSelected writes into it, so a
     * discount arriving before the payment sheet has ever been built throws.
     */
    lateinit var paymentsBinding: InstallmentSheetBinding
    /**
     * Null until showPaymentOptions first runs; each later call replaces it with a new sheet.
     */
    var paymentsDialog: BottomSheetDialog? = null
    /**
     * Dismissed in onPricingPlanSelected when showing; the property must be assigned before that
     * callback runs.
     */
    lateinit var pricingPlansDialog: BottomSheetDialog
    /**
     * Null until initializePlayer builds a player; onDestroyView releases it and sets it back to
     * null, which onResume reads as no player.
     */
    var exoPlayer: SimpleExoPlayer? = null
    /**
     * Payment option passed to getTotalPrice, initiatePayment and openPayment; starts at 0 and is
     * set to 1 when study material is compulsory.
     */
    var selectedOption = 0
    /**
     * Volume read from a freshly built player before any muting, so unmuting restores the player's
     * own starting level rather than zero.
     */
    var previousVolume = 0f
    /**
     * Self reference assigned first in onViewCreated and used as owner for view models, callbacks
     * and Glide requests.
     */
    lateinit var videoCourseDetailFragment: VideoCourseDetailFragment

    lateinit var upSellBinding: PopUpBinding
    lateinit var upSellDialog: BottomSheetDialog
    /**
     * Maps an up-sell item's id to its discount price text; recreated empty each time the up-sell
     * sheet is built, so earlier picks do not carry over.
     */
    lateinit var upSellSelectedItems: MutableMap<String, String>

    /**
     * Null until showCourse runs; the purchase and payment methods dereference it with !!, so they
     * must only run after a course has loaded.
     */
    var courseModel: CourseModel? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onLoadFinished() {

    }

    /**
     * Inflates the layout and looks up each view the binding needs; the first lookup that returns
     * null leaves the run block and triggers the throw below, while a view of the wrong type
     * throws ClassCastException at its cast.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.new_course_detail_fragment_layout, container, false)

        // The ID is updated before every lookup so that a missing view can be reported by name.
        var id = R.id.bottom_layout
        // return@run only exits this block, so control falls through to the error path instead of
        // returning from onCreateView.
        run {
            val bottomLayout = ViewLookup.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = R.id.course_detail_banner
            val courseDetailBanner = ViewLookup.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.course_detail_buy
            val courseDetailBuy = ViewLookup.findChildViewById(view, id) as Button? ?: return@run
            id = R.id.course_detail_description
            val courseDetailDescription = ViewLookup.findChildViewById(view, id) as SeeMoreTextView? ?: return@run
            id = R.id.course_detail_price
            val courseDetailPrice = ViewLookup.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.course_detail_video
            val courseDetailVideo = ViewLookup.findChildViewById(view, id) as CardView? ?: return@run
            id = R.id.course_detail_video_play
            val courseDetailVideoPlay = ViewLookup.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.description_layout
            val descriptionLayout = ViewLookup.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.discount_range
            val discountRange = ViewLookup.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.dpps_count
            val dppsCount = ViewLookup.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.dppss_count
            val dppssCount = ViewLookup.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.end_time
            val endTime = ViewLookup.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.faculty_layout
            val facultyLayout = ViewLookup.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.faculty_recycler
            val facultyRecycler = ViewLookup.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.faq_layout
            val faqLayout = ViewLookup.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.faq_recycler
            val faqRecycler = ViewLookup.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.features_layout
            val featuresLayout = ViewLookup.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.free
            val free = ViewLookup.findChildViewById(view, id) as Button? ?: return@run
            id = R.id.ll_count
            val llCount = ViewLookup.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.mrp
            val mrp = ViewLookup.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.scroll
            val scroll = ViewLookup.findChildViewById(view, id) as NestedScrollView? ?: return@run
            id = R.id.simple_exo_player_view
            val simpleExoPlayerView = ViewLookup.findChildViewById(view, id) as PlayerView? ?: return@run
            id = R.id.start_end_layout
            val startEndLayout = ViewLookup.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.start_time
            val startTime = ViewLookup.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tests_count
            val testsCount = ViewLookup.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.volume_control
            val volumeControl = ViewLookup.findChildViewById(view, id) as ImageView? ?: return@run

            // Built only after every lookup succeeds; the root view itself is cast to
            // RelativeLayout.
            binding = FragmentCourseDetailBinding(
                view as RelativeLayout,
                bottomLayout,
                courseDetailBanner,
                courseDetailBuy,
                courseDetailDescription,
                courseDetailPrice,
                courseDetailVideo,
                courseDetailVideoPlay,
                descriptionLayout,
                discountRange,
                dppsCount,
                dppssCount,
                endTime,
                facultyLayout,
                facultyRecycler,
                faqLayout,
                faqRecycler,
                featuresLayout,
                free,
                llCount,
                mrp,
                scroll,
                simpleExoPlayerView,
                startEndLayout,
                startTime,
                testsCount,
                volumeControl
            )

            return binding.root
        }
        // Reached only after a failed lookup, when id still holds the ID of the view that was not
        // found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Releases the player so its resources do not outlive the view; setting the field to null
     * stops onResume and onPause from touching a released player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (exoPlayer != null) {
            exoPlayer!!.release()
            exoPlayer = null
        }
    }

    /**
     * stop() halts playback but keeps the instance, which lets onResume see a player and rebuild
     * it.
     */
    override fun onPause() {
        super.onPause()
        if (exoPlayer != null) exoPlayer!!.stop()
    }

    /**
     * A stopped player cannot simply resume here, so initializePlayer releases it and builds a new
     * one from the stored demo URL; with no player or no course yet, the player view is hidden.
     */
    override fun onResume() {
        super.onResume()
        if (exoPlayer != null && courseModel != null) initializePlayer(courseModel!!.courseDemoVideo)
        else (binding.simpleExoPlayerView as PlayerView).setVisibility(View.GONE)
    }

    override fun onStop() {
        super.onStop()
        if (exoPlayer != null) exoPlayer!!.stop()
    }

    /**
     * Order matters: view models, adapters and listeners are all set up before getCourseDetails,
     * so any callback that arrives can already use them.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        videoCourseDetailFragment = this
        courseViewModel = ViewModelProvider(this).get(
            CourseViewModel::class.java
        )
        faqViewModel = ViewModelProvider(videoCourseDetailFragment).get(
            FAQViewModel::class.java
        )
        facultyViewModel = ViewModelProvider(videoCourseDetailFragment).get(
            FacultyViewModel::class.java
        )
        // Fails quietly: a missing argument, missing key or value of another type throws, and the
        // exception is dropped.
        try {
            requireArguments().getSerializable("appCategoryModel") as AppCategoryDataModel
        } catch (ignored: Exception) {
        }
        (binding.featuresLayout as LinearLayout).setVisibility(View.GONE)
        (binding.startEndLayout as LinearLayout).setVisibility(View.GONE)
        // Faculty scroll horizontally and FAQs vertically; both adapters start empty and are
        // filled by showFaqs and showFaculty.
        facultyAdapter = FacultyAdapter()
        RecyclerHelper.configure(
            LinearLayoutManager.HORIZONTAL,
            false,
            (binding.facultyRecycler as RecyclerView)
        )
        (binding.facultyRecycler as RecyclerView).setAdapter(facultyAdapter)
        faqAdapter = FaqAdapter()
        RecyclerHelper.configure(
            LinearLayoutManager.VERTICAL,
            false,
            (binding.faqRecycler as RecyclerView)
        )
        (binding.faqRecycler as RecyclerView).setAdapter(faqAdapter)
        (binding.courseDetailVideoPlay as ImageView).setOnClickListener(PaymentClickListener(this, 0))
        (binding.volumeControl as ImageView).setOnClickListener(PaymentClickListener(this, 1))
        (binding.scroll as NestedScrollView).setOnScrollChangeListener(
            CourseScrollListener(
                this
            )
        )
        ((binding.simpleExoPlayerView as PlayerView).findViewById<View?>(R.id.exo_pause) as ImageButton).setOnClickListener(
            PaymentClickListener(this, 2)
        )
        ((binding.simpleExoPlayerView as PlayerView).findViewById<View?>(R.id.exo_play) as ImageButton).setOnClickListener(
            PaymentClickListener(this, 3)
        )
        // Passes the fragment as the view that receives the course-detail result.
        courseViewModel.getCourseDetails(videoCourseDetailFragment)
    }


    /**
     * Stores the model before anything else, because initializePlayer, the purchase methods and
     * the click listeners all read courseModel.
     */
    override fun showCourse(model: CourseModel) {
        courseModel = model
        initializePlayer(model.courseDemoVideo)
        // A blank thumbnail hides the banner instead of loading an empty image.
        if (AppUtils.isBlank(courseModel!!.courseThumbnail)) (binding.courseDetailBanner as ImageView).setVisibility(
            View.GONE
        )
        else TileDividers.loadImage(
            requireContext(),
            (binding.courseDetailBanner as ImageView),
            courseModel!!.courseThumbnail
        )
        // Each request runs only when its view model reports being online; the shared params map
        // is cleared first so keys from an earlier request are not sent along.
        if (faqViewModel.isOnline()) {
            faqViewModel.params.clear()
            faqViewModel.params.put("course_id", model.id)
            faqViewModel.api.getCourseFaqs(faqViewModel.params)
                .enqueue(FaqCallback(videoCourseDetailFragment, false, faqViewModel))
        }
        if (facultyViewModel.isOnline()) {
            facultyViewModel.params.clear()
            facultyViewModel.params.put("course_id", model.id)
            facultyViewModel.api.getCourseFaculty(facultyViewModel.params)
                .enqueue(FacultyCallback(videoCourseDetailFragment, false, facultyViewModel))
        }
        (binding.llCount as TextView).setText(model.videoCount)
        (binding.dppsCount as TextView).setText(model.pdfCount)
        (binding.dppssCount as TextView).setText(model.pdfCount)
        (binding.testsCount as TextView).setText(model.testCount)
        (binding.startTime as TextView).setText("Starts on " + AppUtils.formatDate(model.startDate))
        (binding.endTime as TextView).setText("Ends on " + AppUtils.formatDate(model.endDate))
        // The struck-through MRP and discount text show only when mrp is present, mrp exceeds
        // price as integers and both are above zero; for example mrp 1000 and price 800 show both,
        // while mrp 500 and price 0 hide both. toInt throws NumberFormatException on non-numeric
        // text, and nothing here catches it.
        if (model.mrp != null && model.mrp.isNotEmpty() && model.price.isNotEmpty() && model.mrp.toInt() > model.price.toInt()) {
            if (model.mrp.toInt() > 0) {
                if (model.price.toInt() > 0) {
                    (binding.mrp as TextView).setVisibility(View.VISIBLE)
                    (binding.discountRange as TextView).setVisibility(View.VISIBLE)
                    val strikethroughSpan = StrikethroughSpan()
                    (binding.mrp as TextView).setText(model.mrp, TextView.BufferType.SPANNABLE)
                    // With BufferType.SPANNABLE the view holds a SpannableString, and valueOf
                    // returns that same object, so the span marks the text on screen.
                    val spannable: Spannable = SpannableString.valueOf((binding.mrp as TextView).getText())
                    spannable.setSpan(
                        strikethroughSpan,
                        0,
                        model.mrp.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    (binding.discountRange as TextView).setText(AppUtils.getDiscountText(model.mrp, model.price))
                } else {
                    (binding.mrp as TextView).setVisibility(View.GONE)
                    (binding.discountRange as TextView).setVisibility(View.GONE)
                }
            } else {
                (binding.mrp as TextView).setVisibility(View.GONE)
                (binding.discountRange as TextView).setVisibility(View.GONE)
            }
        } else {
            (binding.mrp as TextView).setVisibility(View.GONE)
            (binding.discountRange as TextView).setVisibility(View.GONE)
        }
        // Price "-10" together with isPaid "0" marks a free course: the free button replaces the
        // buy button and the price.
        if ("-10" == model.price && "0" == model.isPaid) {
            (binding.free as Button).setVisibility(View.VISIBLE)
            (binding.courseDetailBuy as Button).setVisibility(View.GONE)
            (binding.courseDetailPrice as TextView).setVisibility(View.GONE)
        } else {
            (binding.free as Button).setVisibility(View.GONE)
            (binding.courseDetailPrice as TextView).setVisibility(View.VISIBLE)
            (binding.courseDetailBuy as Button).setVisibility(View.VISIBLE)
        }
        // A blank description hides the whole section instead of showing an empty see-more view.
        if (AppUtils.isBlank(model.courseDescription)) {
            (binding.descriptionLayout as LinearLayout).setVisibility(View.GONE)
        } else {
            (binding.descriptionLayout as LinearLayout).setVisibility(View.VISIBLE)
            AppUtils.setSeeMoreText(model.courseDescription, binding.courseDetailDescription as SeeMoreTextView)
        }
        (binding.courseDetailPrice as TextView).setText(AppUtils.formatPrice(model.price))
        (binding.courseDetailBuy as Button).setOnClickListener(CourseButtonListener(this, model, 0))
        (binding.free as Button).setOnClickListener(CourseButtonListener(this, model, 1))
    }

    /**
     * Retry only shows the progress dialog here.
     */
    override fun onRetryClicked() {
        showProgressDialog()
    }

    /**
     * Applies the discount to the payment sheet that is currently open and hides the progress
     * shown while the coupon was being checked.
     */
    override fun onDiscountSelected(model: DiscountModel) {
        hideProgressDialog()
        applyDiscount(
            paymentsBinding,
            model
        )
    }

    override fun onCouponRejected() {
        hideProgressDialog()
        Toast.makeText(getContext(), R.string.invalid_coupon, Toast.LENGTH_SHORT).show()
    }

    /**
     * Falls back to the activity's openPayment with the course id, name, payable amount and
     * selectedOption; any failure (no course, non-numeric id, host not a CourseExploreActivity)
     * becomes an error toast plus a log line.
     */
    override fun onPaymentFailed() {
        try {
            (getActivity() as CourseExploreActivity).openPayment(
                courseModel!!.id.toInt(),
                PurchaseType.Course.key,
                courseModel!!.courseName,
                paymentViewModel.getPayableAmount(courseModel!!.price),
                getActivity(),
                selectedOption,
                0
            )
        } catch (ex: Exception) {
            Toast.makeText(
                getContext(),
                requireActivity().resources.getString(R.string.error_payment_init),
                Toast.LENGTH_SHORT
            ).show()
            AppLogger.log("Error: %s", ex.message)
        }
    }

    override fun refreshActivityTitle() {
        super.refreshActivityTitle()
        (getActivity() as CourseExploreActivity).resetToolbar()
    }

    /**
     * A blank URL hides the video card. Otherwise any existing player is released before a new one
     * is built, so at most one player holds resources.
     */
    fun initializePlayer(videoUrl: String?) {
        try {
            if (!AppUtils.isBlank(videoUrl)) {
                (binding.courseDetailVideo as CardView).setVisibility(View.VISIBLE)
                AppLogger.log("initializePlayer : $videoUrl")
                if (exoPlayer != null) exoPlayer!!.release()
                // Every ExoPlayer component is passed to the builder explicitly; the load control
                // and the media source are the parts set up specially here.
                val bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()
                val trackSelector = DefaultTrackSelector(requireContext())
                // Buffers between 60 and 120 seconds of media, needs 2.5 seconds before playback
                // starts and 5 seconds after a rebuffer.
                val loadControl = DefaultLoadControl.Builder()
                    .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                    .setBufferDurationsMs(60000, 120000, 2500, 5000)
                    .build()
                exoPlayer = SimpleExoPlayer.Builder(
                    requireContext(),
                    DefaultRenderersFactory(requireContext()),
                    trackSelector,
                    DefaultMediaSourceFactory(requireContext(), DefaultExtractorsFactory()),
                    loadControl,
                    bandwidthMeter,
                    AnalyticsCollector(Clock.DEFAULT)
                ).build()
                (binding.simpleExoPlayerView as PlayerView).setPlayer(exoPlayer)
                // The media source is built from the parsed URL by AppUtils and then attached to
                // the new player before prepare().
                val mediaSource = AppUtils.buildMediaSource(
                    requireContext(),
                    Uri.parse(videoUrl)
                )
                exoPlayer!!.setMediaSource(mediaSource, false)
                exoPlayer!!.prepare()
                (binding.simpleExoPlayerView as PlayerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                // The demo is prepared but does not start on its own, and it loops once it is
                // played.
                exoPlayer!!.setPlayWhenReady(false)
                exoPlayer!!.setRepeatMode(Player.REPEAT_MODE_ALL)
                previousVolume = exoPlayer!!.volume
                // Reapplies the mute choice saved on an earlier visit; it defaults to unmuted.
                setMuted(sharedPreferences.getBoolean("VIDEO_MUTE", false))
            } else {
                (binding.courseDetailVideo as CardView).setVisibility(View.GONE)
            }
        } catch (ex: Exception) {
            (binding.courseDetailVideo as CardView).setVisibility(View.GONE)
            AppLogger.log("onCreate: $ex")
        }
    }

    /**
     * Does nothing when there is no player, and in that case the choice is not saved either.
     * Otherwise it swaps the icon, sets the volume to 0 or back to previousVolume, and stores the
     * flag under "VIDEO_MUTE".
     */
    fun setMuted(flag: Boolean) {
        if (exoPlayer != null) {
            if (flag) {
                Glide.with(videoCourseDetailFragment)
                    .load(R.drawable.ic_mute)
                    .into(binding.volumeControl as ImageView)
                exoPlayer!!.setVolume(0f)
            } else {
                Glide.with(videoCourseDetailFragment)
                    .load(R.drawable.ic_un_mute)
                    .into(binding.volumeControl as ImageView)
                exoPlayer!!.setVolume(previousVolume)
            }
            PrefsUtils.putBoolean(
                sharedPreferences,
                "VIDEO_MUTE",
                flag
            )
        }
    }

    /**
     * Items are appended to what the adapter already holds, so a second delivery adds to the list
     * instead of replacing it; an empty or null result hides the section.
     */
    override fun showFaqs(faqModels: List<FAQDataModel>) {
        if (AppUtils.isNullOrEmpty(faqModels)) {
            (binding.faqLayout as LinearLayout).setVisibility(View.GONE)
        } else {
            (binding.faqLayout as LinearLayout).setVisibility(View.VISIBLE)
            faqAdapter.items.addAll(faqModels)
            faqAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Works like showFaqs: appends to the adapter's list and hides the section when the result is
     * empty.
     */
    override fun showFaculty(facultyModels: List<FacultyDataModel>) {
        if (AppUtils.isNullOrEmpty(facultyModels)) {
            (binding.facultyLayout as LinearLayout).setVisibility(View.GONE)
        } else {
            (binding.facultyLayout as LinearLayout).setVisibility(View.VISIBLE)
            facultyAdapter.items.addAll(facultyModels)
            facultyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The host activity must implement PaymentListener, otherwise the cast throws; the amount
     * comes from the course price and selectedOption picks the option.
     */
    override fun startPaymentFlow() {
        paymentViewModel.initiatePayment(
            getActivity(),
            getActivity() as PaymentListener,
            paymentViewModel.getPayableAmount(courseModel!!.price),
            courseModel!!.id.toInt(),
            PurchaseType.Course.key,
            0,
            selectedOption,
            0
        )
    }

    override fun onPaymentDismissed() {
        hideProgressDialog()
    }

    /**
     * Saves the chosen plan as JSON before purchasing, so it can be read back later under
     * "COURSE_SELECTED_PRICE_PLAN_MODEL".
     */
    override fun onPricingPlanSelected(courseModel: CourseModel, model: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        sharedPreferences.edit().putString(
            "COURSE_SELECTED_PRICE_PLAN_MODEL", JsonHelper().toJson(model)
        ).apply()
        purchasePricingPlan(model.id)
    }

    /**
     * Saves the plan ID and a purchase notification, then opens exactly one next step: the up-sell
     * sheet when the course has up-sell items, otherwise the study-material sheet when it has
     * study material, otherwise the payment sheet.
     */
    fun purchasePricingPlan(pricingPlanID: String?) {
        PrefsUtils.putString(
            sharedPreferences,
            "COURSE_SELECTED_PRICE_PLAN_ID",
            pricingPlanID
        )
        AppUtils.savePurchaseNotification(
            requireContext(),
            PurchaseNotificationModel(
                courseModel!!.courseName,
                courseModel!!.id,
                courseModel!!.courseThumbnail,
                courseModel!!.test_series_id,
                PurchaseType.Course
            )
        )
        if (!AppUtils.isNullOrEmpty(courseModel!!.upSellModelList)) {
            upSellBinding = PopUpBinding.inflate(layoutInflater)
            // The adapter gets its own empty map; the fragment's running selection is
            // upSellSelectedItems, which onUpSellItemToggled updates.
            val adapter = UpSellAdapter(this, courseModel!!, ArrayMap<String, String>())
            upSellDialog = BottomSheetDialog(
                requireContext(),
                R.style.SheetDialog
            )
            upSellDialog.setContentView(upSellBinding.root)
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellSelectedItems = ArrayMap()
            (upSellBinding.upSellRecycler as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext()))
            (upSellBinding.upSellRecycler as RecyclerView).setAdapter(adapter)
            // submitList hands the list to the adapter's differ, which computes the changes off
            // the main thread.
            adapter.differ.submitList(courseModel!!.upSellModelList)
            (upSellBinding.totalPrice as TextView).setText("Total Price : ₹ " + courseModel!!.price)
            (upSellBinding.continueButton as Button).setOnClickListener(CourseButtonListener(this, courseModel!!, 2))
            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            // Compulsory study material ("1") skips the choice: selectedOption becomes 1 and the
            // payment sheet opens directly.
            if (courseModel!!.studyMaterialCompulsory != null && courseModel!!.studyMaterialCompulsory == "1") {
                selectedOption = 1
                showPaymentOptions()
                return
            }
            // Holds the whole course model; its studyMaterial field supplies the sheet's title,
            // prices and image.
            val studyMaterial: CourseModel = courseModel!!
            val materialBinding = StudyMaterialBinding.inflate(layoutInflater)
            val studyMaterialDialog = BottomSheetDialog(
                requireContext(),
                R.style.SheetDialog
            )
            Utils.setupDialog(materialBinding, studyMaterialDialog, true)
            (materialBinding.title as TextView).setText(studyMaterial.studyMaterial.title)
            (materialBinding.price as TextView).setText(studyMaterial.studyMaterial.price)
            (materialBinding.price as TextView).setPaintFlags((materialBinding.price as TextView).getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            (materialBinding.discountPrice as TextView).setText(studyMaterial.studyMaterial.discountPrice)
            // The same placeholder appears while the image loads and when loading fails.
            Glide.with(this)
                .load(studyMaterial.studyMaterial.image)
                .placeholder(
                    resources.getDrawable(
                        R.drawable.sample_image_placeholder,
                        requireActivity().theme
                    )
                )
                .error(
                    resources.getDrawable(
                        R.drawable.sample_image_placeholder,
                        requireActivity().theme
                    )
                )
                .into(materialBinding.image as ImageView)
            (materialBinding.addButton as Button).setOnClickListener(
                StudyMaterialButtonListener(
                    studyMaterialDialog, this, 0
                )
            )
            (materialBinding.skipButton as Button).setOnClickListener(
                StudyMaterialButtonListener(
                    studyMaterialDialog, this, 1
                )
            )
            if (!studyMaterialDialog.isShowing) {
                studyMaterialDialog.show()
            }
        } else {
            showPaymentOptions()
        }
    }

    /**
     * Recomputes the total from scratch on every toggle: course price plus each selected discount
     * price. For example price 999 with items at 199 and 299 selected gives 1497, and unticking
     * the 299 item gives 1198. Keying by id means ticking the same item again replaces its entry
     * instead of counting it twice.
     */
    override fun onUpSellItemToggled(upSellItem: CourseUpSellModel, checked: Boolean, courseModel: CourseModel) {
        if (checked) {
            upSellSelectedItems[upSellItem.id] = upSellItem.discountPrice
            var totalPrice = courseModel.price.toInt()
            for (price in upSellSelectedItems.values) totalPrice += price.toInt()
            (upSellBinding.totalPrice as TextView).setText("Total Price : ₹ $totalPrice")
        } else {
            upSellSelectedItems.remove(upSellItem.id)
            var totalPrice = courseModel.price.toInt()
            for (price in upSellSelectedItems.values) totalPrice += price.toInt()
            (upSellBinding.totalPrice as TextView).setText("Total Price : ₹ $totalPrice")
        }
    }

    /**
     * Builds a new sheet and binding on every call; the amount shown comes from getTotalPrice for
     * the current course and selectedOption, converted to Double.
     */
    fun showPaymentOptions() {
        paymentsDialog = BottomSheetDialog(requireContext(), 0)
        paymentsBinding = InstallmentSheetBinding.inflate(layoutInflater)
        paymentsDialog!!.setContentView(paymentsBinding.root)
        paymentsDialog!!.setCanceledOnTouchOutside(true)
        AppUtils.setPaymentDetails(
            paymentsBinding,
            PaymentDetailsModel(
                courseModel!!.priceKicker,
                courseModel!!.courseThumbnail
            ),
            courseModel!!.courseName,
            courseViewModel.getTotalPrice(courseModel, selectedOption, 0)
                .toDouble()
        )
        // Coupon fields are cleared each time the sheet opens, so no earlier coupon text or
        // applied state is shown, and no earlier coupon counts.
        paymentViewModel.refresh()
        // When coupons are disabled only the apply button is hidden; the coupon fields are left as
        // inflated.
        if (paymentViewModel.isCouponEnabled()) {
            paymentsBinding.couponText.setText("")
            (paymentsBinding.couponInput as EditText).setText("")
            paymentsBinding.couponAppliedLayout.setVisibility(View.GONE)
            paymentsBinding.applyCoupon.setVisibility(View.VISIBLE)
        } else {
            paymentsBinding.applyCoupon.setVisibility(View.GONE)
        }
        // Each tappable area gets its own code (4 to 7) for the shared PaymentClickListener; the
        // full-payment option is always shown.
        paymentsBinding.applyCoupon.setOnClickListener(PaymentClickListener(this, 4))
        (paymentsBinding.payNowLayout as LinearLayout).setOnClickListener(PaymentClickListener(this, 5))
        (paymentsBinding.fullPaymentLayout as LinearLayout).setOnClickListener(PaymentClickListener(this, 6))
        (paymentsBinding.fullPaymentLayout as LinearLayout).setVisibility(View.VISIBLE)
        // The installment option is hidden when no installment amount is set.
        paymentsBinding.installmentLayout.setVisibility(
            if (AppUtils.isBlank(courseModel!!.installmentAmount)
                || courseModel!!.installmentAmount == "-1"
                || courseModel!!.installmentAmount == "0"
            ) View.GONE
            else View.VISIBLE
        )
        // The installment area keeps its listener even when hidden, but a hidden view cannot be
        // tapped, so the listener only fires when an installment amount exists.
        paymentsBinding.installmentLayout.setOnClickListener(PaymentClickListener(this, 7))
        if (!paymentsDialog!!.isShowing) {
            paymentsDialog!!.show()
        }
    }
}
