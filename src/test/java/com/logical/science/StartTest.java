/*
 * Checks that the manifest's launcher, started through Start.launch, is MainActivity and that its
 * content container is on screen.
 */
package com.logical.science;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tornevo.core.activity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsMainActivity() throws Exception {
        Activity activity = Start.launch();
        assertTrue(activity instanceof MainActivity);
        assertTrue(activity.findViewById(R.id.content).isShown());
    }
}
