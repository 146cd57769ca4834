/*
 * Read-only id and title of one counselling entry.
 */
package com.tornevo.core.model;

public class CounsellingDataModel {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
