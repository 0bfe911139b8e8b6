package com.velneria.accountbook.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import com.velneria.accountbook.backup.NotificationSettingsOpener;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.ui.activity.FlashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this manager keeps the channels and notifications that were posted,
     * so the assertions read them back from it.
     */
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @After
    public void close() {
        DataManager.getInstance().closeDatabase();
    }

    @Test
    public void showNotificationPostsOnAChannelNamedForItsId() {
        NotificationHelper.showNotification(app, 7, NotificationHelper.createNotificationBuilder(app, "1").setContentTitle("备份").build());
        NotificationHelper.showNotificationWithTag(app, 8, NotificationHelper.createNotificationBuilder(app, "2").build(), "tip");
        // This only builds a notification, yet channel "9" must exist afterwards, so creating the
        // builder is what registers the channel.
        NotificationHelper.createNotificationBuilder(app, "9");
        assertEquals("自动备份", manager.getNotificationChannel("1").getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("1").getImportance());
        assertEquals("后台提示", manager.getNotificationChannel("2").getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("2").getImportance());
        assertEquals("记账手册", manager.getNotificationChannel("9").getName().toString());
        // Notification 7 was posted without a tag and is looked up by id alone, while 8 also needs
        // its tag "tip".
        assertEquals("1", shadowOf(manager).getNotification(7).getChannelId());
        assertEquals("2", shadowOf(manager).getNotification("tip", 8).getChannelId());
    }

    @Test
    public void theSettingsLinkOpensTheChannelSettings() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("chunjizhang://open?action=foreground_service_notification_settings"));
        FlashActivity launcher = Robolectric.buildActivity(FlashActivity.class, link).setup().get();
        Intent settings = shadowOf(launcher).getNextStartedActivity();
        // These strings are the values of Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS,
        // EXTRA_APP_PACKAGE and EXTRA_CHANNEL_ID.
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals("com.velneria.accountbook", settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertEquals("2", settings.getStringExtra("android.provider.extra.CHANNEL_ID"));

        FlashActivity other = Robolectric.buildActivity(FlashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("chunjizhang://open?action=other"))).setup().get();
        assertNull(shadowOf(other).getNextStartedActivity());
        // handleDeepLink returns false for the same action under the https scheme and for an empty
        // link.
        assertFalse(NotificationSettingsOpener.INSTANCE.handleDeepLink(app, "https://open?action=foreground_service_notification_settings"));
        assertFalse(NotificationSettingsOpener.INSTANCE.handleDeepLink(app, ""));
    }
}
