package com.velneria.accountbook.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads colours from the current theme.
 */
public class ThemeUtils {

    /**
     * The colour a theme attribute such as R.attr.colorPrimary holds.
     */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // True resolves references, so value holds either a colour resource id or a literal
        // colour.
        context.getTheme().resolveAttribute(attr, value, true);
        // A resource id is looked up through the theme; a literal colour is returned as it is.
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
    }
}
