/*
 * Stand-in for Amplify's StorageUploadFileResult (not served here): the uploaded file's key.
 */
package com.amplifyframework.storage.result;

public final class StorageUploadFileResult {
    private final String key;

    public StorageUploadFileResult(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
