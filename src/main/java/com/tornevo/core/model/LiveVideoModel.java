/*
 * Read-only timetable entry: its id, title, time text, app status and the URL to open.
 */
package com.tornevo.core.model;

/**
 * A timetable entry. App status "0" is not shown, "1" is live now, "2" has its recording.
 */
public class LiveVideoModel {
    private String id;
    private String title;
    private String time;
    /**
     * Kept as a string, so code compares it with "1" or "2", not with numbers.
     */
    private String appStatus;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public String getUrl() {
        return url;
    }
}
