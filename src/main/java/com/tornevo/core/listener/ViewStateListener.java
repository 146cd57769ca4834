/*
 * Callbacks a screen receives when its data has finished loading and when the user taps retry.
 */
package com.tornevo.core.listener;

public interface ViewStateListener {
    void onLoadFinished();

    void onRetryClicked();
}
