package com.velneria.accountbook.views.adapter;

import lihb.library.wheelview.WheelView;

/**
 * A wheel of numbers; the type says which (1 year, 2 month, 3 day) and so the unit shown.
 */
public class NumericWheelAdapter extends WheelView.WheelAdapter {
    private static final String[] UNITS = {"", "年", "月", "日"};
    private final int type;

    public NumericWheelAdapter(int type) {
        this.type = type;
    }

    @Override
    public CharSequence getItemText(int position) {
        // Type 0 or any value outside 1 to 3 shows the bare number, without a unit.
        return super.getItemText(position) + (type > 0 && type < UNITS.length ? UNITS[type] : "");
    }
}
