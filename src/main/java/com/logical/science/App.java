/*
 * Application subclass that keeps a static reference to itself for code that has no context. At
 * startup it initialises AppUtils and stores the YouTube key into ApiKeys, where LiveClassActivity
 * reads it.
 */
package com.logical.science;

import android.app.Application;
import android.content.Context;

import utils.ApiKeys;
import utils.AppUtils;

/**
 * The app's Application: gives the app's context to the classes that have none handed in
 * (network.ApiClient) and reads the outside services' keys from the string resources.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppUtils.initialize, so any code reached from there can already call
        // getContext.
        instance = this;
        AppUtils.initialize(this);
        ApiKeys.YOUTUBE_KEY = getString(R.string.youtube_key);
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return instance;
    }
}
