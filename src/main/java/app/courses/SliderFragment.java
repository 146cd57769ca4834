/*
 * Keeps its ViewPager inside a public, reassignable Binding, so code outside the fragment reaches
 * the pager directly.
 */
package app.courses;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of slides that can go back to its first (DispatchingClickListener kind 26).
 */
public class SliderFragment extends BaseFragment {
    public Binding binding;

    public static class Binding {
        public ViewPager pager;
    }
}
