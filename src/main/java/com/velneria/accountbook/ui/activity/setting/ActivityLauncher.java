package com.velneria.accountbook.ui.activity.setting;

import android.content.Context;
import android.content.Intent;

/**
 * Opens one screen; other screens reach it through its launcher.
 */
public final class ActivityLauncher {
    private final Class<?> screen;

    /**
     * Package-private, so only screens in this package can make a launcher for themselves.
     */
    ActivityLauncher(Class<?> screen) {
        this.screen = screen;
    }

    public void start(Context context) {
        context.startActivity(new Intent(context, screen));
    }
}
