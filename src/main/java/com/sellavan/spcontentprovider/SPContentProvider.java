package com.sellavan.spcontentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * Serves SharedPreferencesHelper to SPHelper, so every process of the app reads and writes the
 * same values. A URI is content://authority/type/key: getType answers the value as text ("null"
 * when there is none), update stores ContentValues' "value", delete removes the key.
 */
public class SPContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        List<String> path = uri.getPathSegments();
        // Segment 0 is the type and segment 1 the key; a URI with fewer than two segments throws
        // IndexOutOfBoundsException.
        return SharedPreferencesHelper.getCachedString(getContext(), path.get(1), path.get(0));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The type segment is not read; the object in "value" is passed on as it is, and one row
        // is reported whatever put did.
        SharedPreferencesHelper.put(getContext(), uri.getPathSegments().get(1), values.get("value"));
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SharedPreferencesHelper.remove(getContext(), uri.getPathSegments().get(1));
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }
}
