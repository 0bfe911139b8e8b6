/*
 * Checks LunarCalendar's conversion from solar to lunar dates, returned packed as year * 10000 +
 * month * 100 + day. It also checks the formatted text, the leap month and the year's stem-branch
 * name.
 */
package com.velneria.accountbook.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class LunarCalendarTest {

    @Test
    public void solarDatesBecomeLunarDates() {
        // 2024-02-10 is the lunar new year, so it converts to 20240101.
        assertEquals(20240101, LunarCalendar.solarToLunar(2024, 2, 10));
        assertEquals(20230815, LunarCalendar.solarToLunar(2023, 9, 29));
        assertEquals("农历 正月初一 春节", LunarCalendar.formatLunar(2024, 2, 10));
    }

    @Test
    public void summerDatesInADaylightSavingZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Under a daylight saving zone, 2024-07-01 must still give lunar month 5, day 26, so
            // the clock shift must not move the day count.
            assertEquals(20240526, LunarCalendar.solarToLunar(2024, 7, 1));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void leapMonthsAndYearNames() {
        // 2023 has a leap second month: 2023-03-22 is its first day.
        assertEquals(2, LunarCalendar.getLeapMonth(2023));
        assertEquals("农历 闰二月初一 ", LunarCalendar.formatLunar(2023, 3, 22));
        assertEquals("甲辰", LunarCalendar.getYearGanzhi(2024, 2, 10));
        // 2024-02-03 still carries the previous year's name, while 2024-02-10 already carries 甲辰.
        assertEquals("癸卯", LunarCalendar.getYearGanzhi(2024, 2, 3));
    }
}
