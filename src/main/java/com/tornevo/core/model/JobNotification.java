/*
 * Read-only id, title and link of one job notification; the link is kept as a plain string.
 */
package com.tornevo.core.model;

public class JobNotification {
    private String id;
    private String title;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
