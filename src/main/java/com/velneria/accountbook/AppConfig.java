package com.velneria.accountbook;

/**
 * The app's fixed settings. The servers' addresses can be set as the system properties
 * accountbook.webdav.url and accountbook.update.url, to point the app at other servers.
 */
public class AppConfig {

    public static String getWebDavUrl() {
        // Read on every call, so a property set later takes effect on the next call; while it is
        // unset, the default is returned.
        return System.getProperty("accountbook.webdav.url", "https://dav.jianguoyun.com/");
    }

    public static String getUpdateUrl() {
        return System.getProperty("accountbook.update.url", "https://www.app-update.example/");
    }

    /**
     * The backup folder on the WebDAV server.
     */
    public static String getBackupDir() {
        return "AccountBook";
    }
}
