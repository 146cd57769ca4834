/*
 * A course inside a purchase: its id, name, five feature lines and an extended validity price, all
 * strings. Only the extended validity price can change after loading.
 */
package com.tornevo.core.model;

/**
 * A course in a purchase. An extended validity price of "-1" marks one bought again later.
 */
public class PurchasedCourseModel {
    private String id;
    private String courseName;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    /**
     * Compared as text, so the marker is the exact string "-1". Any other value, null included,
     * does not mark the course.
     */
    private String extendedValidityPrice;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    /**
     * The only setter. It lets a caller set or clear the "-1" marker on a course that is already
     * loaded.
     */
    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }
}
