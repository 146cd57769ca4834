/*
 * Read-only rank and total as ints; for example, rank 3 with total 50 places a score third of 50.
 */
package com.tornevo.core.model;

/**
 * A score's place among the stored attempts.
 */
public class RankModel {
    private int rank;
    private int total;

    public int getRank() {
        return rank;
    }

    public int getTotal() {
        return total;
    }
}
