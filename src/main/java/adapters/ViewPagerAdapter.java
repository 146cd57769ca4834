/*
 * Serves pager pages and their tab titles from two lists kept in step. Callers add a fragment and
 * its title at the same index, and the pager reads the count from the fragment list.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages and their tab titles, index-aligned.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must grow in step with titleList; a page with no title makes getPageTitle throw
     * IndexOutOfBoundsException.
     */
    public final List<Fragment> fragmentList = new ArrayList<>();
    public final List<String> titleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen is resumed, and the other created pages stop
        // at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone, so extra titles are ignored.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
