/*
 * Serializable product or order record with public, mutable fields. Only id, title, image and
 * price have getters.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A store product, or the order for one: the chosen colours and sizes, price and status.
 */
public class ProductDataItem implements Serializable {
    public String id;
    public String title;
    public String image;
    public String price;
    public String installmentAmount;
    /**
     * Colours and sizes are single strings, not lists, and this class never splits them.
     */
    public String colors;
    public String sizes;
    public String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
