/*
 * Checks that MoneyFormatter shows two decimals and adds thousands separators only after
 * PreferenceUtils.setMoneyGroup(true).
 */
package com.velneria.accountbook.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyFormatterTest {

    @Test
    public void groupsDigitsOnlyWhenTheSettingIsOn() {
        assertEquals("1234567.50", MoneyFormatter.format(1234567.5));
        PreferenceUtils.setMoneyGroup(true);
        assertEquals("1,234,567.50", MoneyFormatter.format(1234567.5));
        // -12.345 is expected to appear as "-12.35".
        assertEquals("-12.35", MoneyFormatter.format(-12.345));
    }
}
