package com.velneria.accountbook.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * The one loading dialog of the app. It shows after the delay set last, so a quick task shows
 * none, and showing again replaces the one shown.
 */
public class DialogUtil {
    /**
     * Bound to the main looper, so the dialog is always built on the UI thread, whichever thread
     * calls showLoading.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static long delay;
    private static Dialog loading;
    private static Runnable pending;

    public static void setDelay(long millis) {
        delay = millis;
    }

    public static void showLoading(Context context, String message, DialogInterface.OnCancelListener onCancel) {
        // Any dialog that is waiting or shown goes first, so two quick calls still end with one
        // dialog.
        dismissLoading();
        pending = () -> {
            // Cleared before the dialog is built, so from then on dismissLoading only has the
            // shown dialog to close.
            pending = null;
            loading = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setView(new ProgressBar(context))
                    .setOnCancelListener(onCancel)
                    .show();
        };
        // With a delay of 0 the dialog still waits until the current main-thread work has
        // finished.
        handler.postDelayed(pending, delay);
    }

    public static void dismissLoading() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
