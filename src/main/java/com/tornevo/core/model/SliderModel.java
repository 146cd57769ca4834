/*
 * Read-only id, title and image of one slider item; the image is a string.
 */
package com.tornevo.core.model;

public class SliderModel {
    private String id;
    private String title;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
