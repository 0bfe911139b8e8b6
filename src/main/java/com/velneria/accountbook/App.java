package com.velneria.accountbook;

import android.app.Application;

import com.velneria.accountbook.backup.BackupPrefs;
import com.velneria.accountbook.data.DataManager;
import com.velneria.accountbook.util.ShortcutHelper;
import com.velneria.jizhangshouce.R;

/**
 * The application. It keeps the one instance that the app's classes take their Context from.
 */
public class App extends Application {
    private static App instance;
    /**
     * The application as the screen now showing last loaded it.
     */
    public static App current;

    public static App getInstance() {
        return instance;
    }

    public static App loadCurrent() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, so anything they run that calls getInstance() gets this
        // object rather than null.
        instance = this;
        // The classes that read colours through this context take them from the app's theme.
        setTheme(R.style.AppTheme);
        BackupPrefs.init(this);
        DataManager.getInstance();
        ShortcutHelper.Companion.initShortcuts(this);
    }
}
