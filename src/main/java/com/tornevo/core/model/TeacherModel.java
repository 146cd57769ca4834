/*
 * Read-only holder of one teacher's name.
 */
package com.tornevo.core.model;

/**
 * A teacher of a course.
 */
public class TeacherModel {
    private String name;

    public String getName() {
        return name;
    }
}
