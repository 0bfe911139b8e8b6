/*
 * Checks DateHelper's date arithmetic, its parsing of text and its formatting relative to now.
 */
package com.velneria.accountbook.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateHelperTest {

    @Test
    public void addsDaysAndMonthsAcrossEnds() {
        assertEquals("2024-01-01", DateHelper.addDaysAndFormat("2023-12-31", 1, "yyyy-MM-dd"));
        // January 31 plus one month gives February 29 in 2024, so the day is clamped to the
        // month's end instead of rolling into March.
        assertEquals("2024-02-29", DateHelper.addMonthsAndFormat("2024-01-31", 1, "yyyy-MM-dd"));
        assertEquals("2023/11", DateHelper.addMonthsAndFormat("2024-01", -2, "yyyy/MM"));
    }

    @Test
    public void daysBetweenAndUnparsableText() {
        // The later date comes first, and January 1 to March 1 in 2024 is 31 + 29 = 60 days.
        assertEquals(60, DateHelper.daysBetween("2024-03-01", "2024-01-01"));
        // Text that is not in yyyy-MM-dd form parses to the epoch, Date(0), instead of throwing.
        assertEquals(new Date(0), DateHelper.parseDate("2024/01/01"));

        TimeZone zone = TimeZone.getDefault();
        // March 1 to April 1 2024 crosses the US daylight saving start, which has a 23-hour day,
        // yet 31 days is still expected. The finally block restores the default zone for other
        // tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals(31, DateHelper.daysBetween("2024-03-01", "2024-04-01"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void datesFromNow() {
        LocalDate today = LocalDate.now();
        assertEquals(today.getDayOfMonth(), DateHelper.getTodayDayOfMonth());
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")), DateHelper.formatNow("yyyy-MM-dd"));
        assertEquals(today.minusMonths(3).format(DateTimeFormatter.ofPattern("yyyy-MM")),
                DateHelper.formatMonthsFromNow(-3, "yyyy-MM"));
    }
}
