/*
 * Holds one int switch.
 */
package com.tornevo.core.model;

/**
 * The tiles home screen's switch ("TILES_CONFIG"): 1 shows it instead of the home screen.
 */
public class TilesModel {
    private int active;

    /**
     * Returns the int itself, not a boolean, so callers compare it with 1.
     */
    public int isActive() {
        return active;
    }
}
