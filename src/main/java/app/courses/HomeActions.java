/*
 * Turns home-grid tile clicks into navigation. Tile types 1, 4 and 35 open a new screen in
 * MainActivity. Types 43 and 45 ask the home fragment's content view model to load the feed or
 * counselling data, passing the fragment along.
 */
package app.courses;

import android.os.Bundle;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.GridModel;

import app.ui.listener.GridAdapter;

/**
 * The home screen's actions. Kind 1 takes the grid's tile clicks and opens the tile type's screen;
 * kind 0 is the screen's static callback.
 */
public class HomeActions implements HomeFragment.Listener, GridAdapter.TileListener {
    public final HomeFragment fragment;
    /**
     * Kept from construction; onTileClicked does not branch on it.
     */
    public final int kind;

    public HomeActions(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTileClicked(GridModel tile) {
        // Any tile type not listed here is ignored.
        switch (tile.getType()) {
            case 1:
                CourseHomeFragment courses = new CourseHomeFragment();
                // CourseHomeFragment gets an empty argument bundle rather than none.
                courses.setArguments(new Bundle());
                ((MainActivity) fragment.requireActivity()).open(courses);
                break;
            case 4:
                ((MainActivity) fragment.requireActivity()).open(new QuizListFragment());
                break;
            case 35:
                ((MainActivity) fragment.requireActivity()).open(new ClassNotesFragment());
                break;
            case 43:
                // Types 43 and 45 open no screen here. The view model receives the fragment and
                // loads the data itself.
                fragment.contentViewModel.loadFeed(fragment);
                break;
            case 45:
                fragment.contentViewModel.loadCounselling(fragment);
                break;
        }
    }
}
