/*
 * Read-only id and exam category name of one course category.
 */
package com.tornevo.core.model;

public class CourseCategoryItem {
    private String id;
    private String examCategory;

    public String getId() {
        return id;
    }

    public String getExamCategory() {
        return examCategory;
    }
}
