/*
 * Stand-in for MPAndroidChart (not served here): the view drawn over a chart at a
 * highlighted value. It holds its inflated layout, measures and lays itself out when its content
 * is refreshed, and draws itself at an offset from the value's point.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private final MPPointF offset = new MPPointF();
    private Chart<?> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart<?> chart) {
        this.chart = chart;
    }

    public Chart<?> getChartView() {
        return chart;
    }

    public MPPointF getOffset() {
        return offset;
    }

    /**
     * Returns the offset unchanged, unlike MPAndroidChart, which shifts it to keep the marker
     * inside the chart.
     */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return offset;
    }

    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF at = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + at.x, posY + at.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
