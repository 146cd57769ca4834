/*
 * Holds one class recording's id, title and source URL, plus a second URL to play. That second URL
 * is null until setCurrentUrl is called; the id, title and source URL never change after
 * construction.
 */
package com.tornevo.core.model;

/**
 * A class recording.
 */
public class AllRecordModel {
    private String id;
    private String title;
    private String url;
    /** The stream URL chosen to play (RecordViewModel.fetchStreamUrls). */
    private String currentUrl;

    public AllRecordModel(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * Only the playback URL can be changed; the source URL stays as built.
     */
    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }
}
