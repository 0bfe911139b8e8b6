/*
 * Replaces Robolectric's queryContentProviders so that it answers from the package's manifest
 * data. It looks up the package named by processName with GET_PROVIDERS and returns the providers
 * that package declares, or null if the package is unknown. BackupAndUpdateTest installs it
 * through @Config so that SPHelper can find its provider.
 */
package com.velneria.accountbook.backup;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.Arrays;
import java.util.List;

/**
 * Robolectric answers queryContentProviders with null; a device lists the providers the app
 * registers, which SPHelper looks its provider up in.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowProviderQuery extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected List<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
        try {
            // processName is used as a package name. This matches when the app runs in its default
            // process, whose name is the package name.
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(processName, PackageManager.GET_PROVIDERS);
            return Arrays.asList(info.providers);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
