/*
 * Builder-style wrapper for runtime permission requests from an Activity or an AndroidX Fragment.
 * A caller gets an instance from of, sets the permissions, a callback and optionally the rationale
 * flag, then calls request. request checks each permission and then reports them as granted,
 * reports those that need a rationale, or asks the system for the denied ones. The host must pass
 * the system's result to this instance's onRequestPermissionsResult for the granted or denied
 * callback to fire.
 */
package com.velneria.accountbook.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionRequest {

    /**
     * No setter assigns this field, so every request goes out with code 0.
     */
    private int requestCode;

    private String[] permissions;

    /**
     * The Activity or Fragment passed to of; checks and requests go through it, and any other type
     * throws IllegalArgumentException.
     */
    private Object host;

    private PermissionCallback callback;

    /**
     * While false, a pending rationale stops request before the system prompt; set it to true and
     * call request again to go on.
     */
    private boolean showRationale = false;

    private PermissionRequest(Object host) {
        this.host = host;
    }

    private Activity getActivity(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        if (host instanceof Activity) {
            return (Activity) host;
        }
        return null;
    }

    public static PermissionRequest of(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest of(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    /**
     * Returns a map whose "deny" key lists the permissions not yet granted and whose "rationale"
     * key lists the part of those the host says need an explanation.
     */
    private Map<String, List<String>> findDeniedPermissions(Activity activity, String... permission) {
        Map<String, List<String>> groupPermissions = new HashMap<>();
        List<String> denyList = new ArrayList<>();
        List<String> rationaleList = new ArrayList<>();
        for (String value : permission) {
            if (ContextCompat.checkSelfPermission(activity, value) != PackageManager.PERMISSION_GRANTED) {
                denyList.add(value);
                if (shouldShowRationale(value)) {
                    rationaleList.add(value);
                }
            }
        }
        groupPermissions.put("deny", denyList);
        groupPermissions.put("rationale", rationaleList);
        return groupPermissions;
    }

    private void requestPermissions(Object host, String[] permissions, int requestCode) {
        Activity activity = getActivity(host);
        Map<String, List<String>> grout = findDeniedPermissions(activity, permissions);
        List<String> deniedPermission = grout.get("deny");
        List<String> rationalePermission = grout.get("rationale");
        // When nothing is denied, including an empty permission array, onPermissionsGranted fires
        // at once with no system prompt.
        if (deniedPermission.size() > 0) {
            //是否要显示权限说明
            if (rationalePermission.size() > 0 && !showRationale) {
                if (callback != null) {
                    callback.onShowRationale(rationalePermission.toArray(new String[rationalePermission.size()]));
                }
                return;
            }
            if (host instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) host, deniedPermission.toArray(new String[deniedPermission.size()]), requestCode);
            } else if (host instanceof Fragment) {
                ((Fragment) host).requestPermissions(deniedPermission.toArray(new String[deniedPermission.size()]), requestCode);
            } else {
                throw new IllegalArgumentException(host.getClass().getName() + " is not supported");
            }
        } else {
            if (callback != null) {
                callback.onPermissionsGranted();
            }
        }
    }

    private boolean shouldShowRationale(String permission) {
        if (host instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, permission);
        } else if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(permission);
        } else {
            throw new IllegalArgumentException(host.getClass().getName() + " is not supported");
        }
    }

    /**
     * setPermissions must be called first, because iterating a null array throws
     * NullPointerException.
     */
    public PermissionRequest request() {
        requestPermissions(host, permissions, requestCode);
        return this;
    }

    public PermissionRequest setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequest setShowRationale(boolean showRationale) {
        this.showRationale = showRationale;
        return this;
    }

    public PermissionRequest setPermissions(String... permission) {
        this.permissions = permission;
        return this;
    }

    /**
     * A single refusal reports the whole request as denied. An empty grantResults array, as when
     * the prompt is interrupted, is reported as denied too.
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // permissions and grantResults are read by index as parallel arrays. No request code is
        // checked, so the host should forward only the results of this request.
        List<String> denyList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denyList.add(permissions[i]);
            }
        }
        if (denyList.size() > 0 || grantResults.length == 0) {
            if (callback != null) {
                callback.onPermissionsDenied();
            }
        } else {
            if (callback != null) {
                callback.onPermissionsGranted();
            }
        }
    }
}
