/*
 * Receives PermissionRequest outcomes: granted, denied, or the permissions needing a rationale
 * first.
 */
package com.velneria.accountbook.permission;

public interface PermissionCallback {

    void onPermissionsGranted();

    void onPermissionsDenied();

    void onShowRationale(String[] permissions);
}
