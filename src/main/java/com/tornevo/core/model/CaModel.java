/*
 * Read-only id, title, description and date of one current-affairs item, all strings, so the date
 * is never parsed here.
 */
package com.tornevo.core.model;

/**
 * One current-affairs item.
 */
public class CaModel {
    private String id;
    private String title;
    private String description;
    private String date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
