/*
 * Stand-in for MPAndroidChart (not served here): the chart view, holding its data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.widget.FrameLayout;

import com.github.mikephil.charting.data.ChartData;

/**
 * Concrete here, unlike MPAndroidChart, where Chart is abstract.
 */
public class Chart<T extends ChartData<?>> extends FrameLayout {
    private T data;

    public Chart(Context context) {
        super(context);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
