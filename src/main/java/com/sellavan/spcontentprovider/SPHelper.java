package com.sellavan.spcontentprovider;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import java.util.List;

public class SPHelper {
    
    /**
     * Set by init to the application context and read by every accessor; it stays null until init
     * runs, which is exactly what checkInitialized tests.
     */
    public static Context context;
    /**
     * Found by buildBaseUri on first use and reused afterwards; while no matching provider is
     * found it stays null, so the lookup repeats on later calls.
     */
    private static String authority;

    /**
     * 从缓存中读取指定key的Float值
     *
     * @param key
     * @param def    找不到值时返回的值
     * @return
     */
    public static float getFloat(String key, float def){
        // The string from getType is the stored value itself; a null result or the literal text
        // "null" means no value and yields def, while non-numeric text makes Float.parseFloat
        // throw NumberFormatException.
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(buildBaseUri(context)+"/float/" + key);
        String type = contentResolver.getType(uri);
        if (type == null || type.equals("null")) {
            return def;
        }
        else {
            return Float.parseFloat(type);
        }
    }

    /**
     * 从缓存中读取指定key的int值
     *
     * @param key
     * @param def    找不到值时返回的值
     * @return
     */
    public static int getInt(String key, int def){
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(buildBaseUri(context)+"/int/" + key);
        String type = contentResolver.getType(uri);
        if (type == null || type.equals("null")){
            return def;
        }
        else {
            return Integer.parseInt(type);
        }
    }
    /**
     * 从缓存中读取指定key的long值
     *
     * @param key
     * @param def    找不到值时返回的值
     * @return
     */
    public static long getLong(String key, long def) {
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(buildBaseUri(context)+"/long/" + key);
        String type = contentResolver.getType(uri);

        if (type == null || type.equals("null"))
            return def;
        else {
            return Long.parseLong(type);
        }
    }

    @SuppressWarnings("ResourceType")
    private static String buildBaseUri(Context context) {
        if (authority == null) {
            PackageManager packageManager = context.getPackageManager();
            // Lists providers running in the process named after the package and owned by this
            // app's uid, with no extra flags.
            List<ProviderInfo> list = packageManager.queryContentProviders(context.getPackageName(), android.os.Process.myUid(), 0);
            if(list == null) return null;
            for (ProviderInfo provider : list) {
                // The match is on the fully qualified class name, so renaming or moving
                // SPContentProvider breaks the lookup; the first match wins.
                if (provider.name.equals(SPContentProvider.class.getName())) {
                    authority = provider.authority;
                    break;
                }
            }
            // no matching provider registered
            if (authority == null) return null;
        }
        return "content://" + authority;
    }

    /**
     * 从缓存中读取指定key的String值
     *
     * @param key
     * @param def    找不到值时返回的值
     * @return
     */
    public static String getString(String key, String def) {
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(buildBaseUri(context)+"/string/" + key);
        String type = contentResolver.getType(uri);
        // Because the text is returned as is, a stored string spelled "null" cannot be told apart
        // from a missing one and also yields def.
        if (type == null || type.equals("null")) {
            return def;
        }
        else {
            return type;
        }
    }

    /**
     * Each public get, put and remove reaches this check before touching the resolver; putString
     * does so through remove when the value is null.
     */
    public static void checkInitialized() {
        if (context == null) {
            throw new IllegalStateException("context has not been initialed");
        }
    }

    /**
     *  在 Application 中初始化
     * @param application
     */
    public static void init(Application application){
        context = application.getApplicationContext();
    }

    public static void remove(String key) {
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        // Deletes through the /long/ path for the key, whatever type was written under it.
        Uri uri = Uri.parse(buildBaseUri(context) + "/long/" + key);
        contentResolver.delete(uri, null, null);
    }

    /**
     * The put methods are synchronized on the SPHelper class, so this process issues its writes
     * one at a time; reads take no lock.
     */
    public synchronized static void putBoolean(String key, Boolean value) {
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(buildBaseUri(context)+"/boolean/" + key);
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", value);
        contentResolver.update(uri, contentValues, null, null);
    }

    public synchronized static void putFloat(String key, Float value) {
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(buildBaseUri(context)+"/float/" + key);
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", value);
        contentResolver.update(uri, contentValues, null, null);
    }

    public synchronized static void putInt(String key, Integer value) {
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(buildBaseUri(context)+"/int/" + key);
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", value);
        contentResolver.update(uri, contentValues, null, null);
    }

    public synchronized static void putLong(String key, Long value) {
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(buildBaseUri(context)+"/long/" + key);
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", value);
        contentResolver.update(uri, contentValues, null, null);
    }

    public static boolean getBoolean(String key, boolean def) {
        checkInitialized();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(buildBaseUri(context)+"/boolean/" + key);
        String type = contentResolver.getType(uri);
        if (type == null || type.equals("null")) {
            return def;
        } else {
            // Boolean.parseBoolean never throws: any text other than "true", ignoring case, yields
            // false, so unlike the numeric getters a malformed string still returns a value.
            return Boolean.parseBoolean(type);
        }
    }

    public synchronized static void putString(String key, String value) {
        // A null value is never sent; it becomes remove(key) instead.
        if (value == null) {
            remove(key);
        } else {
            checkInitialized();
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = Uri.parse(buildBaseUri(context)+"/string/" + key);
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", value);
            contentResolver.update(uri, contentValues, null, null);
        }
    }
}
