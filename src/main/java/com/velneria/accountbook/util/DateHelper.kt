/*
 * Offers date helpers for "today", month offsets, day offsets and day differences, working on date
 * text that `parseDate` turns into a `Date` based on the text's length. On API 26 and up the "now"
 * helpers use `java.time.LocalDate`, and below that they go through `DateUtils`. The offset
 * helpers parse the given text, shift it on a `Calendar` and format it again. Text that can't be
 * parsed becomes epoch zero instead of raising an error.
 */
package com.velneria.accountbook.util

import android.os.Build
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object DateHelper {
    // Parse patterns, keyed by the length of the text they apply to
    private val patternsByLength = mapOf(
            4 to listOf("yyyy"),
            7 to listOf("yyyy-MM"),
            10 to listOf("yyyy-MM-dd"))

    @JvmStatic
    @Suppress("deprecation")
    fun getTodayDayOfMonth(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.now().dayOfMonth
        } else {
            DateUtils.getNowCalendar().get(Calendar.DAY_OF_MONTH)
        }
    }

    @JvmStatic
    fun daysBetween(dateFrom: String, dateTo: String): Long {
        // Absolute difference in whole days, rounded so that an hour gained or lost to daylight
        // saving does not count, and argument order doesn't matter. A date that fails to parse
        // counts as epoch zero and gives a very large result, not an error.
        return Math.round(abs(parseDate(dateFrom).time - parseDate(dateTo).time) / (24 * 60 * 60 * 1000.0))
    }

    @JvmStatic
    @Suppress("deprecation")
    fun formatMonthsFromNow(offset: Int, pattern: String): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.now().run {
                // An offset of zero takes the `minusMonths(0)` branch, which leaves the date
                // unchanged. Month shifts clamp the day, so Jan 31 plus 1 gives Feb 28 or 29.
                if (offset > 0) plusMonths(offset.toLong()) else minusMonths(abs(offset).toLong())
            }.format(DateTimeFormatter.ofPattern(pattern))
        } else {
            val calendar = DateUtils.getNowCalendar()
            calendar.add(Calendar.MONTH, offset)
            DateUtils.formatDateWithPattern(calendar.time, pattern)
        }
    }

    @JvmStatic
    @Suppress("deprecation")
    fun formatNow(pattern: String): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // `LocalDate` carries no time fields, so a pattern with hours or minutes throws on
            // this branch.
            LocalDate.now().format(DateTimeFormatter.ofPattern(pattern))
        } else {
            DateUtils.formatDateWithPattern(DateUtils.getNowCalendar().time, pattern)
        }
    }

    @JvmStatic
    fun addDaysAndFormat(originDate: String, offset: Int, pattern: String): String {
        return DateUtils.getNowCalendar().run {
            time = parseDate(originDate)
            // `DAY_OF_YEAR` carries over the year boundary: "2023-12-31" plus 1 gives 2024-01-01.
            add(Calendar.DAY_OF_YEAR, offset)
            DateUtils.formatDateWithPattern(time, pattern)
        }
    }

    @JvmStatic
    fun addMonthsAndFormat(originDate: String, offset: Int, pattern: String): String {
        return DateUtils.getNowCalendar().run {
            time = parseDate(originDate)
            // The day is clamped to the target month's length: "2024-01-31" plus 1 gives
            // 2024-02-29.
            add(Calendar.MONTH, offset)
            DateUtils.formatDateWithPattern(time, pattern)
        }
    }

    @JvmStatic
    fun parseDate(text: String): Date {
        val formatter = DateFormat.getInstance() as SimpleDateFormat
        // `forEach` is inline, so the `return` inside it leaves `parseDate` itself on the first
        // successful parse. The formatter is lenient by default, so "2024-13" parses to January
        // 2025.
        patternsByLength[text.length]?.forEach {
            formatter.applyPattern(it)
            try {
                return formatter.parse(text)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return Date(0)
    }
}
