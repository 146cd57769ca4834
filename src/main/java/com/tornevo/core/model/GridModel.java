/*
 * An immutable home tile built in code: a title, int values for icon, background and badge, and an
 * int type.
 */
package com.tornevo.core.model;

/**
 * One home tile. The type picks what a click opens (app.courses.HomeActions).
 */
public class GridModel {
    private final String title;
    private final int icon;
    private final int background;
    private final int badge;
    /**
     * The value the click handling checks to decide what the tile opens. It is a plain int with no
     * named constants here.
     */
    private final int type;

    public GridModel(String title, int icon, int background, int badge, int type) {
        this.title = title;
        this.icon = icon;
        this.background = background;
        this.badge = badge;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackground() {
        return background;
    }

    public int getType() {
        return type;
    }
}
