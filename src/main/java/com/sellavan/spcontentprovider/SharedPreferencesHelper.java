/*
 * Package-private static layer over one private SharedPreferences file named "SPContentProvider",
 * plus a soft-referenced map caching values that put writes or getCachedString reads. put skips
 * the commit when the cache already holds an equal value, and remove and clear drop cache entries
 * along with the file. The plain typed getters read the file directly and bypass the cache. They,
 * contains, put and remove treat a null Context as having no file and return the default or do
 * nothing.
 */
package com.sellavan.spcontentprovider;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

class SharedPreferencesHelper {

  /**
   * The garbage collector may drop the whole map under memory pressure; readers check for a
   * cleared reference and putCache builds a new map, so the loss only costs re-reading the file.
   */
  private static SoftReference<Map<String, Object>> cache;//缓存

  static float getFloat(Context context, String key, float defaultValue) {
    SharedPreferences preferences = getPreferences(context);
    return preferences == null ? defaultValue : preferences.getFloat(key, defaultValue);
  }

  static int getInt(Context context, String key, int defaultValue) {
    SharedPreferences preferences = getPreferences(context);
    return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
  }

  static long getLong(Context context, String key, long defaultValue) {
    SharedPreferences preferences = getPreferences(context);
    return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
  }

  private static Object getCached(String key) {
    if (cache != null) {
      Map<String, Object> map = cache.get();
      if (map != null) {
        return map.get(key);
      }
    }
    return null;
  }

  /**
   * Here defaultValue is a type name that readValue uses to pick the getter, not a fallback. The
   * result is always text built with "" + value: true gives "true", 5 gives "5", and a missing key
   * gives "null".
   */
  static synchronized String getCachedString(Context context, String key, String defaultValue) {
    Object value = getCached(key);
    if (value != null) return "" + value;

    // A miss caches whatever readValue returned, null included; getCached cannot tell a stored
    // null from absence, so a missing key is re-read from the file on every call.
    value = readValue(context, key, defaultValue);
    putCache(key, value);
    return "" + value;
  }

  private static void clearCache() {
    if(cache != null){
      Map<String, Object> map = cache.get();
      if (map != null) {
        map.clear();
      }
    }
  }

  static synchronized void clear(Context context) {
    if(cache != null && cache.get() != null) {
      cache.get().clear();
    }
    SharedPreferences.Editor editor = getPreferences(context).edit();
    editor.clear();
    editor.commit();
    clearCache();
  }

  static synchronized <T> void put(Context context, String key, T object) {
    SharedPreferences preferences = getPreferences(context);
    if (preferences == null) return;

    // An equal cached copy skips both edit and commit, e.g. putting Integer 3 twice writes once
    // unless the soft reference was cleared between; a value held only in the file is written
    // again.
    if (object.equals(getCached(key))) return;//缓存值一致不处理

    SharedPreferences.Editor editor = preferences.edit();

    // Only Boolean, String, Integer, Long and Float are written; these classes are unrelated, so
    // at most one of the ifs matches.
    if (object instanceof Boolean) editor.putBoolean(key, ((Boolean) object));
    if (object instanceof String) editor.putString(key, (String) object);
    if (object instanceof Integer) editor.putInt(key, ((Integer) object));
    if (object instanceof Long) editor.putLong(key, (Long) object);
    if (object instanceof Float) editor.putFloat(key, (Float) object);

    editor.commit();
    putCache(key, object);
  }

  /**
   * Creates the map when none exists or the soft reference was cleared, then stores the entry; its
   * callers are synchronized, so it runs under the class lock.
   */
  private static void putCache(String key, Object object) {
    Map<String, Object> map;
    if(cache == null){
      map = new HashMap<>();
      cache = new SoftReference<>(map);
    } else {
      map = cache.get();
      if (map == null) {
        cache = new SoftReference<>(map = new HashMap<>());
      }
    }
    map.put(key, object);
  }

  static boolean contains(Context context, String key) {
    SharedPreferences preferences = getPreferences(context);
    return preferences != null && preferences.contains(key);
  }

  static boolean getBoolean(Context context, String key, boolean defaultValue) {
    SharedPreferences preferences = getPreferences(context);
    return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
  }

  static String getString(Context context, String key, String defaultValue) {
    SharedPreferences preferences = getPreferences(context);
    return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
  }

  static Map<String, ?> getAll2(Context context) {
    return getPreferences(context).getAll();
  }

  static synchronized void remove(Context context, String key) {
    // The cache entry goes before the null-Context check, so it is dropped even when there is no
    // file to edit.
    if(cache != null && cache.get() != null) {
      cache.get().remove(key);
    }
    SharedPreferences preferences = getPreferences(context);
    if (preferences == null) return;

    SharedPreferences.Editor editor = preferences.edit();
    editor.remove(key);
    editor.commit();
  }

  private static SharedPreferences getPreferences(Context context) {
    return context == null ? null : context.getSharedPreferences("SPContentProvider", Context.MODE_PRIVATE);
  }

  /**
   * An absent key returns null before the tag is examined, so the 0, false and null fallbacks
   * below never apply to it. Tags match ignoring case, e.g. "INT" reads through getInt;
   * "string_set" reads through getString, and an unknown tag returns null.
   */
  private static Object readValue(Context context, String key, String defaultValue) {
    if (!contains(context, key)) return null;

    if (defaultValue.equalsIgnoreCase("string")) {
      return getString(context, key, null);
    }else if (defaultValue.equalsIgnoreCase("boolean")) {
      return getBoolean(context, key, false);
    }else if (defaultValue.equalsIgnoreCase("int")) {
      return getInt(context, key, 0);
    }else if (defaultValue.equalsIgnoreCase("long")) {
      return getLong(context, key, 0L);
    }else if (defaultValue.equalsIgnoreCase("float")) {
      return getFloat(context, key, 0.0F);
    }else if (defaultValue.equalsIgnoreCase("string_set")){
      return getString(context, key, null);
    }
    return null;
  }
}
