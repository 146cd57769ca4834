/*
 * Same flow as the counselling screen but for feed items. A ListView is built in code and filled
 * with one title per item once the server replies.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tornevo.core.model.FeedDataModel;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import network.ApiClient;
import network.ListCallback;

/**
 * The feed screen, opened from home when the server has feed items: their titles, one row each.
 */
public class FeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        // Error codes go to an empty handler, so on failure the list just stays blank.
        ApiClient.getInstance().getApi().getFeed().enqueue(new ListCallback<>(items -> {
            List<String> titles = new ArrayList<>();
            for (FeedDataModel item : items) titles.add(item.getTitle());
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        }, code -> { }));
    }
}
