/*
 * Tests two chart markers over a 1000 x 1000 chart that holds one data set built here. The data
 * set finds an entry's index by its position in a list and colours it from SLICE_COLORS at that
 * index. ArrowMarkerView shows "label:amount" in the highlighted slice's colour and shifts its box
 * to stay inside the chart. CategoryMarkerView shows a StatementListItem's category, amount and
 * share, or only the value for an entry without an item.
 */
package com.velneria.accountbook.view.marker;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.velneria.accountbook.model.StatementListItem;
import com.velneria.jizhangshouce.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarkerViewTest {
    private static final int[] SLICE_COLORS = {0xffe53935, 0xff1e88e5};

    private static IDataSet<Entry> dataSet(String label, List<Entry> entries) {
        return new IDataSet<Entry>() {
            @Override
            public String getLabel() {
                return label;
            }

            @Override
            public int getColor() {
                return 0xff43a047;
            }

            @Override
            public int getColor(int index) {
                // Indexes SLICE_COLORS by entry index, so only two entries can have colours.
                return SLICE_COLORS[index];
            }

            @Override
            public int getEntryIndex(Entry e) {
                return entries.indexOf(e);
            }

            @Override
            public float getValueTextSize() {
                return 1f;
            }
        };
    }

    private static Chart<ChartData<IDataSet<Entry>>> chart(IDataSet<Entry> set) {
        Chart<ChartData<IDataSet<Entry>>> chart = new Chart<>(RuntimeEnvironment.getApplication());
        chart.setData(new ChartData<>(set));
        // Laying out the chart gives it the bounds that the marker's box is kept within.
        chart.layout(0, 0, 1000, 1000);
        return chart;
    }

    @Test
    public void arrowMarkerShowsLabelAmountAndSliceColourAndPlacesItsBox() {
        PieEntry food = new PieEntry(25.5f, "餐饮", null);
        PieEntry rent = new PieEntry(1000f, "房租", null);
        ArrowMarkerView<ChartData<IDataSet<Entry>>> marker = new ArrowMarkerView<>(chart(dataSet("支出", Arrays.asList(food, rent))));
        // Highlight(0, 1) selects rent, entry 1. The text is its label and its value to two
        // decimals, coloured SLICE_COLORS[1].
        marker.refreshContent(rent, new Highlight(0, 1));
        TextView text = marker.findViewById(R.id.tv);
        assertEquals("房租:1000.00", text.getText().toString());
        assertEquals(SLICE_COLORS[1], text.getCurrentTextColor());

        float width = marker.getWidth();
        float height = marker.getHeight();
        // Near the top-left corner the box sits at x offset 0 and y offset 40, so it is drawn
        // right of and below the point.
        MPPointF nearTopLeft = marker.getOffsetForDrawingAtPoint(10, 10);
        assertEquals(0, nearTopLeft.x, 0);
        assertEquals(40, nearTopLeft.y, 0);
        // With room on every side the box is centred on the point (-width / 2) and drawn above it,
        // offset by its height plus 40 plus 4.
        MPPointF middle = marker.getOffsetForDrawingAtPoint(500, 800);
        assertEquals(-width / 2, middle.x, 0);
        assertEquals(-height - 40 - 4, middle.y, 0);
        // At x 995, 5 pixels from the right edge, the box shifts left by its full width so that it
        // ends at the point.
        assertEquals(-width, marker.getOffsetForDrawingAtPoint(995, 800).x, 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void atTheBoxsHeightAboveThePointTheArrowPointsUpAtIt() {
        PieEntry food = new PieEntry(25.5f, "餐饮", null);
        ArrowMarkerView<ChartData<IDataSet<Entry>>> marker = new ArrowMarkerView<>(chart(dataSet("支出", Arrays.asList(food))));
        marker.refreshContent(food, new Highlight(0, 0));
        // A posY of height + 40 still gives a y offset of +40, so the box sits below the point.
        // The first drawn path then has its top at posY + 10, which is the arrow pointing up at
        // the point.
        float posY = marker.getHeight() + 40;
        List<RectF> shapes = new ArrayList<>();
        // Records the bounds of each drawn path instead of painting it. The NATIVE graphics mode
        // makes Path.computeBounds use real graphics code.
        marker.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                shapes.add(bounds);
            }
        }, 500, posY);
        assertEquals(posY + 40, posY + marker.getOffsetForDrawingAtPoint(500, posY).y, 0);
        assertEquals(posY + 10, shapes.get(0).top, 0);
    }

    @Test
    public void categoryMarkerShowsTheCategoryAmountAndShare() {
        StatementListItem item = new StatementListItem();
        item.setCategoryName("餐饮");
        item.setMoneyOfCategory(25);
        item.setMoneyOfAll(200);
        // The item holds 25 of 200, so the share is 25 / 200 = 12.50%.
        Entry entry = new Entry(25f, item);
        // An entry with null data is expected to show only its value, "7.00".
        Entry plain = new Entry(7f, null);
        CategoryMarkerView<ChartData<IDataSet<Entry>>> marker = new CategoryMarkerView<>(chart(dataSet("", Arrays.asList(entry, plain))));
        marker.refreshContent(entry, new Highlight(0, 0));
        assertEquals("餐饮\n25.00(12.50%)", ((TextView) marker.findViewById(R.id.tv)).getText().toString());
        marker.refreshContent(plain, new Highlight(0, 1));
        assertEquals("7.00", ((TextView) marker.findViewById(R.id.tv)).getText().toString());
    }
}
