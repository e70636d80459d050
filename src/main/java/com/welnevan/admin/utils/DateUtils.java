/*
 * Static date helpers built on java.util.Calendar. Each call takes a fresh Calendar instance, sets
 * the fields it needs and reads one field back, so calls share no state. Months passed in are
 * one-based and are shifted to Calendar's zero-based MONTH.
 */
package com.welnevan.admin.utils;

import java.util.Calendar;

public class DateUtils {

    /**
     * 获取当前日期
     * @return Calendar
     */
    public static Calendar getCurrentDate() {
        return Calendar.getInstance();
    }

    /**
     * 获取某月最后一天
     * @param year
     * @param month
     * @return
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1); // Note: zero based!
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling day 1 back by one wraps within the same month without changing MONTH, so the
        // result is that month's last day; month 4 becomes MONTH 3 and gives 30.
        cal.roll(Calendar.DAY_OF_MONTH, -1);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 根据日期获取星期
     * @param date
     * @return
     */
    public static String getWeek(Calendar date) {
        if(date == null) date = Calendar.getInstance();
        String week = "";
        int weekNum = date.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the seven cases cover every
        // value a calendar returns.
        switch (weekNum) {
            case 1:
                week = "星期天";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }

    /**
     * 获取某月第一天星期
     * @param year
     * @param month
     * @return
     */
    public static int getWeekDay(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        // Subtracting one maps Sunday to 0 and Saturday to 6.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
