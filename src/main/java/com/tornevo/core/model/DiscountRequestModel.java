/*
 * Immutable request to check one coupon. All four fields are public finals fixed at construction.
 */
package com.tornevo.core.model;

/**
 * A coupon to check for one item: its code, the user, the item's type and id.
 */
public class DiscountRequestModel {
    public final String couponCode;
    public final String userId;
    public final String itemType;
    public final String itemId;

    /**
     * Stores the arguments as given, in the order code, user, type, id; none is checked for null.
     */
    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }
}
