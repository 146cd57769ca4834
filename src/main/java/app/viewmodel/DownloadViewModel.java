/*
 * Writes an image, on a background thread, into a folder under the app's external files directory.
 * A given Bitmap is compressed to JPEG at quality 90; otherwise the bytes at the URL are copied
 * unchanged. Errors are only logged, so the caller gets no sign of success or failure.
 */
package app.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Executors;

import logging.AppLogger;

/**
 * Saves images into the app's files, in the named folder.
 */
public class DownloadViewModel extends AndroidViewModel {

    public DownloadViewModel(@NonNull Application application) {
        super(application);
    }

    /** Writes bmp, or with none the image at url, to directory/fileName. */
    public void downloadImage(String fileName, String url, String directory, Bitmap bmp) {
        File folder = new File(getApplication().getExternalFilesDir(null), directory);
        File file = new File(folder, fileName);
        Executors.newSingleThreadExecutor().execute(() -> {
            // The result of mkdirs is not checked. An existing folder makes it return false, which
            // is harmless, and a real failure shows up as FileOutputStream throwing.
            folder.mkdirs();
            // A file with the same name is overwritten.
            try (OutputStream out = new FileOutputStream(file)) {
                if (bmp != null) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    try (InputStream in = new URL(url).openStream()) {
                        in.transferTo(out);
                    }
                }
            } catch (IOException e) {
                AppLogger.log("downloadImage: " + e);
            }
        });
    }
}
