/*
 * Shows short toasts through the application context, from a string resource resolved with
 * getString or from ready text.
 */
package com.velneria.accountbook.util;

import android.widget.Toast;

import com.velneria.accountbook.App;

/**
 * Shows short messages.
 */
public class ToastUtil {

    public static void show(int textRes) {
        show(App.getInstance().getString(textRes));
    }

    public static void show(CharSequence text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
