/*
 * Builds notifications on named channels and posts them through the system `NotificationManager`.
 * `createNotificationBuilder` makes sure the channel exists on API 26 and up before it returns a
 * builder. The caller then passes the built notification to `showNotification` or
 * `showNotificationWithTag`.
 */
package com.velneria.accountbook.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velneria.jizhangshouce.R

object NotificationHelper {
    /**
     * Channel "1" and channel "2" get their own names, and any other ID is named after the app.
     * Only "2" is low importance. Calling this again for an existing ID is allowed, and Android
     * keeps the importance the user already has for that channel.
     */
    private fun ensureChannel(context: Context, channelId: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelName = when (channelId) {
                "1" -> context.getString(R.string.auto_backup)
                "2" -> context.getString(R.string.background_tip)
                else -> context.getString(R.string.app_name)
            }
            val importance = if (channelId == "2") {
                NotificationManager.IMPORTANCE_LOW
            } else {
                NotificationManager.IMPORTANCE_DEFAULT
            }
            manager.createNotificationChannel(NotificationChannel(channelId, channelName, importance))
        }
        return channelId
    }

    @JvmStatic
    fun showNotification(context: Context, id: Int, notification: Notification) {
        showNotificationWithTag(context, id, notification, null)
    }

    @JvmStatic
    fun showNotificationWithTag(context: Context, id: Int, notification: Notification, tag: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A notification is keyed by its tag and id together, so posting the same pair again
        // replaces the shown one. A null tag works as its own key.
        manager.notify(tag, id, notification)
    }

    @JvmStatic
    fun createNotificationBuilder(context: Context, channel: String): NotificationCompat.Builder {
        // The channel has to exist before a notification built on it is posted on API 26 and up,
        // so it is created here, on every build.
        ensureChannel(context, channel)
        return NotificationCompat.Builder(context, channel).apply {
            setSmallIcon(R.mipmap.ic_launcher_round)
            setWhen(System.currentTimeMillis())
            setShowWhen(true)
            // A low priority only affects devices below API 26. On newer devices the channel
            // importance decides.
            priority = NotificationCompat.PRIORITY_LOW
            // Tapping the notification dismisses it.
            setAutoCancel(true)
        }
    }
}
