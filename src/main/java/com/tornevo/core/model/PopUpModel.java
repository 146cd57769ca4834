/*
 * Read-only promotion data: a title, an image link and the link a tap follows, all strings.
 */
package com.tornevo.core.model;

/**
 * A promotion shown over the quiz result: title, image and where a tap leads.
 */
public class PopUpModel {
    private String title;
    private String imageLink;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getLink() {
        return link;
    }
}
