/*
 * Draws a chart marker as a filled, outlined box with an arrow pointing at the highlighted value,
 * with the text and colours taken from the highlighted entry's data set. The base class calls
 * refreshContent, which runs applyContent to pick lineColor, fillColor and the label before the
 * base class lays out the view. draw then builds the outline in marker-local coordinates, shifts
 * it by getOffsetForDrawingAtPoint, fills and strokes it, and draws the inflated layout on top.
 * draw and getOffsetForDrawingAtPoint use the same vertical test and the same three horizontal
 * cases, so the box and the arrow tip always agree.
 */
package com.velneria.accountbook.view.marker;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.velneria.accountbook.util.MoneyFormatter;
import com.velneria.jizhangshouce.R;

@SuppressLint("ViewConstructor")
public class ArrowMarkerView<T extends ChartData<? extends IDataSet<? extends Entry>>> extends MarkerView {
    /**
     * Border and text colour, set by applyContent and read by the next draw call.
     */
    protected int lineColor;
    /**
     * Box background, derived from lineColor in applyContent so the coloured text stays readable
     * on it.
     */
    protected int fillColor;

    protected TextView textView;

    public ArrowMarkerView(Chart<T> chart) {
        super(chart.getContext(), R.layout.view_simple_marker);
        setChartView(chart);
        textView = findViewById(R.id.tv);
    }

    /**
     * Builds "name:value", where name is the data set label or, for a pie slice, the slice label;
     * an empty name gives the formatted value alone.
     */
    protected CharSequence getContent(Entry e, Highlight highlight) {
        IDataSet dataSet = getChartView().getData().getDataSetForEntry(e);
        // If the entry cannot be found in any data set, the set is looked up by the highlight's
        // data set index instead.
        if (dataSet == null) {
            dataSet = getChartView().getData().getDataSetByIndex(highlight.getDataSetIndex());
        }
        String name = dataSet.getLabel();
        if (e instanceof PieEntry) {
            name = ((PieEntry) e).getLabel();
        }
        String y = MoneyFormatter.format(e.getY());
        return TextUtils.isEmpty(name) ? y : String.format("%s:%s", name, y);
    }

    /**
     * Contrast ratio that the fill must reach against lineColor; subclasses can override it.
     */
    protected float getMinContrastBodyText() {
        return 4.5f;
    }

    protected void applyContent(Entry e, Highlight highlight) {
        IDataSet dataSet = getChartView().getData().getDataSetForEntry(e);
        if (dataSet == null) {
            dataSet = getChartView().getData().getDataSetByIndex(highlight.getDataSetIndex());
        }

        lineColor = dataSet.getColor();
        if (e instanceof PieEntry) {
            // getEntryIndex can return -1 when the entry is not found, so the highlight's data
            // index is tried next; a pie slice uses its own colour from that index.
            int index = dataSet.getEntryIndex(e);
            if (index < 0) {
                index = highlight.getDataIndex();
            }
            if (index >= 0) {
                lineColor = dataSet.getColor(index);
            }
        }

        {
            // calculateMinimumAlpha is called with the series color, a fixed white or black and the
            // contrast ratio; when the white result differs from plain white, the fill is built
            // from white, otherwise from black.
            int dynamicWhite = ColorUtils.calculateMinimumAlpha(lineColor, Color.WHITE,
                    getMinContrastBodyText());
            int dynamicBlack = ColorUtils.calculateMinimumAlpha(lineColor, Color.BLACK,
                    getMinContrastBodyText());
            fillColor = (dynamicWhite != Color.WHITE)
                    ? ColorUtils.setAlphaComponent(Color.WHITE, dynamicWhite)
                    : ColorUtils.setAlphaComponent(Color.BLACK, dynamicBlack);
        }

        textView.setText(getContent(e, highlight));

        textView.setTextColor(lineColor);
        // The larger of the caption dimension and the data set's value text size is used; both are
        // in pixels, which is why the size is applied with COMPLEX_UNIT_PX.
        float textSize = Math.max(
                getContext().getResources().getDimensionPixelSize(R.dimen.text_caption_size),
                dataSet.getValueTextSize());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Outline stroke width in pixels; getOffsetForDrawingAtPoint also subtracts it when the box
     * sits above the point.
     */
    protected float getStokeWidth() {
        return 4.0f;
    }

    /**
     * Arrow length in pixels, counted from the box edge.
     */
    protected float getArrowSize() {
        return 40.0f;
    }

    /**
     * Gap left between the arrow tip and the point: the tip reaches arrowSize minus this value (40
     * - 10 = 30 px) past the box edge.
     */
    protected float getCircleOffset() {
        return 10.0f;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Paint circlePaint = new Paint();
        circlePaint.setStrokeWidth(getStokeWidth());
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setColor(lineColor);

        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        ViewGroup chart = getChartView();
        float markerWidth = getWidth();
        float markerHeight = getHeight();

        MPPointF off = getOffsetForDrawingAtPoint(posX, posY);

        int saveId = canvas.save();

        Path path;
        // Near the top there is no room above the point, so the arrow is cut into the top edge and
        // points upward.
        if (posY <= markerHeight + getArrowSize()) {
            path = new Path();
            path.moveTo(0, 0);
            // Near the right edge the box is shifted fully left, so the tip sits at the right
            // corner; in the middle case it is centred, and near the left edge it sits at the left
            // corner.
            if (posX > chart.getWidth() - markerWidth) {
                path.lineTo(markerWidth - getArrowSize(), 0);
                path.lineTo(markerWidth, getCircleOffset() - getArrowSize());
                path.lineTo(markerWidth, 0);
            } else if (posX > markerWidth / 2) {
                path.lineTo(markerWidth / 2 - getArrowSize() / 2, 0);
                path.lineTo(markerWidth / 2, getCircleOffset() - getArrowSize());
                path.lineTo(markerWidth / 2 + getArrowSize() / 2, 0);
            } else {
                path.lineTo(0, getCircleOffset() - getArrowSize());
                path.lineTo(getArrowSize(), 0);
            }
            path.lineTo(markerWidth + 0, 0);
            path.lineTo(markerWidth + 0, markerHeight + 0);
            path.lineTo(0, markerHeight + 0);
        } else {
            // Otherwise the box sits above the point and the arrow leaves the bottom edge,
            // pointing down, with the same three horizontal cases.
            path = new Path();
            path.moveTo(0, 0);
            path.lineTo(markerWidth + 0, 0);
            path.lineTo(markerWidth + 0, markerHeight + 0);
            if (posX > chart.getWidth() - markerWidth) {
                path.lineTo(markerWidth, markerHeight + getArrowSize() - getCircleOffset());
                path.lineTo(markerWidth - getArrowSize(), markerHeight + 0);
            } else if (posX > markerWidth / 2) {
                path.lineTo(markerWidth / 2 + getArrowSize() / 2, markerHeight + 0);
                path.lineTo(markerWidth / 2, markerHeight + getArrowSize() - getCircleOffset());
                path.lineTo(markerWidth / 2 - getArrowSize() / 2, markerHeight + 0);
            } else {
                path.lineTo(getArrowSize(), markerHeight + 0);
                path.lineTo(0, markerHeight + getArrowSize() - getCircleOffset());
            }
            path.lineTo(0, markerHeight + 0);
        }
        path.lineTo(0, 0);

        // Moves the path from marker-local coordinates to the point plus the offset used for the
        // layout.
        path.offset(posX + off.x, posY + off.y);

        // The fill is drawn first so the outline stroke stays visible over it.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, circlePaint);

        // Translating to the same origin draws the layout inside the path; restoreToCount then
        // undoes the translate.
        canvas.translate(posX + off.x, posY + off.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The point returned by getOffset is changed in place and returned.
        MPPointF o = getOffset();

        ViewGroup chart = getChartView();
        float markerWidth = getWidth();
        float markerHeight = getHeight();

        // Example with height 60: posY 80 gives o.y = 40, so the tip lands 10 px below the point;
        // posY 300 gives o.y = -60 - 40 - 4 = -104, so the tip (at 90) lands 14 px above it.
        o.y = posY <= markerHeight + getArrowSize() ? getArrowSize() : -markerHeight - getArrowSize() - getStokeWidth();

        // Example with chart width 1000 and marker width 200: posX 900 gives -200, posX 300 gives
        // -100, and posX 50 gives 0.
        if (posX > chart.getWidth() - markerWidth) {
            o.x = -markerWidth;
        } else if (posX > markerWidth / 2) {
            o.x = -markerWidth / 2;
        } else {
            o.x = 0;
        }

        return o;
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        applyContent(e, highlight);
        super.refreshContent(e, highlight);
    }
}
