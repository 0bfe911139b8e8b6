package com.velneria.accountbook.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows icons given as paths: "file:///android_asset/..." for the app's assets, else a file path.
 */
public class ImageLoader {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public static void loadUserIcon(String path, ImageView view) {
        Bitmap bitmap = null;
        if (path != null && path.startsWith(ASSET_PREFIX)) {
            // The prefix is cut off because the asset manager takes paths relative to the assets
            // folder.
            try (InputStream in = view.getContext().getAssets().open(path.substring(ASSET_PREFIX.length()))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Logger.log("icon not found: " + path);
            }
        } else if (path != null) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        // A null path, a missing asset or an undecodable file sets null, which clears the image
        // shown before.
        view.setImageBitmap(bitmap);
    }
}
