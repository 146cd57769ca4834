package com.logical.science;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: gives the app's context to the classes that have none handed in
 * (network.ApiClient).
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
