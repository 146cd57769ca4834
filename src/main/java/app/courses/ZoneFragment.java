/*
 * Hosts three tabs, for the course list, live classes and recent classes, in a ViewPager with a
 * TabLayout above it. onCreateView binds pager, tabs and title into a FragmentZoneBinding.
 * onViewCreated fills a ViewPagerAdapter with the three child fragments and their titles, each
 * given this fragment's own arguments.
 */
package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.logical.science.R;

import adapters.ViewPagerAdapter;
import databinding.FragmentZoneBinding;
import helpers.ViewBindingHelper;

public class ZoneFragment extends BaseFragment {
    public FragmentZoneBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_zone, container, false);
        // i follows the ID being looked up, so the exception names the first view that is missing.
        int i = R.id.pager;
        ViewPager pager = (ViewPager) ViewBindingHelper.findChildViewById(root, R.id.pager);
        if (pager != null) {
            i = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindingHelper.findChildViewById(root, R.id.tabs);
            if (tabs != null) {
                i = R.id.title;
                TextView title = (TextView) ViewBindingHelper.findChildViewById(root, R.id.title);
                if (title != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new FragmentZoneBinding(layout, pager, tabs, title);
                    return layout;
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Linking the tabs before the adapter is set works because TabLayout follows the pager's
        // adapter changes and builds its tabs when setAdapter runs.
        binding.tabs.setupWithViewPager(binding.pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        Fragment fourthFragment = new MyCourseFragment();
        Fragment thirdFragment = new TimeTableVideoFragment();
        Fragment fifthFragment = new RecentClassFragment();
        // All three children receive this fragment's arguments, so they see the same values.
        fourthFragment.setArguments(getArguments());
        thirdFragment.setArguments(getArguments());
        fifthFragment.setArguments(getArguments());
        String tabOne = getActivity().getResources().getString(R.string.zone_my_course_title);
        // fragmentList and titleList are filled in step so each page's title sits at the same
        // index; tab order is course, live class, recent class.
        adapter.fragmentList.add(fourthFragment);
        adapter.titleList.add(tabOne);
        String tabThree = getActivity().getResources().getString(R.string.zone_live_class_title);
        adapter.fragmentList.add(thirdFragment);
        adapter.titleList.add(tabThree);
        String tabFive = getActivity().getResources().getString(R.string.zone_recent_class_title);
        adapter.fragmentList.add(fifthFragment);
        adapter.titleList.add(tabFive);
        // A limit of 2 with three pages keeps every page alive while the user switches tabs, so
        // none is rebuilt.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(adapter);
    }
}
