/*
 * Read-only purchase record: the item id, its type id as text and the courses it holds.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * One purchase: the item bought, its type ("1": course) and its courses.
 */
public class MyPurchaseModel {
    private String itemid;
    private String itemtypeid;
    /**
     * A list despite its singular name; it is null, not empty, when never filled.
     */
    private List<PurchasedCourseModel> course;

    public String getItemid() {
        return itemid;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public List<PurchasedCourseModel> getCourse() {
        return course;
    }
}
