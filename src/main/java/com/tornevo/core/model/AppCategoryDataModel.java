/*
 * A serializable id and name pair with getters only and no setters or constructor of its own.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * The app category a screen was opened from.
 */
public class AppCategoryDataModel implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
