/*
 * Read-only video id and title of one YouTube video.
 */
package com.tornevo.core.model;

public class YoutubeApiResponseItem {
    private String videoId;
    private String title;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }
}
