/*
 * Read-only id, title and discount price of an add-on. Only the discounted price is carried, not
 * the full one.
 */
package com.tornevo.core.model;

/**
 * An add-on offered with a course at a discount price.
 */
public class CourseUpSellModel {
    private String id;
    private String title;
    private String discountPrice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }
}
