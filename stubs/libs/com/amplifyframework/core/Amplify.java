/*
 * Stand-in for AWS Amplify (not served here; its storage service can't be had): Storage.uploadFile
 * copies the file into a local folder under its key and reports success, or the copy's failure,
 * from a worker thread as the real client does.
 */
package com.amplifyframework.core;

import com.amplifyframework.storage.StorageException;
import com.amplifyframework.storage.result.StorageUploadFileResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class Amplify {
    public static final StorageCategory Storage = new StorageCategory();

    public static final class StorageCategory {
        /** The folder that stands in for the bucket. */
        public static final File BUCKET = new File(System.getProperty("java.io.tmpdir"), "amplify-storage");

        /**
         * Returns nothing, whereas Amplify's uploadFile returns an operation that can track or
         * cancel the upload.
         */
        public void uploadFile(String key, File local, Consumer<StorageUploadFileResult> onSuccess,
                               Consumer<StorageException> onError) {
            new Thread(() -> {
                File target = new File(BUCKET, key);
                try {
                    target.getParentFile().mkdirs();
                    Files.copy(local.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    onError.accept(new StorageException("Upload failed", e));
                    return;
                }
                onSuccess.accept(new StorageUploadFileResult(key));
            }).start();
        }
    }
}
