/*
 * Static accessors that read and write backup settings and credentials through SPHelper, one fixed
 * key string per setting. init forwards the Application to SPHelper.init, and every other method
 * is a single SPHelper put or get. Each getter passes its own default, which callers see until the
 * matching setter has stored a value, so a setter and its getter stay linked only by sharing the
 * same key string.
 */
package com.velneria.accountbook.backup;

import android.app.Application;

import com.sellavan.spcontentprovider.SPHelper;

/**
 * Desc 备份设置内部数据
 */
public final class BackupPrefs {

    /**
     * Private constructor, because the class holds no instance state and is used only through its
     * static methods.
     */
    private BackupPrefs() {
    }

    public static final void init(Application application) {
        SPHelper.init(application);
    }

    public static final void setJgyCredentials(String account, String password) {
        SPHelper.putString("KEY_JGY_ACCOUNT", account);
        SPHelper.putString("KEY_JGY_PASSWORD", password);
    }

    /**
     * Returns a two-element array with the account at index 0 and the password at index 1; an
     * entry is null when nothing has been stored under its key.
     */
    public static final String[] getJgyCredentials() {
        String account = SPHelper.getString("KEY_JGY_ACCOUNT", (String) null);
        String password = SPHelper.getString("KEY_JGY_PASSWORD", (String) null);
        return new String[]{account, password};
    }

    public static final void setBackupSpace(float backupSpace) {
        SPHelper.putFloat("KEY_BACKUP_SPACE", Float.valueOf(backupSpace));
    }

    public static final void setOnlyBackupOnWifi(boolean onlyBackupOnWifi) {
        SPHelper.putBoolean("KEY_ONLY_BACKUP_ON_WIFI", Boolean.valueOf(onlyBackupOnWifi));
    }

    public static final void setAutoBackup(boolean isAutoBackup) {
        SPHelper.putBoolean("KEY_AUTO_BACKUP", Boolean.valueOf(isAutoBackup));
    }

    public static final void setAutoBackupType(int type) {
        SPHelper.putInt("KEY_AUTO_BACKUP_TYPE", Integer.valueOf(type));
    }

    public static final void setLastAutoBackupTime(long lastAutoBackupTime) {
        SPHelper.putLong("KEY_LAST_AUTO_BACKUP_TIME", Long.valueOf(lastAutoBackupTime));
    }

    /**
     * Defaults to 0 when no type has been stored.
     */
    public static final int getAutoBackupType() {
        return SPHelper.getInt("KEY_AUTO_BACKUP_TYPE", 0);
    }

    public static final void setBackupTrigger(int trigger) {
        SPHelper.putInt("KEY_BACKUP_TRIGGER", Integer.valueOf(trigger));
    }

    public static final boolean isAutoBackup() {
        return SPHelper.getBoolean("KEY_AUTO_BACKUP", false);
    }

    public static final void setTryAgainAfterBackupFail(boolean tryAgain) {
        SPHelper.putBoolean("KEY_TRY_AGAIN_AFTER_BACKUP_FAIL", Boolean.valueOf(tryAgain));
    }

    public static final void setTotalChange(int totalChange) {
        SPHelper.putInt("KEY_TOTAL_CHANGE", Integer.valueOf(totalChange));
    }

    public static final void setLastBackupTime(long time) {
        SPHelper.putLong("KEY_LAST_BACKUP_TIME", Long.valueOf(time));
    }

    public static final void setNotifyAfterBackup(boolean notifyAfterBackup) {
        SPHelper.putBoolean("KEY_NOTIFY_AFTER_BACKUP", Boolean.valueOf(notifyAfterBackup));
    }

    public static final boolean isOnlyBackupOnWifi() {
        return SPHelper.getBoolean("KEY_ONLY_BACKUP_ON_WIFI", false);
    }

    /**
     * Defaults to true when unset, as isNotifyAfterBackup does, while the Wi-Fi-only and
     * auto-backup flags default to false.
     */
    public static final boolean isTryAgainAfterBackupFail() {
        return SPHelper.getBoolean("KEY_TRY_AGAIN_AFTER_BACKUP_FAIL", true);
    }

    /**
     * -1 means no time has been stored yet.
     */
    public static final long getLastAutoBackupTime() {
        return SPHelper.getLong("KEY_LAST_AUTO_BACKUP_TIME", -1L);
    }

    /**
     * Also -1 when nothing has been stored.
     */
    public static final int getTotalChange() {
        return SPHelper.getInt("KEY_TOTAL_CHANGE", -1);
    }

    public static final boolean isNotifyAfterBackup() {
        return SPHelper.getBoolean("KEY_NOTIFY_AFTER_BACKUP", true);
    }

    /**
     * Falls back to 168 until setBackupSpace has stored a value.
     */
    public static final float getBackupSpace() {
        return SPHelper.getFloat("KEY_BACKUP_SPACE", 168f);
    }

    /**
     * Falls back to 100 until setBackupTrigger has stored a value.
     */
    public static final int getBackupTrigger() {
        return SPHelper.getInt("KEY_BACKUP_TRIGGER", 100);
    }
}
