/*
 * Builds a bare ListView in code, asks the server for counselling items and shows each item's
 * title as one row.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import network.ApiClient;
import network.ListCallback;

/**
 * The counselling screen, opened from home when the server has counselling items: their titles,
 * one row each.
 */
public class CounsellingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        // ListCallback gets the items on success; its error handler does nothing, so a failed
        // request leaves the list empty.
        ApiClient.getInstance().getApi().getCounselling().enqueue(new ListCallback<>(items -> {
            List<String> titles = new ArrayList<>();
            for (CounsellingDataModel item : items) titles.add(item.getTitle());
            // Rows follow the order the items arrive in; simple_list_item_1 shows one text line
            // each.
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        }, code -> { }));
    }
}
