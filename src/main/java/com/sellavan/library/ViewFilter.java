/*
 * Single-method predicate that lets a caller decide, per View, whether it is handled.
 */
package com.sellavan.library;

import android.view.View;

public interface ViewFilter {
    /**
     * 决定是否处理此 view
     */
    boolean shouldHandleView(View view);
}
