/*
 * Stand-in for Amplify's Consumer (not served here).
 */
package com.amplifyframework.core;

public interface Consumer<T> {
    void accept(T value);
}
