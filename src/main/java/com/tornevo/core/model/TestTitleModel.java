/*
 * Read-only test settings: id, title, two show flags as strings, the solution video link and an
 * int attempt limit.
 */
package com.tornevo.core.model;

/**
 * A test: its attempt limit and whether its rank and solution video show.
 */
public class TestTitleModel {
    private String id;
    private String title;
    private String showRank;
    private String showSolutionsVideo;
    private String testSolutionsVideo;
    /**
     * An int, unlike the string flags, so it reads 0 when unset.
     */
    private int maxAttempts;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShowRank() {
        return showRank;
    }

    public String getShowSolutionsVideo() {
        return showSolutionsVideo;
    }

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }
}
