/*
 * Immutable record of an item being bought: its name, id, thumbnail, test series id and
 * PurchaseType.
 */
package com.tornevo.core.model;

/**
 * The item a purchase is under way for, kept to remind the user of it.
 */
public class PurchaseNotificationModel {
    public final String name;
    public final String id;
    public final String thumbnail;
    public final String testSeriesId;
    public final PurchaseType type;

    /**
     * Stores each argument as given. None is checked, so any of them may be null.
     */
    public PurchaseNotificationModel(String name, String id, String thumbnail, String testSeriesId, PurchaseType type) {
        this.name = name;
        this.id = id;
        this.thumbnail = thumbnail;
        this.testSeriesId = testSeriesId;
        this.type = type;
    }
}
