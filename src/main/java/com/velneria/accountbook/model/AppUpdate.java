/*
 * Maps channel names to AppVersion entries and resolves the version for a given channel. The
 * Object-typed overrides check the runtime type first, so a non-String key or non-AppVersion value
 * yields null, false or the default without touching the map. The typed overloads and getKeys,
 * getValues, getEntries and getSize go straight to HashMap. getVersion looks up the channel first
 * and then the Official entry.
 */
package com.velneria.accountbook.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AppUpdate extends HashMap<String, AppVersion> {
    /**
     * Returns false for any non-String key, e.g. containsKey(1L) is false without a lookup.
     */
    @Override
    public final boolean containsKey(Object key) {
        return key instanceof String && super.containsKey((String) key);
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public boolean containsValue(AppVersion value) {
        return super.containsValue(value);
    }

    @Override
    public final boolean containsValue(Object value) {
        return value instanceof AppVersion && super.containsValue((AppVersion) value);
    }

    @Override
    public final Set<Map.Entry<String, AppVersion>> entrySet() {
        return super.entrySet();
    }

    public AppVersion get(String key) {
        return super.get(key);
    }

    @Override
    public final AppVersion get(Object key) {
        return key instanceof String ? super.get((String) key) : null;
    }

    public Set getEntries() {
        return super.entrySet();
    }

    public Set getKeys() {
        return super.keySet();
    }

    public AppVersion getOrDefault(String key, AppVersion defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    @Override
    public final AppVersion getOrDefault(Object key, AppVersion defaultValue) {
        return (key instanceof String ? super.getOrDefault((String) key, defaultValue) : defaultValue);
    }

    public int getSize() {
        return super.size();
    }

    public Collection getValues() {
        return super.values();
    }

    /**
     * Requires a non-null channel. Falls back to the Official entry and throws
     * NullPointerException when neither is present, so it never returns null.
     */
    public final AppVersion getVersion(String channel) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        AppVersion version = super.get(channel);
        // 找不到对应渠道时使用官方渠道的版本
        if (version == null) {
            version = super.get("Official");
        }
        if (version == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return version;
    }

    /**
     * keySet, size and values route through getKeys, getSize and getValues, which call super, so
     * the pairs never recurse into each other.
     */
    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    public AppVersion remove(String key) {
        return super.remove(key);
    }

    @Override
    public final AppVersion remove(Object key) {
        return (key instanceof String ? super.remove((String) key) : null);
    }

    /**
     * Both key and value must have the expected types; otherwise nothing is removed and false is
     * returned.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        return (!(key instanceof String) || !(value instanceof AppVersion) ? false : super.remove((String) key, (AppVersion) value));
    }

    public boolean remove(String key, AppVersion value) {
        return super.remove(key, value);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<AppVersion> values() {
        return getValues();
    }
}
