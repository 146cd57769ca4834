/*
 * Generic wrapper that exposes the single object held in data, typed as whatever T the caller
 * names.
 */
package com.tornevo.core.model;

/**
 * The server's answer for one item: {"data": {...}}.
 */
public class DataItem<T> {
    private T data;

    public T getData() {
        return data;
    }
}
