/*
 * Handles the two buttons of an image-source dialog for DoubtsFragment: each tap dismisses the
 * dialog, then either requests the needed permission or launches the camera or gallery through the
 * owner's activity-result launchers. The camera path creates an image file, stores its absolute
 * path on the owner and gives the camera a FileProvider uri for that file. The owner can then read
 * the picture from that path once the launcher returns.
 */
package app.courses;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import utils.AppUtils;
import com.logical.science.R;

import java.io.File;
import java.io.IOException;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final DoubtsFragment owner;

    public ImagePickerClickListener(Dialog dialog, DoubtsFragment owner, int mode) {
        this.action = mode;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 0 takes a photo with the camera, anything else picks one from the gallery
        switch (action) {
            case 0:
                Dialog dialog = this.dialog;
                DoubtsFragment owner = this.owner;
                dialog.dismiss();
                // Without camera permission, only the permission request is launched; the camera
                // is not opened on this tap.
                if(!AppUtils.hasCameraPermission(owner.requireActivity()))
                    owner.cameraPermissionLauncher.launch(Manifest.permission.CAMERA,null);
                else {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // If no app can handle the capture intent, nothing more happens after the
                    // dialog closes.
                    if(cameraIntent.resolveActivity(owner.context.getPackageManager())!=null) {
                        File photoFile = null;
                        // An IOException leaves photoFile null, so nothing is launched and a toast
                        // says so.
                        try { photoFile = AppUtils.createImageFile(owner.context); } catch(IOException ex) {
                            Toast.makeText(owner.context, R.string.image_not_loaded, Toast.LENGTH_SHORT).show();
                        }
                        if(photoFile!=null) {
                            owner.currentPhotoPath = photoFile.getAbsolutePath();
                            // The authority is the app's package name plus .provider, and
                            // getUriForFile throws if no provider with that authority is declared
                            // for the app.
                            Uri photoURI = FileProvider.getUriForFile(owner.context,
                                    owner.context.getApplicationContext().getPackageName() + ".provider",
                                    photoFile);
                            owner.cameraLauncher.launch(photoURI,null);
                        }
                    }
                }
                break;
            default:
                Dialog dialog2 = this.dialog;
                DoubtsFragment owner2 = this.owner;

                dialog2.dismiss();
                // Without storage permission, likewise only the permission request is launched on
                // this tap.
                if(!AppUtils.hasStoragePermission(owner2.requireActivity()))
                    owner2.storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE,null);
                else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    // The chooser wraps an ACTION_PICK intent for any image type and is titled
                    // with the select_image string.
                    owner2.galleryLauncher.launch(Intent.createChooser(intent,AppUtils.getString(R.string.select_image)),null);
                }
                break;
        }
    }
}
