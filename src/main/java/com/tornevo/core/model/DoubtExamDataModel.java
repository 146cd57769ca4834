/*
 * Read-only id and category name of one exam; a doubt's examId names one of these ids.
 */
package com.tornevo.core.model;

/**
 * An exam a doubt can be filed under.
 */
public class DoubtExamDataModel {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
