/*
 * Handles deep links with the scheme "chunjizhang" by opening the system notification settings for
 * channel "2" of the com.velneria.accountbook package. The String overload rejects null or empty
 * input and parses the rest into the Uri overload, which returns true only when it starts the
 * settings activity.
 */
package com.velneria.accountbook.backup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class NotificationSettingsOpener {

    public static final NotificationSettingsOpener INSTANCE = new NotificationSettingsOpener();

    private NotificationSettingsOpener() {
    }

    public final boolean handleDeepLink(Context context, String str) {
        if (!(str == null || str.length() == 0)) {
            return handleDeepLink(context, Uri.parse(str));
        }
        return false;
    }

    public final boolean handleDeepLink(Context context, Uri uri) {
        if (uri == null || !"chunjizhang".equals(uri.getScheme())) {
            return false;
        }
        String host = uri.getHost();
        if (host != null) {
            // Only the host "open" with the query parameter action equal to
            // "foreground_service_notification_settings" reaches the launch; any other host, a
            // null host or another action ends in the final false.
            switch (host.hashCode()) {
                case 3417674:
                    if (host.equals("open") && "foreground_service_notification_settings".equals(uri.getQueryParameter("action"))) {
                        // Per-channel notification settings exist only from API 26, so older
                        // devices get false and nothing is started.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            return false;
                        }
                        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", "com.velneria.accountbook");
                        intent.putExtra("android.provider.extra.CHANNEL_ID", "2");
                        // The context need not be an Activity, and starting an activity from a
                        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }
}
