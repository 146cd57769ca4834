/*
 * Drives the store screen against the server. openStore waits until the product list has bound
 * both served products. Each test then works from that activity, either through a product page and
 * its pincode sheet, or through the share and save buttons and the storage-permission results fed
 * back to the fragment.
 */
package com.logical.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.courses.PincodeFragment;
import app.courses.ProductFragment;
import app.courses.StoreFragment;

public class StoreTest extends AppTest {

    private FragmentActivity openStore() throws Exception {
        FragmentActivity activity = (FragmentActivity) openScreen("store");
        RecyclerView list = activity.findViewById(R.id.storeRecycler);
        // openScreen may return before the products arrive, so waiting for exactly two rows both
        // waits for the server and fixes the rows the tests index into.
        idleUntil(() -> list.getChildCount() == 2);
        return activity;
    }

    @Test
    public void theNewBooksAreListed() throws Exception {
        RecyclerView list = openStore().findViewById(R.id.storeRecycler);
        assertEquals("Organic Chemistry Workbook", ((TextView) list.getChildAt(0).findViewById(R.id.product_title)).getText().toString());
        assertEquals("₹249", ((TextView) list.getChildAt(1).findViewById(R.id.product_price)).getText().toString());
    }

    @Test
    public void aPincodeOfFiveIsRejectedAndOfSixAnswered() throws Exception {
        FragmentActivity activity = openStore();
        ((RecyclerView) activity.findViewById(R.id.storeRecycler)).getChildAt(0).performClick();
        // Clicking a row replaces the fragment in R.id.content, and the wait ends once that
        // container holds a ProductFragment.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProductFragment);
        activity.findViewById(R.id.buy_product).performClick();
        // Buy puts the pincode sheet in R.id.frame, so the first non-null fragment there is cast
        // below, and the cast throws if it is anything else.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) != null);
        PincodeFragment pincode = (PincodeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);

        // A five-digit code must be refused: the check shows the prompt in a snackbar and leaves
        // the result empty.
        pincode.pincodeEdit.setText("11000");
        activity.findViewById(R.id.check_pincode).performClick();
        idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.please_enter_your_pincode), ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals("", pincode.pincodeResult.getText().toString());
        // The padding checks that spaces around an otherwise valid code are tolerated; the wait
        // ends on any result text, and the assertion then pins the served place.
        pincode.pincodeEdit.setText(" 110001 ");
        activity.findViewById(R.id.check_pincode).performClick();
        idleUntil(() -> pincode.pincodeResult.length() > 0);
        assertEquals("We deliver to New Delhi, Delhi", pincode.pincodeResult.getText().toString());
    }

    @Test
    public void aDeniedStoragePermissionToastsAndALaterSaveDoesNotShare() throws Exception {
        FragmentActivity activity = openStore();
        StoreFragment store = (StoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView list = activity.findViewById(R.id.storeRecycler);
        // The results are handed straight to the fragment's callback, as no system dialog answers
        // a permission request under Robolectric.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        list.getChildAt(0).findViewById(R.id.share_product).performClick();
        store.onRequestPermissionsResult(9, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.storage_premisison_req), ShadowToast.getTextOfLatestToast());

        // The save follows the denied share on the same fragment, so the grant below must complete
        // the save alone.
        list.getChildAt(1).findViewById(R.id.save_product).performClick();
        store.onRequestPermissionsResult(9, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant finishes the save; it starts no share.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
    }
}
