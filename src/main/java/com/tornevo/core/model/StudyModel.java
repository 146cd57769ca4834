/*
 * Read-only id, title and link of one study file; the link is a plain string that this class does
 * not check.
 */
package com.tornevo.core.model;

/**
 * One study file (notes, PDFs): its title and link.
 */
public class StudyModel {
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
