/*
 * Read-only attempt record: its id, date text, the test it was for and its OverviewEntity result.
 */
package com.tornevo.core.model;

/**
 * One of the user's attempts at a test, with its result.
 */
public class TestAttemptModel {
    private String id;
    private String date;
    private TestTitleModel test;
    private OverviewEntity result;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public TestTitleModel getTest() {
        return test;
    }

    /**
     * Returns the same mutable OverviewEntity, so changes to it alter this attempt.
     */
    public OverviewEntity getResult() {
        return result;
    }
}
