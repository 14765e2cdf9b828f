/*
 * Formats dates with SimpleDateFormat patterns and turns millisecond durations into zero-padded
 * clock strings. It also builds a relative "N units ago" label, wrapped in a CachDayModal together
 * with the number and unit it was built from.
 */
package com.talmeza.sentencemaster.sm.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeFormatUtils {

    private static final String FORMAT1 = "yyyy-MM-dd";
    private static final String FORMAT2 = "dd/MM/yyyy";
    public static final String FORMAT6 = "hh:mm aa, dd/MM/yyyy";

    private static final String FORMAT3 = "dd MMM";
    private static final String FORMAT4 = "dd-MMM-yyyy";
    private static final String FORMAT5 = "dd/MM/yy";

    public static String formatTime(Date date) {
        return new SimpleDateFormat(FORMAT3).format(date);
    }

    /**
     * Example: 3725000 ms is 3725 s, which gives 01:02:05; hours are not capped, so 100 hours
     * prints 100:00:00.
     */
    static String formatDurationFromMilli_HMS(long milli) {
        long seconds = milli / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /**
     * The modulo drops whole hours, so 3725000 ms gives 02:05, the same as 125000 ms.
     */
    public static String formatDurationFromMilli_MS(long milli) {
        long seconds = milli / 1000;
        return String.format("%02d:%02d", (seconds % 3600) / 60, seconds % 60);
    }

    public static String formatTime(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    static String formatDate(Calendar calendar) {
        return new SimpleDateFormat(FORMAT5).format(calendar.getTime());
    }

    /**
     * Each later check overwrites the earlier result, so the largest matching unit wins: 90
     * minutes fails the minute check and gives hour 1, so "1 hour ago"; 400 days gives month
     * 400/30/12 = 1, so "1 year ago". Returns null when no branch matches, such as under one
     * minute, a future date, or 1080 days and more.
     */
    public static CachDayModal getAgoTimeString(Date date) {


        Calendar calendar = Calendar.getInstance();
        // A date in the future is clamped to zero elapsed time, which leads to a null result.
        long elapsedMs = date.getTime() < calendar.getTimeInMillis() ? calendar.getTimeInMillis() - date.getTime() : 0;
        long val;
        String valString;
        String type = null;
        long minute = elapsedMs / 60000;
        long hour = minute / 60;
        long day = hour / 24;
        // This divides by 360 in total, so the value counts years rather than months.
        long month = day / (long) 30 / (long) 12;

        CachDayModal returnValue = null;
        if (minute > 0 && minute < 60) {
            val = minute;
            type = "minute";
            valString = val + (val > 1 ? " minutes" : " minute") +  " ago";
            returnValue = new CachDayModal(date, val, type, valString);
        }

        if (hour > 0 && hour < 24) {
            val = hour;
            type = "hour";
            valString = val + (val > 1 ? " hours" : " hour") +  " ago";
            returnValue = new CachDayModal(date, val, type, valString);
        }

        if (day > 0 && day < 365) {
            val = day;
            type = "day";
            valString = val + (val > 1 ? " days" : " day") + " ago";
            returnValue = new CachDayModal(date, val, type, valString);
        }

        if (month > 0 && month < 3) {
            val = month;
            type = "year";
            valString = val + (val > 1 ? " years" : " year")+ " ago";
            returnValue = new CachDayModal(date,val, type, valString);
        }

        return returnValue;
    }

    /**
     * Result of getAgoTimeString: textToShow is the phrase to display, while val and unit hold the
     * number and unit it was built from.
     */
    public static class CachDayModal {
        public final String textToShow;
        private final Date date;
        final long val;
        final String unit;
        public CachDayModal(Date date, long val, String unit, String valueString) {
            this.textToShow = valueString;
            this.val = val;
            this.unit = unit;
            this.date = date;
        }

        public Date getDate() {
            return date;
        }
    }
}
