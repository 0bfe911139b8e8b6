/*
 * Wraps the platform `ShortcutManager` for launcher shortcuts, which exist only from API 25
 * (`N_MR1`). Below that, every call returns null or false and does nothing. `initShortcuts` builds
 * three shortcuts that each open `FlashActivity` with a different action string. It sets them as
 * the whole dynamic set the first time and only updates them after that. The compat variants
 * convert `ShortcutInfoCompat` items to platform `ShortcutInfo` and then use the same set and
 * update paths.
 */
package com.velneria.accountbook.util

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import com.velneria.accountbook.ui.activity.FlashActivity
import com.velneria.jizhangshouce.R

class ShortcutHelper(private val context: Context) {
    /**
     * Stays null below API 25. Each method checks support again and uses `?.`, so a null manager
     * yields null or false.
     */
    private var shortcutManager: ShortcutManager? = null

    init {
        if (isShortcutSupported()) {
            shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
        }
    }

    fun getDynamicShortcuts(): MutableList<ShortcutInfo>? {
        return if (isShortcutSupported()) shortcutManager?.dynamicShortcuts else null
    }

    fun reportShortcutUsed(shortcutId: String) {
        if (isShortcutSupported()) {
            shortcutManager?.reportShortcutUsed(shortcutId)
        }
    }

    fun setDynamicShortcuts(shortcutInfoList: List<ShortcutInfo>): Boolean {
        // Replaces the whole dynamic set. The result is false when unsupported, when the manager
        // is null, or when the platform refuses the call, for example when rate limited.
        return if (isShortcutSupported()) shortcutManager?.setDynamicShortcuts(shortcutInfoList) ?: false else false
    }

    fun setCompatShortcuts(shortcutInfoList: List<ShortcutInfoCompat>): Boolean {
        return if (isShortcutSupported()) {
            val shortcuts = ArrayList<ShortcutInfo>(shortcutInfoList.size)
            for (shortcutInfo in shortcutInfoList) {
                // `toShortcutInfo` needs API 25, which the enclosing check guarantees.
                shortcuts.add(shortcutInfo.toShortcutInfo())
            }
            setDynamicShortcuts(shortcuts)
        } else {
            false
        }
    }

    fun updateDynamicShortcuts(shortcutInfoList: List<ShortcutInfo>): Boolean {
        // Only shortcuts whose IDs are already published are changed. The platform ignores any
        // other IDs in the list.
        return if (isShortcutSupported()) shortcutManager?.updateShortcuts(shortcutInfoList) ?: false else false
    }

    fun updateCompatShortcuts(shortcutInfoList: List<ShortcutInfoCompat>): Boolean {
        return if (isShortcutSupported()) {
            val shortcuts = ArrayList<ShortcutInfo>(shortcutInfoList.size)
            for (shortcutInfo in shortcutInfoList) {
                shortcuts.add(shortcutInfo.toShortcutInfo())
            }
            updateDynamicShortcuts(shortcuts)
        } else {
            false
        }
    }

    companion object {
        fun create(context: Context): ShortcutHelper {
            return ShortcutHelper(context)
        }

        fun isShortcutSupported(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
        }

        fun initShortcuts(context: Context): Boolean {
            val helper = create(context)

            // These IDs stay fixed between runs so that the update path can match the shortcuts
            // already published.
            val shortAddOne = ShortcutInfoCompat.Builder(context, "dynamic_add_one")
                    .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_shortcut_add))
                    .setShortLabel(context.getString(R.string.add_one))
                    .setLongLabel(context.getString(R.string.add_one))
                    .setDisabledMessage(context.getString(R.string.no_supported))
                    .setIntent(FlashActivity.createIntent(context, "com.velneria.accountbook.action.ADD_ONE"))
                    .build()

            val shortHistory = ShortcutInfoCompat.Builder(context, "dynamic_history")
                    .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_shortcut_history))
                    .setShortLabel(context.getString(R.string.history_fragment_title))
                    .setLongLabel(context.getString(R.string.history_fragment_title))
                    .setDisabledMessage(context.getString(R.string.no_supported))
                    .setIntent(FlashActivity.createIntent(context, "com.velneria.accountbook.action.HISTORY"))
                    .build()

            val shortStatistics = ShortcutInfoCompat.Builder(context, "dynamic_statistics")
                    .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_shortcut_statistics))
                    .setShortLabel(context.getString(R.string.statement_fragment_title))
                    .setLongLabel(context.getString(R.string.statement_fragment_title))
                    .setDisabledMessage(context.getString(R.string.no_supported))
                    .setIntent(FlashActivity.createIntent(context, "com.velneria.accountbook.action.STATISTICS"))
                    .build()

            val shortcutInfoList = arrayListOf(shortAddOne, shortHistory, shortStatistics)

            var init = false
            var update = false
            // Set the shortcuts the first time, otherwise only update the existing ones
            if (helper.getDynamicShortcuts().isNullOrEmpty()) {
                init = helper.setCompatShortcuts(shortcutInfoList)
            } else {
                update = helper.updateCompatShortcuts(shortcutInfoList)
            }
            Logger.log(
                    "${Build.VERSION.RELEASE},${Build.VERSION.SDK_INT},shortcut init:$init , update:$update"
            )
            // Only the result of the first-time set is returned, so a run that merely updates
            // returns false even when the update succeeded. Both outcomes appear in the log line
            // above.
            return init
        }
    }
}
