/*
 * Stand-in for Amplify's StorageException (not served here).
 */
package com.amplifyframework.storage;

/**
 * Extends Exception directly, unlike Amplify's, which extends AmplifyException.
 */
public class StorageException extends Exception {
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
