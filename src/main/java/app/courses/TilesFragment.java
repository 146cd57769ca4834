/*
 * Builds the tiles screen entirely in code: a three-column RecyclerView whose adapter receives the
 * tile list parsed from the inherited shared preferences.
 */
package app.courses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.GridModel;

import java.util.List;

import app.ui.listener.GridAdapter;
import json.JsonHelper;

/**
 * The tiles home screen, shown in place of the home screen while "TILES_CONFIG" is active: the
 * home tiles saved as "HOME_TILES", three to a row.
 */
public class TilesFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        // A missing "HOME_TILES" entry falls back to "[]", so the grid starts empty instead of
        // failing. The anonymous TypeToken subclass keeps the List<GridModel> element type that
        // erasure would otherwise lose.
        List<GridModel> tiles = new JsonHelper().fromJson(sharedPreferences.getString("HOME_TILES", "[]"),
                new TypeToken<List<GridModel>>() {
                }.getType());
        grid.setAdapter(new GridAdapter(inflater.getContext(), tiles));
        return grid;
    }
}
