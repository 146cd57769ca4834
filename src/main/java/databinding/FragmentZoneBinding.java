/*
 * Holds the views of one layout: its root, a ViewPager, a TabLayout and a title, all public
 * finals.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * fragment_zone.
 */
public class FragmentZoneBinding {
    public final ConstraintLayout root;
    public final ViewPager pager;
    public final TabLayout tabs;
    public final TextView title;

    /**
     * Takes views that are already found. It does not inflate or look anything up, so the caller
     * supplies each view from the matching layout.
     */
    public FragmentZoneBinding(ConstraintLayout root, ViewPager pager, TabLayout tabs, TextView title) {
        this.root = root;
        this.pager = pager;
        this.tabs = tabs;
        this.title = title;
    }
}
