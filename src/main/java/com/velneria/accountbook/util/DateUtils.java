package com.velneria.accountbook.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates; the app's plain date text is "yyyy-MM-dd".
 */
public class DateUtils {
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String formatDate(Date date) {
        return formatDateWithPattern(date, DATE_PATTERN);
    }

    /**
     * Returns null for text that is not a "yyyy-MM-dd" date.
     */
    public static Date parseDate(String text) {
        return parseDateWithPattern(text, DATE_PATTERN);
    }

    /**
     * Today in the device's default time zone, as "yyyy-MM-dd" text.
     */
    public static String getToday() {
        return formatDate(new Date());
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        // A new SimpleDateFormat on each call, because one shared instance is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Returns null for text that does not match the pattern.
     */
    public static Date parseDateWithPattern(String text, String pattern) {
        // Null text gives null instead of reaching parse, which would throw.
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * A new Calendar set to now, in the default time zone and locale.
     */
    public static Calendar getNowCalendar() {
        return Calendar.getInstance();
    }
}
