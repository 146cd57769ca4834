/*
 * Read-only listing of a Drive-folder course: its title, description, demo video, thumbnail, price
 * and teacher details, all strings.
 */
package com.tornevo.core.model;

/**
 * A course sold as a Google Drive folder.
 */
public class GoogleDriveCourseModel {
    private String id;
    private String title;
    private String description;
    /**
     * Starts as an empty string rather than null, so getDemoVideo gives a non-null value unless
     * the field is later set to null.
     */
    private String demoVideo = "";
    private String thumbnail;
    private String price;
    private String teacherName;
    private String teacherImage;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDemoVideo() {
        return demoVideo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }
}
