/*
 * Stand-in for MPAndroidChart (not served here): which value of which data set is
 * highlighted.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int dataSetIndex;
    private final int dataIndex;

    public Highlight(int dataSetIndex, int dataIndex) {
        this.dataSetIndex = dataSetIndex;
        this.dataIndex = dataIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public int getDataIndex() {
        return dataIndex;
    }
}
