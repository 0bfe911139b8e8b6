package com.velneria.accountbook.util;

import android.util.Log;

/**
 * The app's debug log.
 */
public class Logger {
    private static final String TAG = "AccountBook";

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        // Logs at debug level, under "AccountBook" unless a tag is given.
        Log.d(tag, message);
    }
}
