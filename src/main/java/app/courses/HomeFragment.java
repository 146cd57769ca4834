/*
 * Builds the home screen: a greeting from the session name, an image slider read from cached JSON
 * in shared preferences, and a three-column grid of three shortcut tiles. onCreate gets the
 * preferences and the ViewModels and starts the course and content loads, passing this fragment as
 * the listener so results come back through the callback methods here. onCreateView must finish
 * setting the slider views and sliderListType before it calls loadSlider. A static callback points
 * at the latest fragment whose view was built and is cleared in onDestroy. onResume refreshes the
 * greeting and resets a stored selection key.
 */
package app.courses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.reflect.TypeToken;
import com.logical.science.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.ui.listener.GridAdapter;
import adapter.LanguageClickListener;
import app.ui.listener.SliderAdapter;
import json.JsonHelper;
import logging.AppLogger;
import preferences.PrefsUtils;
import utils.AppUtils;
import utils.GridSpacingDecoration;
import utils.SessionManager;
import utils.TileDividers;
import viewmodel.ContentViewModel;
import app.viewmodel.CourseViewModel;
import viewmodel.SettingsViewModel;
import viewmodel.UserViewModel;
import viewmodel.YoutubeViewModel;

public class HomeFragment extends BaseFragment implements listeners.HomeContract, listeners.ContentListener, listeners.SliderListener, listeners.DataListener {

    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached.
     */
    public Context context;
    public TextView greetingView;
    public RecyclerView gridRecycler;
    public FrameLayout featuredContainer;
    /**
     * Catalogue of every tile; homeTiles starts as a copy of it and is cut down to the three tiles
     * the grid shows.
     */
    public ArrayList<GridModel> allTiles;
    public SharedPreferences prefs;
    public SessionManager session;
    public SliderView sliderView;
    public View cardSliderLayout;
    public ContentViewModel contentViewModel;
    public List<SliderModel> sliderItems;
    /**
     * Gson element type used to read SLIDER_LIST; assigned in onCreateView and needed by
     * loadSlider.
     */
    public Type sliderListType;
    public CourseViewModel homeViewModel;
    public List<YoutubeApiResponseItem> youtubeItems;
    public YoutubeViewModel youtubeViewModel;
    /**
     * Static, so it outlives any single fragment instance; onDestroy clears it only when it still
     * points at the fragment being destroyed.
     */
    public static Listener callback;
    public Resources resources;
    public ArrayList<GridModel> homeTiles;
    public RelativeLayout languageHolder;
    public View rootView;
    public SettingsViewModel settingViewModel;

    public HomeFragment() {
    }

    /**
     * Lower-cases the label after "No ", so "Counselling" becomes the toast "No counselling".
     */
    public final void showNoDataToast(String message) {
        Toast.makeText(getActivity(), "No " + message.toLowerCase(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void loadSlider() {
        // Slides that arrive before the view exists, as under a screen the activity recreated,
        // are only cached: onCreateView shows them.
        if (sliderView == null) return;
        // Reads the slide list from preferences each time; with no SLIDER_LIST stored the string
        // is null and sliderItems ends up null.
        sliderItems = new JsonHelper().fromJson(prefs.getString("SLIDER_LIST", null), sliderListType);

        // The auto slider is shown and the card slider hidden even when there are no slides, so an
        // empty result leaves an empty slider visible.
        sliderView.setVisibility(View.VISIBLE);
        cardSliderLayout.setVisibility(View.GONE);

        // No adapter is set and auto-cycling never starts when parsing gives null.
        if (sliderItems != null) {
            SliderAdapter adapter = new SliderAdapter(
                    getActivity(),
                    sliderItems, false);
            sliderView.setSliderAdapter(adapter);

            sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
            sliderView.setIndicatorSelectedColor(Color.WHITE);
            sliderView.setIndicatorUnselectedColor(Color.GRAY);
            // Each slide stays for 10 seconds before the slider moves on, alternating direction at
            // both ends.
            sliderView.setScrollTimeInSec(10);
            sliderView.startAutoCycle();
        }
    }

    @Override
    public void onCategoriesLoaded(List<CourseCategoryItem> items) {
    }

    @Override
    public void onCounsellingLoaded(List<CounsellingDataModel> items) {
        // Opens the counselling screen only when the load returned at least one item; a null or
        // empty list just shows a toast.
        if (AppUtils.isNullOrEmpty(items)) showNoDataToast("Counselling");
        else {
            Intent intent = new Intent(getContext(), CounsellingActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onFeedLoaded(List<FeedDataModel> items) {
        // Same rule as counselling: a non-empty feed opens FeedActivity, and anything else shows a
        // "No feed" toast.
        if (AppUtils.isNullOrEmpty(items)) showNoDataToast("Feed");
        else {
            startActivity(new Intent(context, FeedActivity.class));
        }
    }

    @Override
    public void onFeedItemLoaded(FeedDataModel item) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView, which reads resources and builds the SessionManager from it.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be ready here, before onCreateView and loadSlider read from them.
        prefs = AppUtils.getPreferences(requireActivity());
        youtubeItems = new ArrayList<>();
        homeViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        contentViewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        youtubeViewModel = new ViewModelProvider(this).get(YoutubeViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // Both loads start when the fragment is created, not when its view is, so they run once
        // per fragment instance even if the view is rebuilt.
        homeViewModel.loadCourses();
        contentViewModel.loadContent(this, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment system adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        resources = context.getResources();
        // The anonymous TypeToken subclass keeps the generic List<SliderModel> type so Gson can
        // build SliderModel elements.
        sliderListType = new TypeToken<List<SliderModel>>() {
        }.getType();
        session = new SessionManager(context);
        greetingView = rootView.findViewById(R.id.usernamemain);
        sliderView = rootView.findViewById(R.id.slider);
        cardSliderLayout = rootView.findViewById(R.id.card_slider_layout);
        CardSliderViewPager cardSliderViewPager = cardSliderLayout.findViewById(R.id.card_slider);
        featuredContainer = rootView.findViewById(R.id.featured_video_container);
        RecyclerView featuredVideoRecycler = rootView.findViewById(R.id.featuredvideorecyle);
        languageHolder=rootView.findViewById(R.id.language_holder);
        // A non-null, non-empty name has at least one character, which the substring calls below
        // depend on.
        if (session.getName() != null && !session.getName().isEmpty() && session.getName().length() > 0) {
            String fullName = session.getName();
            // Upper-cases only the first character and lower-cases the rest, e.g. "hELLO wORLD"
            // becomes "Hello world".
            fullName = fullName.substring(0, 1).toUpperCase()
                    + fullName.substring(1).toLowerCase();
            String hello = resources.getString(R.string.hello_);
            // Html.fromHtml decodes entities and drops tags in the stored name; the resulting text
            // is inserted after the localized greeting, separated by a comma.
            greetingView.setText(String.format("%s, %s!", hello, Html.fromHtml(fullName)));
        } else
            greetingView.setText(resources.getString(R.string.hello_blank));
        languageHolder.setVisibility(View.GONE);
        homeTiles = new ArrayList<>();
        allTiles = new ArrayList<>();
        // Each entry gives a title, an icon, a background drawable, 0 and a per-tile number; the
        // list holds 44 entries, so the set calls below on indexes 0 to 2 always have a slot.
        allTiles.add(new GridModel("Online Course", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        allTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));
        allTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));
        allTiles.add(new GridModel("Free Classes", R.drawable.ic_free_class, R.drawable.youtube_class, 0, 2));
        allTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        allTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        allTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        allTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
        allTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        allTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
        allTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        allTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
        allTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.youtube_class, 0, 14));
        allTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));
        allTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
        allTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
        allTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
        allTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));
        allTiles.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
        allTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
        allTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0,21));
        allTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
        allTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
        allTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
        allTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
        allTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));
        allTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
        allTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        allTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
        allTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
        allTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        allTiles.add(new GridModel("PDF's & Doc's", R.drawable.ic_pdf_dynamic, R.drawable.notes_gradient, 0, 35));
        allTiles.add(new GridModel("", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 36));
        allTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
        allTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
        allTiles.add(new GridModel("Quick Links", R.drawable.ic_e_books, R.drawable.study_material, 0, 40));
        allTiles.add(new GridModel("", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 41));
        allTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
        allTiles.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year,0, 43));
        allTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44));
        allTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        allTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));
        allTiles.add(new GridModel("Instant Doubts", R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg, 0, 47));
        allTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));

        // homeTiles is a separate list, so the replacements and removals below leave allTiles
        // untouched.
        homeTiles.addAll(allTiles);
       featuredContainer.setVisibility(View.GONE);
        // Indexes 0 to 2 are overwritten with Online Course, Test Series and PDF's & Doc's, all on
        // the different_home_bg background.
        homeTiles.set(0, new GridModel("Online Course", R.drawable.ic_paid_courses, R.drawable.different_home_bg, 0, 1));
        homeTiles.set(1, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.different_home_bg, 0, 4));
        homeTiles.set(2, new GridModel("PDF's & Doc's", R.drawable.ic_pdf_dynamic, R.drawable.different_home_bg, 0, 35));
        // Only the first three tiles are shown on the home grid
        while (homeTiles.size() > 3) {
            // Removing index 3 repeatedly drops everything after the third tile: from 44 entries
            // this runs 41 times and leaves exactly the three tiles set above.
            homeTiles.remove(3);
        }
        gridRecycler = rootView.findViewById(R.id.recyclegrid);
        // Three columns matches the three remaining tiles, so the grid shows a single row; the
        // spacing decoration is given the same span count.
        gridRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gridRecycler.addItemDecoration(new GridSpacingDecoration(3, TileDividers.getSpacing(context, 0), true));
        gridRecycler.setHasFixedSize(true);
        // Stores the trimmed three-tile list as JSON under HOME_TILES each time the view is built.
        prefs.edit().putString("HOME_TILES", new JsonHelper().toJson(homeTiles)).apply();
        GridAdapter gridAdapter = new GridAdapter(getContext(), homeTiles);
        gridRecycler.setAdapter(gridAdapter);
        // Grid taps go to a HomeActions built with 1, while the static callback below uses one
        // built with 0.
        gridAdapter.listener = new HomeActions(this, 1);

        // Has to follow the assignments of sliderView, cardSliderLayout and sliderListType, which
        // loadSlider reads.
        loadSlider();

        // callback is static, so it always refers to the fragment whose view was created most
        // recently, until that fragment is destroyed.
        callback = new HomeActions(this, 0);

        languageHolder.setOnClickListener(new LanguageClickListener(this));
        return rootView;
    }

    /**
     * The cast requires the host activity to be a MainActivity; any other host throws
     * ClassCastException here.
     */
    @Override
    public void openMainMenu() {
        ((MainActivity) getActivity()).openMainMenu();
    }

    /**
     * The identity check means that when an older fragment is destroyed after a newer one has
     * taken over callback, the newer one's callback is left in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static callback lets go of this fragment once it is gone.
        if (callback instanceof HomeActions && ((HomeActions) callback).fragment == this) callback = null;
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so nothing here keeps the host context after detaching.
        context = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties SELECTED_STACK each time the home screen comes back to the foreground.
        PrefsUtils.putString(prefs, "SELECTED_STACK", "");
        // Rebuilds the greeting on every resume so a changed session name shows; this path formats
        // the name with AppUtils.formatName and omits the comma.
        if (session.getName() != null && !session.getName().isEmpty() && session.getName().length() > 0)
            greetingView.setText(String.format("%s %s!", resources.getString(R.string.hello_), AppUtils.formatName(session.getName())));
        else greetingView.setText(resources.getString(R.string.hello_blank));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Type type = new TypeToken<List<YoutubeApiResponseItem>>() {}.getType();
        youtubeItems = new ArrayList<>();
        // Reads cached YouTube items from YOUTUBE_API_LIST; with nothing stored, the string and
        // the parsed result are null.
        youtubeItems = new JsonHelper().fromJson(prefs.getString("YOUTUBE_API_LIST",null), type);
        // Replaces a null parse with an empty list, so youtubeItems is never null after the view
        // is created.
        if(youtubeItems == null) youtubeItems = new ArrayList<>();
        AppLogger.log("API List");
    }

    /**
     * Empty interface that serves only as the declared type of the static callback.
     */
    public interface Listener {
    }
}
