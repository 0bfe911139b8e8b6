/*
 * Checks that the test host creates the App and that App.getInstance returns that same object. It
 * then checks that the package's launcher intent targets FlashActivity and that FlashActivity, set
 * up from that intent, contains a view with the record_list id.
 */
package com.velneria.accountbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;


import com.velneria.accountbook.ui.activity.FlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hostCreatesAppAndOpensTheLauncher() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(FlashActivity.class.getName(), launch.getComponent().getClassName());
        try (ActivityController<FlashActivity> controller =
                     Robolectric.buildActivity(FlashActivity.class, launch).setup()) {
            // The id comes from the R class of com.velneria.jizhangshouce, not from this test's
            // package.
            assertNotNull(controller.get().findViewById(com.velneria.jizhangshouce.R.id.record_list));
        }
    }
}
