package com.velneria.accountbook;

/**
 * The app's fixed settings.
 */
public class AppConfig {

    /**
     * The backup folder on the WebDAV server.
     */
    public static String getBackupDir() {
        return "AccountBook";
    }
}
