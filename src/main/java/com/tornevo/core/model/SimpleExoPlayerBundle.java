/*
 * An immutable, serializable title and URL handed to the video player; both are fixed at
 * construction.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * What the video player plays: a title and a media URL.
 */
public class SimpleExoPlayerBundle implements Serializable {
    private final String title;
    private final String url;

    public SimpleExoPlayerBundle(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
