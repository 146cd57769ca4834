/*
 * Mutable result of a test attempt held in public fields: the counts, a score out of total, the
 * time spent on each kind of answer and a per-section breakdown.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * A test attempt's result: counts, score and the seconds spent on each kind of answer.
 */
public class OverviewEntity {
    public int score;
    public int total;
    public int correct;
    public int incorrect;
    public int unattempted;
    public long totalTimeConsumed;
    public long correctAnswerTimeConsumed;
    public long wrongAnswerTimeConsumed;
    public long unAttemptedAnswerTimeConsumed;
    /**
     * Starts as an empty list, so sections can be added without a null check.
     */
    public ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList = new ArrayList<>();

    /** One section's share of the result. */
    public static class SectionOverviewEntity {
        public String name;
        public int correct;
        public int incorrect;
        public int unattempted;
    }

    @Override
    public String toString() {
        // Writes the score as score slash total; for example, a score of 12 and a total of 20
        // gives score=12/20. Times and sections are left out.
        return "OverviewEntity{score=" + score + "/" + total + ", correct=" + correct + ", incorrect=" + incorrect
                + ", unattempted=" + unattempted + "}";
    }
}
