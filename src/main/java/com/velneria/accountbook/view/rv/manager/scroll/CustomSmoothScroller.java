/*
 * Smooth scroller with the default speed whose per-distance scroll time is capped at 100 ms, so
 * long jumps still finish quickly.
 */
package com.velneria.accountbook.view.rv.manager.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.velneria.accountbook.util.Logger;

public final class CustomSmoothScroller extends LinearSmoothScroller {
    public CustomSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        Logger.log("calculateTimeForScrolling:" + dx);
        // Example: if the default time for dx is 250 ms, 100 is returned; shorter times pass
        // through unchanged.
        return Math.min(100, super.calculateTimeForScrolling(dx));
    }
}
