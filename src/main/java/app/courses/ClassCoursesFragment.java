/*
 * Shows a class's courses as tabs: a heading reads "Class N", and a ViewPager linked to a
 * TabLayout holds one page per title. onViewCreated gets both view models before it builds
 * CoursePagerAdapter, because the adapter's constructor reads resources, categoryViewModel and
 * viewModel from the outer fragment. The tab list is fixed when the adapter is built.
 */
package app.courses;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.model.CourseCategoryItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.logical.science.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonHelper;
import utils.AppUtils;
import app.viewmodel.CourseViewModel;
import viewmodels.CategoryViewModel;

public class ClassCoursesFragment extends BaseFragment {
    /**
     * The adapter constructor fills this from cached JSON in preferences, replacing the empty list
     * that onViewCreated sets.
     */
    public ArrayList<CourseCategoryItem> categories;
    public CategoryViewModel categoryViewModel;
    /**
     * Only the one-argument constructor sets this; an instance made through the empty constructor
     * keeps 0.
     */
    public int classNumber;
    /**
     * Held from onAttach to onDetach; onViewCreated reads resources through it, so it needs the
     * fragment to be attached.
     */
    public Context context;
    public Resources resources;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleView;

    public CourseViewModel viewModel;
    public CoursePagerAdapter pagerAdapter;

    /**
     * Titles are built in this order: all courses, combo (optional), doubts (optional), my
     * courses. There are always at least two titles.
     */
    public class CoursePagerAdapter extends FragmentPagerAdapter {
        public ArrayList<String> titles = new ArrayList<>();

        public CoursePagerAdapter(FragmentManager fm) {
            // With this behaviour only the current page is resumed; the other pages are held at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            titles.add(resources.getString(R.string.all_courses));
            if (categoryViewModel.isComboEnabled()) {
                titles.add(resources.getString(R.string.combo));
            }
            if (viewModel.isDoubtsEnabled()) {
                titles.add(resources.getString(R.string.doubts));
            }
            Type type = new TypeToken<List<CourseCategoryItem>>() {
            }.getType();
            categories = new ArrayList<>();
            // If fromJson yields null, the check below falls back to an empty list, so categories
            // is not null after this constructor.
            ArrayList<CourseCategoryItem> temp = (ArrayList) new JsonHelper().fromJson(AppUtils.getPreferences(getContext()).getString("ALL_CATEGORIES_LIST", ""), type);
            categories = temp;
            if (temp == null) {
                categories = new ArrayList<>();
            }
            // Added last so My courses is the final tab, which the size - 1 checks in getItem and
            // getPageTitle depend on.
            titles.add(resources.getString(R.string.my_courses));
        }

        @Override
        public Fragment getItem(int position) {
            // Example with combo and doubts both on: titles are [All, Combo, Doubts, My], so
            // position 0 gives AllCoursesFragment, 3 gives MyCoursesFragment and 2 gives a
            // FilteredCoursesFragment built from the Doubts title.
            if (position == 0) {
                return new AllCoursesFragment(classNumber);
            }
            if (position == titles.size() - 1) {
                return new MyCoursesFragment(classNumber);
            }
            // With both options off there are two titles and this loop never runs; the bare
            // Fragment is returned only for a position outside 0 to size - 1.
            for (int i = 1; i < titles.size() - 1; i++) {
                if (position == i) {
                    return new FilteredCoursesFragment(titles.get(i));
                }
            }
            return new Fragment();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The end tabs re-read their strings from resources, middle tabs use the stored title,
            // and an out-of-range position gives null.
            if (position == 0) {
                return resources.getString(R.string.all_courses);
            }
            if (position == titles.size() - 1) {
                return resources.getString(R.string.my_courses);
            }
            for (int i = 1; i < titles.size() - 1; i++) {
                if (position == i) {
                    return titles.get(i);
                }
            }
            return null;
        }
    }

    public ClassCoursesFragment() {
    }

    public ClassCoursesFragment(int clazz) {
        this.classNumber = clazz;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_course, container, false);
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resources = this.context.getResources();
        this.categories = new ArrayList<>();

        titleView = view.findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        // With an int classNumber of 7, this shows "Class 7".
        titleView.setText(String.format("Class %s", this.classNumber));

        this.viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        this.categoryViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);

        this.tabLayout = view.findViewById(R.id.course_tabs);
        this.viewPager = view.findViewById(R.id.course_tabs_viewPager);

        // Without a host activity no adapter is set, and the pager stays empty.
        if (getActivity() != null) {
            int limit = 1;
            pagerAdapter = new CoursePagerAdapter(getChildFragmentManager());

            // Keeps every other page alive off screen, so four tabs give a limit of 3. There are
            // always at least two titles, so the limit is at least 1.
            if (pagerAdapter.getCount() > 1) {
                limit = pagerAdapter.getCount() - 1;
            }

            this.viewPager.setOffscreenPageLimit(limit);
            // Links the tabs to the pager, and the two explicit listeners keep paging and tab
            // selection in step both ways; the adapter is attached last.
            this.tabLayout.setupWithViewPager(this.viewPager);
            this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
            TabLayout tabLayout = this.tabLayout;
            TabLayout.ViewPagerOnTabSelectedListener listener = new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager);
            tabLayout.addOnTabSelectedListener(listener);
            this.viewPager.setAdapter(pagerAdapter);
        }
    }

}
