package com.tornevo.core.model;

/**
 * A class recording.
 */
public class AllRecordModel {
    private String id;
    private String title;
    private String url;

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
}
