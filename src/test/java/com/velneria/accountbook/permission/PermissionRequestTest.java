/*
 * Checks how PermissionRequest reports to its callback: granted when nothing is missing, a
 * rationale before asking when the activity flags one, and denied when any result is refused or
 * none come back. The callback appends a string per event to heard, and each test compares that
 * list.
 */
package com.velneria.accountbook.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.ui.activity.FlashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    /**
     * Each test method gets a new instance, so a fresh FlashActivity and an empty heard list.
     */
    private final Activity activity = Robolectric.buildActivity(FlashActivity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onPermissionsGranted() {
            heard.add("granted");
        }

        @Override
        public void onPermissionsDenied() {
            heard.add("denied");
        }

        @Override
        public void onShowRationale(String[] permissions) {
            heard.add("rationale " + String.join(",", permissions));
        }
    };

    @After
    public void close() {
        DataManager.getInstance().closeDatabase();
    }

    @Test
    public void grantedWhenNothingIsMissing() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionRequest.of(activity).setPermissions(Manifest.permission.CAMERA).setCallback(callback).request();
        // With camera already granted, the callback fires during request() and nothing is asked of
        // the system.
        assertEquals(List.of("granted"), heard);
    }

    @Test
    public void rationaleFirstThenTheRequestAndItsRefusal() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionRequest request = PermissionRequest.of(activity)
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).setCallback(callback);
        request.request();
        // Only camera was flagged for a rationale, so record audio is not listed. This first call
        // stops at the rationale.
        assertEquals(List.of("rationale " + Manifest.permission.CAMERA), heard);

        // setShowRationale(true) lets the request go ahead and ask for both permissions.
        request.setShowRationale(true).request();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // One denied result is enough to report a denial, even though camera was granted.
        request.onRequestPermissionsResult(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("denied", heard.get(heard.size() - 1));

        // An empty result, as when the system request is cancelled, is also reported as denied.
        request.onRequestPermissionsResult(new String[0], new int[0]);
        assertEquals("denied", heard.get(heard.size() - 1));
    }
}
