/*
 * Read-only name and subject of one faculty member.
 */
package com.tornevo.core.model;

public class FacultyDataModel {
    private String name;
    private String subject;

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }
}
