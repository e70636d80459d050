/*
 * Builds date strings and month facts from java.util.Calendar: zero-padded year-month-day and
 * day/month/year text, a weekday label, the last day of a month and the weekday a month starts on.
 * Month arguments are 1-based and are shifted to Calendar's 0-based months.
 */
package com.welnevan.admin.utils;

import java.util.Calendar;

public class TimeUtils {

    /**
     * 格式化时间 (<10 时添加前缀0)
     *
     * @param time
     */
    public static String formatTime(int time) {
        String str;
        // Pads on the left only: 7 gives 07, 12 stays 12, and 123 keeps all three digits.
        if (time > 9) {
            str = String.valueOf(time);
        } else {
            str = "0" + time;
        }
        return str;
    }

    /**
     * @param calendar
     * @return 日期转字符串
     */
    public static String getDate(Calendar calendar) {
        String dateString = "";
        if (calendar != null) {
            // MONTH is 0-based, hence the +1. A month field of 0 with day 5 gives year-01-05, and
            // a null calendar yields an empty string.
            dateString = calendar.get(Calendar.YEAR) + "-" +
                    formatTime(calendar.get(Calendar.MONTH) + 1) + "-" +
                    formatTime(calendar.get(Calendar.DAY_OF_MONTH));
        }
        return dateString;
    }

    /**
     * @param calendar
     * @return 用于页面显示。eg: 10/01/2017
     */
    public static String getDateDisplay(Calendar calendar) {
        String dateString = "";
        if (calendar != null) {
            dateString = formatTime(calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    formatTime(calendar.get(Calendar.MONTH) + 1) + "/" +
                    calendar.get(Calendar.YEAR);
        }
        return dateString;
    }

    /**
     * @param calendar
     * @return 周几
     */
    public static String getDayOfWeek(Calendar calendar) {
        // Calendar numbers Sunday as 1. Monday (2) has no case, so it falls to the default and
        // keeps this starting label.
        String week = "週一";
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week = "週日";
                break;
            case 3:
                week = "週二";
                break;
            case 4:
                week = "週三";
                break;
            case 5:
                week = "週四";
                break;
            case 6:
                week = "週五";
                break;
            case 7:
                week = "週六";
                break;
            default:
                break;
        }
        return week;
    }

    /**
     * 规定年份，规定月份这个月最后一天
     *
     * @param year
     * @param month
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar time = Calendar.getInstance();
        // The instance keeps the current time of day, and the day field is overwritten before any
        // field is recomputed. This stops a date such as the 31st from spilling into the next
        // month when the target month has 30 days.
        time.set(Calendar.YEAR, year);
        // 注意：月份值要减去1，Calendar 的月份为 0~11
        time.set(Calendar.MONTH, month - 1);
        // 设为该月第一天
        time.set(Calendar.DATE, 1);
        // 日期回滚一天，也就是最后一天
        time.roll(Calendar.DATE, -1);
        // roll changes only the day field and wraps from 1 back to the month's end without
        // touching the month, so month 4 gives 30.
        return time.get(Calendar.DATE);
    }

    /**
     * @param year
     * @param month
     * @return 规定年份，规定月份这个月第一天是周几
     */
    public static int getWeekDay(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
        // 注意：月份值要减去1，Calendar 的月份为 0~11
        time.set(Calendar.MONTH, month - 1);
        // 设为该月的第一天
        time.set(Calendar.DAY_OF_MONTH, 1);
        // Shifts Calendar's 1 to 7 (Sunday first) down to 0 to 6. A month starting on Sunday
        // returns 0, and one starting on Saturday returns 6.
        return time.get(Calendar.DAY_OF_WEEK) - 1;
    }

}
