/*
 * Arrow marker for category charts: when an entry carries a StatementListItem it shows the
 * category name, and on a second line the category amount and its share of the total; otherwise it
 * uses the parent's label.
 */
package com.velneria.accountbook.view.marker;

import android.annotation.SuppressLint;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.velneria.accountbook.model.StatementListItem;
import com.velneria.accountbook.util.MoneyFormatter;

/**
 * 分类标记View
 */
@SuppressLint("ViewConstructor")
public final class CategoryMarkerView<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ArrowMarkerView<T> {

    public CategoryMarkerView(Chart<T> chart) {
        super(chart);
    }

    @Override
    protected CharSequence getContent(Entry e, Highlight highlight) {
        final Object tag = e.getData();
        if (tag instanceof StatementListItem) {
            StatementListItem item = (StatementListItem) tag;
            String moneyOfCategory = MoneyFormatter.format(item.getMoneyOfCategory());
            // Share as a percentage, e.g. 25 of 200 gives 12.5, which is formatted like money.
            double perTotal = item.getMoneyOfCategory() / item.getMoneyOfAll() * 100;
            String perTotalStr = MoneyFormatter.format(perTotal);
            return item.getCategoryName() + "\n" + moneyOfCategory + "(" + perTotalStr + "%)";
        }

        return super.getContent(e, highlight);
    }
}
