/*
 * A row asks its host to share a product by title or to save its picture.
 */
package listeners;

import android.graphics.Bitmap;

/**
 * A store row's share and save actions.
 */
public interface ShareListener {
    void shareProduct(String title);

    void saveImage(String fileName, String path, String url, Bitmap bitmap);
}
