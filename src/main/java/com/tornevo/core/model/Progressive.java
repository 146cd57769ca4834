/*
 * Read-only quality and URL of one stream.
 */
package com.tornevo.core.model;

/**
 * One stream URL of a recording, at one quality.
 */
public class Progressive {
    private String quality;
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Gives the quality, a space, then the URL; quality "hd" with url "u" prints "hd u".
        return quality + " " + url;
    }
}
