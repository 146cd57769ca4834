/*
 * Read-only quiz listing: its id, exam, time in seconds and two show flags, all strings.
 */
package com.tornevo.core.model;

/**
 * A quiz as listed: its time in seconds and whether its solutions, explanations and rank show.
 */
public class QuizTitleModel {
    private String id;
    private String exam;
    /**
     * Seconds as text, for example "600" for a ten-minute quiz, so callers parse it before
     * counting down.
     */
    private String time;
    private String showSolutions;
    private String showExplanation;

    public String getId() {
        return id;
    }

    public String getExam() {
        return exam;
    }

    public String getTime() {
        return time;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getShowExplanation() {
        return showExplanation;
    }

    @Override
    public String toString() {
        // Logs only the id, exam and time; the show flags are left out.
        return "QuizTitleModel{id=" + id + ", exam=" + exam + ", time=" + time + "}";
    }
}
