/*
 * Stand-in for MPAndroidChart (not served here): a chart's data sets.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.Arrays;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    /**
     * The data set holding the entry, or null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T getDataSetForEntry(Entry e) {
        for (T set : dataSets) {
            if (((IDataSet) set).getEntryIndex(e) >= 0) {
                return set;
            }
        }
        return null;
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }
}
