package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo:android-image-cropper),
 * which is not served: no crop screen; start() hands the given image straight back to the
 * fragment's onActivityResult as the "cropped" one. Given no image, it starts the system's image
 * pick first, whose answer reaches the fragment under the crop request code, the picked image as
 * the cropped one.
 */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult(data.hasExtra(CROP_IMAGE_EXTRA_RESULT)
                ? (Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : data.getData());
    }

    public static final class ActivityBuilder {
        private final Uri uri;

        private ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        public void start(Context context, Fragment fragment) {
            if (uri == null) {
                fragment.startActivityForResult(Intent.createChooser(
                        new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "Select source"),
                        CROP_IMAGE_ACTIVITY_REQUEST_CODE);
            } else {
                // This calls the fragment's onActivityResult at once, before start() returns and
                // without going through any activity, whereas the real library delivers the result
                // after its crop screen closes.
                fragment.onActivityResult(CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK,
                        new Intent().putExtra(CROP_IMAGE_EXTRA_RESULT, uri));
            }
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        public ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
