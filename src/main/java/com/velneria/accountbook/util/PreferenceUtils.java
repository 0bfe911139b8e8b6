/*
 * Reads and writes the app's display toggles and the budget-month start day in the application's
 * default SharedPreferences, with one string key per setting. Every getter fetches the preferences
 * again through App.getInstance(), so the application must exist before any call. Every boolean
 * setter goes through put, which saves with apply. When a key is missing, the pay account and the
 * weekday are shown, every other toggle is off, and the day limit is 1.
 */
package com.velneria.accountbook.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velneria.accountbook.App;

/**
 * The app's display and behaviour settings, kept in the default SharedPreferences.
 */
public class PreferenceUtils {
    private static final String COLORFUL = "colorful";
    private static final String WEEK_VIEW = "week_view";
    private static final String V2 = "v2";
    private static final String SHOW_PAY_ACCOUNT = "show_pay_account";
    private static final String SHOW_WEEK = "show_week";
    private static final String TRANSFER_ON_HOME = "transfer_on_home";
    private static final String MONEY_GROUP = "money_group";
    private static final String USE_WHEEL_PICKER = "use_wheel_picker";
    private static final String DAY_LIMIT = "day_limit";

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    }

    private static void put(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value, but a failed disk write is not reported to
        // the caller.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean isColorfulEnabled() {
        return preferences().getBoolean(COLORFUL, false);
    }

    public static void setColorfulEnabled(boolean enabled) {
        put(COLORFUL, enabled);
    }

    public static boolean isWeekViewEnabled() {
        return preferences().getBoolean(WEEK_VIEW, false);
    }

    public static void setWeekViewEnabled(boolean enabled) {
        put(WEEK_VIEW, enabled);
    }

    public static boolean isV2Enabled() {
        return preferences().getBoolean(V2, false);
    }

    public static void setV2Enabled(boolean enabled) {
        put(V2, enabled);
    }

    public static boolean isShowPayAccount() {
        // Unlike most toggles this defaults to true, so the pay account is shown until it is
        // turned off.
        return preferences().getBoolean(SHOW_PAY_ACCOUNT, true);
    }

    public static void setShowPayAccount(boolean show) {
        put(SHOW_PAY_ACCOUNT, show);
    }

    public static boolean isShowWeek() {
        // Also defaults to true, and isShowDate reads it as well.
        return preferences().getBoolean(SHOW_WEEK, true);
    }

    public static void setShowWeek(boolean show) {
        put(SHOW_WEEK, show);
    }

    /**
     * Whether the record list's day headers show the weekday.
     */
    public static boolean isShowDate() {
        // Has no key of its own: it reads SHOW_WEEK, so setShowWeek changes both getters.
        return isShowWeek();
    }

    public static boolean isTransferOnHome() {
        return preferences().getBoolean(TRANSFER_ON_HOME, false);
    }

    public static void setTransferOnHome(boolean show) {
        put(TRANSFER_ON_HOME, show);
    }

    public static boolean isMoneyGroup() {
        return preferences().getBoolean(MONEY_GROUP, false);
    }

    public static void setMoneyGroup(boolean group) {
        put(MONEY_GROUP, group);
    }

    public static boolean isUseWheelPicker() {
        return preferences().getBoolean(USE_WHEEL_PICKER, false);
    }

    public static void setUseWheelPicker(boolean use) {
        put(USE_WHEEL_PICKER, use);
    }

    /**
     * The day of the month on which a budget month starts.
     */
    public static int getDayLimit() {
        // Stored as an int, so a boolean written under this key would make getInt throw
        // ClassCastException; with no value stored the month starts on day 1.
        return preferences().getInt(DAY_LIMIT, 1);
    }
}
