package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.logical.science.R;

import base.BaseActivity;

/**
 * The feed screen, opened from home when the server has feed items.
 */
public class FeedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.feed);
        setContentView(title);
    }
}
