package com.velneria.accountbook.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Shows an amount with two decimals, its digits grouped by thousands when isMoneyGroup is on.
 */
public class MoneyFormatter {

    public static String format(double money) {
        String pattern = PreferenceUtils.isMoneyGroup() ? "#,##0.00" : "0.00";
        // US symbols fix the point and comma: 1234.5 shows as "1,234.50", or as "1234.50" without
        // grouping.
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(money);
    }
}
