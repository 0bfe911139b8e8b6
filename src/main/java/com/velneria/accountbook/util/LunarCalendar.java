/*
 * Converts between Gregorian dates and Chinese lunar dates and builds display text with month and
 * day names, festivals and solar terms. Lunar month lengths and leap months come from bit fields
 * in lunarInfo, one entry per year from 1900, and conversions count days from 1900-01-31, which
 * solarToLunar maps to lunar 1900/1/1. Solar term days are estimated from a fixed 1900 base
 * instant plus an average year length and per-term minute offsets. Lunar dates pass between
 * methods packed as year*10000 + month*100 + day, and a leap month keeps the number of the month
 * it follows.
 */
package com.velneria.accountbook.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LunarCalendar {
    private static final String[] monthNames = { "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊" };

    private static final long[] lunarInfo = new long[] { 19416L, 19168L, 42352L, 21717L, 53856L, 55632L, 21844L, 22191L, 39632L, 21970L,
            19168L, 42422L, 42192L, 53840L, 53845L, 46415L, 54944L, 44450L, 38320L, 18807L, 18815L, 42160L, 46261L,
            27216L, 27968L, 43860L, 11119L, 38256L, 21234L, 18800L, 25958L, 54432L, 59984L, 27285L, 23263L, 11104L,
            34531L, 37615L, 51415L, 51551L, 54432L, 55462L, 46431L, 22176L, 42420L, 9695L, 37584L, 53938L, 43344L,
            46423L, 27808L, 46416L, 21333L, 19887L, 42416L, 17779L, 21183L, 43432L, 59728L, 27296L, 44710L, 43856L,
            19296L, 43748L, 42352L, 21088L, 62051L, 55632L, 23383L, 22176L, 38608L, 19925L, 19152L, 42192L, 54484L,
            53840L, 54616L, 46400L, 46752L, 38310L, 38335L, 18864L, 43380L, 42160L, 45690L, 27216L, 27968L, 44870L,
            43872L, 38256L, 19189L, 18800L, 25776L, 29859L, 59984L, 27480L, 23232L, 43872L, 38613L, 37600L, 51552L,
            55636L, 54432L, 55888L, 30034L, 22176L, 43959L, 9680L, 37584L, 51893L, 43344L, 46240L, 47780L, 44368L,
            21977L, 19360L, 42416L, 20854L, 21183L, 43312L, 31060L, 27296L, 44368L, 23378L, 19296L, 42726L, 42208L,
            53856L, 60005L, 54576L, 23200L, 30371L, 38608L, 19195L, 19152L, 42192L, 53430L, 53855L, 54560L, 56645L,
            46496L, 22224L, 21938L, 18864L, 42359L, 42160L, 43600L, 45653L, 27951L, 44448L, 19299L, 37759L, 18936L,
            18800L, 25776L, 26790L, 59999L, 27424L, 42692L, 43759L, 37600L, 53987L, 51552L, 54615L, 54432L, 55888L,
            23893L, 22176L, 42704L, 21972L, 21200L, 43448L, 43344L, 46240L, 46758L, 44368L, 21920L, 43940L, 42416L,
            21168L, 45683L, 26928L, 29495L, 27296L, 44368L, 19285L, 19311L, 42352L, 21732L, 53856L, 59752L, 54560L,
            55968L, 27302L, 22239L, 19168L, 43476L, 42192L, 53584L, 62034L, 54560L };

    private static final String[] lunarFestivals = { "0101 春节", "0115 元宵", "0505 端午", "0707 七夕", "0715 中元", "0730 地藏", "0815 中秋", "0909 重阳", "1208 腊八",
            "1223 小年", "0100 除夕" };
    private static final String[] solarFestivals = { "0101 元旦", "0214 情人", "0308 妇女", "0312 植树", "0401 愚人", "0501 劳动", "0504 青年", "0512 护士", "0601 儿童",
            "0701 建党", "0801 建军", "0910 教师", "1001 国庆", "1224 平安", "1225 圣诞" };
    private static final String[] solarTerms = { "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露",
            "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至" };

    private static final String[] heavenlyStems = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" }; // 天干
    private static final String[] earthlyBranches = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };

    /**
     * 根据给定的公历年份与月份，返回当月2个节气的日期：第一个节气的日*100+第二个节气的日
     */
    public static int getTermDaysPacked(int year, int month) {
        // Each month has two terms, so month 1 uses term indexes 0 and 1; days 6 and 21 would pack
        // as 621.
        month = (month - 1) * 2;
        return getSolarTermDay(year, month) * 100 + getSolarTermDay(year, month + 1);
    }

    /**
     * 相差多少天
     */
    public static int daysBetween(int y, int m, int d, int y2, int m2, int d2) {
        int nDay = 0;
        // Parses in the default time zone, so both dates share the same offset apart from daylight
        // saving shifts.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        try {
            Date smdate = sdf.parse(y + "年" + m + "月" + d + "日");
            Date bdate = sdf.parse(y2 + "年" + m2 + "月" + d2 + "日");
            // Whole days, rounded, so an hour gained or lost to daylight saving does not count. A
            // parse failure leaves the result at 0.
            nDay = (int) Math.round((bdate.getTime() - smdate.getTime()) / (24 * 3600 * 1000.0));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return nDay;
    }

    private static final String getGanzhi(int goff) {
        // One running index drives both cycles: 36 gives stem 36 % 10 = 6 (庚) and branch 36 % 12 =
        // 0 (子), the pair used for 1900.
        return heavenlyStems[goff % 10] + earthlyBranches[goff % 12];
    }

    public static String getYearGanzhi(int y, int m, int d) {
        int eg = y - 1900 + 36;// 取值是每年的天干地支顺序
        // The year changes at term index 2 (立春) in February, not on January 1, so dates in January
        // or early February take the previous year's pair.
        int ch = getSolarTermDay(y, 2);
        if (m > 2 || (m == 2 && d >= ch)) {// 立春之后
            eg += 0;
        } else {// 立春之前算上一年
            eg += -1;
        }

        return getGanzhi(eg);
    }

    /**
     * 农历显示，如：农历 六月初四 大暑
     */
    public static String formatLunarDate(long datetimeLong) {
        // Formats the millisecond value in the default time zone, so the calendar day depends on
        // where the code runs.
        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
        sdf.applyPattern("yyyyMMdd");

        String date = sdf.format(datetimeLong);
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(4, 6));
        int day = Integer.parseInt(date.substring(6, 8)); // 日
        return formatLunar(year, month, day);
    }

    /**
     * 农历转公历
     */
    public static Calendar toCalendar(int y, int m, int d, boolean isLeapOnly) {
        int nTheDate = 0, k, baseDate;
        baseDate = 0;
        /** 求该日期到1900年1月31日相差天数 */
        for (k = 0; k < (y - 1900); k++) {// 算出之前各年的天数
            baseDate += getYearDays(k + 1900);
        }

        for (k = 1; k < m; k++) {// 算出之前各月的天数
            baseDate += getMonthDays(y, k);
        }

        // The leap month follows its ordinary month, so it only adds days when m is later than the
        // leap month's number.
        if (getLeapMonth(y) != 0 && m > getLeapMonth(y)) {// 月份在闰月之后
            baseDate += getLeapMonthDays(y);// 算出本年闰月的天数
        }

        if (isLeapOnly) { // 闰月：再加上该月的天数
            // With isLeapOnly the ordinary month m is skipped as well, landing on the leap month
            // that follows it.
            baseDate = baseDate + getMonthDays(y, m);
        }

        nTheDate = baseDate + d - 1;

        // Only the date fields are reset, so the returned Calendar keeps the current time of day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, 1900);
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 31);
        c.add(Calendar.DAY_OF_MONTH, nTheDate);
        return c;
    }

    /**
     * 农历某年某月的天数
     */
    public static int getMonthDays(int y, int m) {
        // Month m reads bit 0x10000 >> m, so month 1 uses 0x8000 and month 12 uses 0x10; a set bit
        // means 30 days.
        if ((lunarInfo[y - 1900] & (0x10000 >> m)) == 0) {
            return 29;
        } else {
            return 30;
        }
    }

    public static String getDayName(int day) {
        String[] cn1 = new String[] { "初", "十", "廿", "卅" };
        String[] cn2 = new String[] { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };
        String cn = "";
        // Expects day 1 to 30: 10 gives 初十, 11 gives 十一, 21 gives 廿一, while 20 and 30 are written
        // out whole.
        if (day == 20) {
            cn = "二十";
        } else if (day == 30) {
            cn = "三十";
        } else {
            cn = cn1[(day - 1) / 10] + cn2[(day - 1) % 10];
        }
        return cn;
    }

    public static String getFestivalName(int year, int month, int day) { // 取节日或节气
        // solarToLunar runs three times here; each call gives the same packed value, split into
        // year, month and day.
        int nYear = solarToLunar(year, month, day) / 10000;
        int nMonth = solarToLunar(year, month, day) % 10000 / 100;
        int nDay = solarToLunar(year, month, day) - nYear * 10000 - nMonth * 100;
        // IS TODAY LFestival?
        for (String lunarFestival : lunarFestivals) {
            String sDay1 = lunarFestival.split(" ")[0];
            String sFestivalName1 = lunarFestival.split(" ")[1];
            String sMonth = nMonth + "";
            String sDay = nDay + "";
            if (nMonth < 10) {
                sMonth = "0" + nMonth;
            }
            if (nDay < 10) {
                sDay = "0" + nDay;
            }
            String sDay2 = sMonth + sDay;
            // The last day of the twelfth month, the eve of the new year, is listed as day 00 of
            // the first.
            if (nMonth == 12 && nDay == getMonthDays(nYear, 12)) {
                sDay2 = "0100";
            }
            if (sDay1.trim().equals(sDay2.trim())) {
                return sFestivalName1;
            }
        }

        for (int j = 0; j < solarFestivals.length; j++) {
            // Before 1893 the scan ends; a year cutoff at an index skips only that entry.
            if (year < 1893) {
                break;
            }
            if (j + 3 == solarFestivals.length && year < 1999) {
                continue;
            }
            if (j + 6 == solarFestivals.length && year < 1942) {
                continue;
            }
            if (j + 10 == solarFestivals.length && year < 1949) {
                continue;
            }
            if (j == 19 && year < 1921) {
                continue;
            }
            if (j == 20 && year < 1933) {
                continue;
            }
            if (j == 22 && year < 1976) {
                continue;
            }

            String sDay1 = solarFestivals[j].split(" ")[0];
            String sFestivalName1 = solarFestivals[j].split(" ")[1];
            String sDay2 = month + "";
            String sDay3 = day + "";
            if (month < 10) {
                sDay2 = "0" + month;
            }
            if (day < 10) {
                sDay3 = "0" + day;
            }
            sDay2 += sDay3;
            if (sDay1.trim().equals(sDay2.trim())) {
                return sFestivalName1;
            }
        }
        // 今日是否是节气
        int termDays = getTermDaysPacked(year, month);
        if (day == termDays / 100) {
            return solarTerms[(month - 1) * 2];
        }
        if (day == termDays % 100) {
            return solarTerms[(month - 1) * 2 + 1];
        }
        return "";
    }

    public static int getLeapMonthDays(int y) { // 取农历闰月的天数
        if (getLeapMonth(y) != 0) {
            // Leap month length comes from the low four bits of the following year's entry:
            // non-zero means 30 days.
            if ((lunarInfo[y - 1899] & 0xf) != 0) {
                return 30;
            } else {
                return 29;
            }
        } else {
            return 0;
        }
    }

    /**
     * 第m个节气（从小寒起）在当月的日期
     */
    private static int getSolarTermDay(int y, int m) {
        // 各节气距小寒的分钟数
        final int[] yearTerms = { 0, 21208, 42467, 63836, 85337, 107014, 128867, 150921, 173149, 195551, 218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494, 397447, 419210, 440795,
                462224, 483532, 504758 };
        Calendar c = Calendar.getInstance();
        // The base instant is 1900-01-06 02:05 local time; the term day is read back in the
        // default time zone too.
        c.set(1900, 0, 6, 2, 5, 0);
        Date baseDate = c.getTime();// 1900年1月6日小寒
        long offset = yearTerms[m] * 60000L;// 时间差毫秒值
        // Adds one average year in milliseconds per year after 1900, plus the term's minute offset
        // converted to milliseconds.
        double nTheDate = 3.15569259747E10 * (y - 1900) + offset;// 3.15569259747E10 一年的毫秒值
        long theDate = (long) (baseDate.getTime() + nTheDate);
        Date d = new Date(theDate);
        c.setTime(d);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 阳历转阴历
     */
    public static int solarToLunar(int y, int m, int d) {
        int nTheDate, lunarYear, lunarMonth, lunarDay, daysOfMonth;
        int i, daysOfYear, k;
        boolean isLeap = false;
        nTheDate = daysBetween(1900, 1, 31, y, m, d); // 求该日期到1900年1月31日相差天数
        // Subtracts whole lunar years until the count reaches zero or below; a negative remainder
        // means the date lies inside the last year taken, so that year is restored. The scan stops
        // at 2100.
        for (i = 1900, daysOfYear = 0; i < 2100 && nTheDate > 0; i++) {
            daysOfYear = getYearDays(i);
            nTheDate -= daysOfYear;
        }
        if (nTheDate < 0) {
            nTheDate += daysOfYear;
            i--;
        }
        lunarYear = i;
        k = getLeapMonth(lunarYear); // 计算农历闰月
        for (i = 1, daysOfMonth = 0; i < 13 && nTheDate > 0; i++) {
            // 闰月
            if (k > 0 && i == k + 1 && !isLeap) {
                i--;
                isLeap = true;
                daysOfMonth = getLeapMonthDays(lunarYear);
            } else {
                daysOfMonth = getMonthDays(lunarYear, i);
            }
            if (isLeap && i == k + 1) {
                isLeap = false;
            }
            nTheDate -= daysOfMonth;
        }
        // An exact fit right after the leap month belongs to month k+1, not to the leap month, so
        // i is stepped back to k+1.
        if (nTheDate == 0 && k > 0 && i == k + 1 && !isLeap) {
            i--;
        }
        if (nTheDate < 0) {
            nTheDate += daysOfMonth;
            i--;
        }
        lunarMonth = i;
        // The remainder is zero-based, so a remainder of 0 is day 1.
        lunarDay = nTheDate + 1;
        return lunarYear * 10000 + lunarMonth * 100 + lunarDay;
    }

    public static int getLeapMonth(int y) { // 取农历闰的是几月
        long leapMonth = lunarInfo[y - 1900] & 0xf;
        // A low nibble of 0xf is treated as no leap month, the same as 0.
        return (int) (leapMonth == 0xf ? 0 : leapMonth);
    }

    public static String formatLunar(int year, int month, int day) {

        int nYear = solarToLunar(year, month, day) / 10000;
        int nMonth = solarToLunar(year, month, day) % 10000 / 100;
        int nDay = solarToLunar(year, month, day) - nYear * 10000 - nMonth * 100;
        String sYear = getYearGanzhi(year, month, day) + "年";
        String sCal = "农历 ";

        // Re-converts the lunar date as an ordinary month; if that lands in a different Gregorian
        // month than the input, the input must be in the leap month. Calendar.MONTH is zero-based,
        // hence +1.
        sCal += toCalendar(nYear, nMonth, nDay, false).get(Calendar.MONTH) + 1 == month ? "" : "闰";
        sCal += monthNames[(nMonth - 1) % 12] + "月";

        sCal += getDayName(nDay) + " ";

        getSolarTermDay(year, 2);

        sCal += getFestivalName(year, month, day);
        return sCal;
    }

    /**
     * 农历年的总天数
     */
    public static int getYearDays(int y) {
        // 348 is twelve 29-day months; each of the twelve month bits, 0x8000 down to 0x10, adds
        // one day, and leap month days come on top.
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            sum += (lunarInfo[y - 1900] & i) != 0 ? 1 : 0;
        }
        return sum + getLeapMonthDays(y);
    }
}
