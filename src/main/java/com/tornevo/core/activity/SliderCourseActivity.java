/*
 * Saves the course id from the "id" extra as a JSON object under "SELECTED_COURSE", then lets
 * CourseActivity build the usual course screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.google.gson.JsonObject;

import utils.AppUtils;

/**
 * Buying the course whose demo recordings were shown ("id"): that course's screen.
 */
public class SliderCourseActivity extends CourseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JsonObject course = new JsonObject();
        course.addProperty("id", getIntent().getStringExtra("id"));
        // Written before super.onCreate, so the value is already in preferences when
        // CourseActivity creates the course fragment; e.g. id "7" is stored as {"id":"7"}.
        AppUtils.getPreferences(this).edit().putString("SELECTED_COURSE", course.toString()).apply();
        super.onCreate(savedInstanceState);
    }
}
