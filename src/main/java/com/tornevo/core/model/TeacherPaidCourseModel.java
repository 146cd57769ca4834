/*
 * Read-only course details: name, description, demo video, thumbnail, price, three counts, five
 * feature lines and a paid flag. Every field is a string, price, counts and isPaid included, so
 * callers parse or compare text themselves. It carries fewer fields than CourseModel, with no
 * dates, nested extras or setters.
 */
package com.tornevo.core.model;

/**
 * A paid course's details as the server sends them.
 */
public class TeacherPaidCourseModel {
    private String id;
    private String courseName;
    private String courseDescription;
    private String courseDemoVideo;
    private String courseThumbnail;
    private String price;
    /**
     * The counts are text, for example "12" videos, and an unset count is null rather than "0".
     */
    private String videoCount;
    private String pdfCount;
    private String testCount;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    /**
     * A flag held as text; this class does not check its value.
     */
    private String isPaid;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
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

    public String getIsPaid() {
        return isPaid;
    }
}
