/*
 * Linear layout manager whose smooth scrolls use CustomSmoothScroller, so each animated scroll to
 * a position lasts at most its time cap.
 */
package com.velneria.accountbook.view.rv.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velneria.accountbook.view.rv.manager.scroll.CustomSmoothScroller;

public final class LinearCustomDurationLayoutManager extends LinearLayoutManager {
    /**
     * Only the four-argument constructor exists, which is the one RecyclerView uses when a layout
     * manager is named in layout XML.
     */
    public LinearCustomDurationLayoutManager(Context context,
                                             AttributeSet attrs,
                                             int defStyleAttr,
                                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CustomSmoothScroller customSmoothScroller = new CustomSmoothScroller(recyclerView.getContext());
        customSmoothScroller.setTargetPosition(position);
        startSmoothScroll(customSmoothScroller);
    }
}
