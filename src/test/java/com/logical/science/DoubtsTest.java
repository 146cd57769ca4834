/*
 * Drives the doubts screen against the test server: posting, deleting, the exam and teacher
 * spinners, and attaching a picture from the gallery or the camera. Outcomes are checked in two
 * places, the records the server stored and what the list or a toast shows. row finds a row by its
 * question text, and pickable serves an image at an address that the picker result can point to.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapters.DoubtAdapter;
import app.viewmodels.DoubtsViewModel;
import network.ApiClient;

public class DoubtsTest extends AppTest {

    /** The list's row showing this question, or null. */
    private static View row(RecyclerView list, String question) {
        // Scans only the rows currently laid out, so a question scrolled out of view reads as
        // absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.doubt_question);
            if (question.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** A JPEG the content resolver serves at the returned address, as a picked image. */
    private static Uri pickable(Activity activity) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 4 by 4 bitmap compressed at quality 90 gives a small JPEG byte stream.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picked = Uri.parse("content://com.logical.science.test/picked.jpg");
        // The supplier builds a new stream on each call, so every open of the address reads the
        // bytes from the start.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        return picked;
    }

    @Test
    public void postRejectsAnEmptyDoubtAndStoresAndShowsAText() throws Exception {
        Activity activity = openScreen("doubts");
        RecyclerView list = activity.findViewById(R.id.doubt_recycler);
        idleUntil(() -> row(list, "Why is benzene so stable?") != null);
        EditText question = activity.findViewById(R.id.ask_question);
        // Whitespace only: the test expects the screen to treat it as empty and answer with a
        // toast.
        question.setText("  ");
        activity.findViewById(R.id.post_doubt).performClick();
        assertEquals("Please enter your doubt", ShadowToast.getTextOfLatestToast());

        question.setText("What is a mole?");
        activity.findViewById(R.id.post_doubt).performClick();
        // The server's stored doubts are searched as JSON text, so the field and value must match
        // this exact serialized form.
        idleUntil(() -> server.records("doubts").toString().contains("\"question\":\"What is a mole?\""));
        // Reloaded: the list's last doubt is the new one.
        idleUntil(() -> {
            DoubtAdapter adapter = (DoubtAdapter) list.getAdapter();
            return "What is a mole?".equals(adapter.doubts.get(adapter.getItemCount() - 1).getQuestion());
        });
        assertEquals("", question.getText().toString());
    }

    @Test
    public void deleteRemovesTheDoubtOnTheServer() throws Exception {
        Activity activity = openScreen("doubts");
        RecyclerView list = activity.findViewById(R.id.doubt_recycler);
        idleUntil(() -> row(list, "What is the unit of torque?") != null);
        row(list, "What is the unit of torque?").findViewById(R.id.delete_doubt).performClick();
        // Requiring some rows to remain makes sure the list was reloaded with the other doubts
        // rather than just emptied.
        idleUntil(() -> row(list, "What is the unit of torque?") == null && list.getChildCount() > 0);
        assertEquals("Doubt Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(server.records("doubts").toString().contains("torque"));
    }

    @Test
    public void examAndTeacherSpinnersComeFromTheDoubtsApiUrl() throws Exception {
        // Points the doubts API setting at the test server before the screen opens, so the
        // spinners' choices come from it; the exam adapter is expected to hold 2 entries.
        setting(ApiClient.SETTINGS, DoubtsViewModel.API_URL, server.url());
        Activity activity = openScreen("doubts");
        Spinner exams = activity.findViewById(R.id.exam_spinner);
        Spinner teachers = activity.findViewById(R.id.teacher_spinner);
        idleUntil(() -> exams.getAdapter() != null && teachers.getAdapter() != null);
        assertEquals(2, exams.getAdapter().getCount());
        assertEquals("NEET", exams.getAdapter().getItem(0));
        assertEquals("A. Iyer", teachers.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exam_layout).getVisibility());
    }

    @Test
    public void aPickedImageIsPostedBase64Encoded() throws Exception {
        Activity activity = openScreen("doubts");
        // Storage access is granted up front, so the gallery path reaches the picker without a
        // permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Uri picked = pickable(activity);

        activity.findViewById(R.id.upload_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The started picker's result is delivered by hand, carrying the registered image address
        // as its data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.uploaded_image).getVisibility());

        ((EditText) activity.findViewById(R.id.ask_question)).setText("What is this structure?");
        activity.findViewById(R.id.post_doubt).performClick();
        idleUntil(() -> server.records("doubts").toString().contains("What is this structure?"));
        // The encoded image is looked for by this marker in the stored records; the second post
        // must lack it in its own record.
        assertTrue(server.records("doubts").toString().contains("/9j/"));

        // The next doubt goes without the picture.
        idleUntil(() -> activity.findViewById(R.id.uploaded_image).getVisibility() == View.GONE);
        ((EditText) activity.findViewById(R.id.ask_question)).setText("And this one?");
        activity.findViewById(R.id.post_doubt).performClick();
        idleUntil(() -> server.records("doubts").toString().contains("And this one?"));
        // Only the newest record is checked, since the earlier one with the image stays stored.
        assertFalse(server.records("doubts").get(server.records("doubts").size() - 1).toString().contains("/9j/"));
    }

    @Test
    public void cameraPermissionGrantedFromItsPromptPicksTheImage() throws Exception {
        Activity activity = openScreen("doubts");
        Uri picked = pickable(activity);
        activity.findViewById(R.id.upload_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        // The screen asked for the camera permission; its answer is passed back by hand as
        // granted, since the shadow only records the request.
        ShadowActivity.PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // Once granted, the screen starts its image pick, whose result is fed the same registered
        // image.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.uploaded_image).getVisibility());
    }
}
