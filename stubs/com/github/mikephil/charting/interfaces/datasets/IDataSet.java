/*
 * Stand-in for MPAndroidChart (not served here): a set of entries, with its label and
 * colours.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getColor();

    /**
     * The colour of the entry at that index.
     */
    int getColor(int index);

    /**
     * The index of the entry in this set, or -1.
     */
    int getEntryIndex(T e);

    float getValueTextSize();
}
