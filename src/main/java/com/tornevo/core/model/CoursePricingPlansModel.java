/*
 * Read-only id, title and price of one pricing plan of a course; the price is kept as text.
 */
package com.tornevo.core.model;

/**
 * One of a course's pricing plans.
 */
public class CoursePricingPlansModel {
    private String id;
    private String title;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
