/*
 * Read-only title, price and image of a course's book; the price is kept as text, not a number.
 */
package com.tornevo.core.model;

/**
 * The book sold with a course.
 */
public class BookModel {
    private String title;
    private String price;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
