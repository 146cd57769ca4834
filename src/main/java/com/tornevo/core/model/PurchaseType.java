/*
 * The kinds of item that can be bought, each with the int key the server uses for that type.
 */
package com.tornevo.core.model;

/**
 * What is bought; key is the item type the server knows it by.
 */
public enum PurchaseType {
    /**
     * Key 1 matches the itemtypeid "1" that marks a course in a purchase.
     */
    Course(1);

    public final int key;

    PurchaseType(int key) {
        this.key = key;
    }
}
