/*
 * Generic wrapper that exposes the list held in data; that list is null, not empty, when never
 * set.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * The server's answer for a list: {"data": [...]}.
 */
public class DataResponse<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
