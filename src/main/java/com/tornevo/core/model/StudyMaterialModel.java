/*
 * Read-only title, price, discount price and image of a course's printed material. Both prices are
 * strings, so any sum must parse them first.
 */
package com.tornevo.core.model;

/**
 * The printed study material sold with a course.
 */
public class StudyMaterialModel {
    private String title;
    private String price;
    private String discountPrice;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getImage() {
        return image;
    }
}
