package com.tornevo.core.model;

/**
 * One course as the server sends it.
 */
public class CourseModel {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String price;
    private String mrp;
    private String isFeatured;
    private String examCategory;
    private String classNumber;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getClassNumber() {
        return classNumber;
    }
}
