/*
 * Read-only holder of one exam name for an eligibility entry.
 */
package com.tornevo.core.model;

public class EligibilityModel {
    private String exam;

    public String getExam() {
        return exam;
    }
}
