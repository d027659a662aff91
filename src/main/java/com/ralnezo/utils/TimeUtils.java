/*
 * Converts between millisecond timestamps, Date objects and display strings. Every formatter is
 * created inside its own call with the default time zone and locale, so the methods share no
 * state. getRecentTimeSpanByNow, getAge and getAgeDetail compare their input against the current
 * clock. The parsing helpers differ on failure: parse and getAge declare exceptions, while
 * getMonthDays and getTimeStamp print the error and return 0.
 */
package com.ralnezo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeUtils {

    /**
     * 获取刚刚，xx分钟前，xx小时前，xx天前，距离今天越久，时间单位越大
     */
    public static String getRecentTimeSpanByNow(final long fmtTime) {
        // Worked trace: a span of 90,000 ms fails the 1-second and 1-minute checks, passes the
        // 1-hour check, and gives 90000 / 60000 = 1, "1分钟前". A future time makes span negative and
        // returns "刚刚". Months here count as 30 days, and years as 12 such months, or 360 days.
        long span = System.currentTimeMillis() - fmtTime;
        if (span < 1000) {
            return "刚刚";
        } else if (span < 1000 * 60) {
            return String.format(Locale.getDefault(), "%d秒前", span / 1000);
        } else if (span < 1000 * 60 * 60) {
            return String.format(Locale.getDefault(), "%d分钟前", span / (1000 * 60));
        } else if (span < 1000 * 60 * 60 * 24) {
            return String.format(Locale.getDefault(), "%d小时前", span / (1000 * 60 * 60));
        } else if (span < 1000L * 60 * 60 * 24 * 30) {
            return String.format(Locale.getDefault(), "%d天前", span / (1000 * 60 * 60 * 24));
        } else if (span < 1000L * 60 * 60 * 24 * 30 * 12) { // 一年前
            return String.format(Locale.getDefault(), "%d月前", span / (1000L * 60 * 60 * 24 * 30));
        } else if (span > 1000L * 60 * 60 * 24 * 30 * 12) {
            return String.format(Locale.getDefault(), "%d年前", span / (1000L * 60 * 60 * 24 * 30 * 12));
        } else {
            return String.format("%tF", fmtTime);
        }
    }

    public static int formatTimeYear(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // format accepts the long as a Number of milliseconds, and the four-digit year text, taken
        // in the default time zone, is turned back into an int.
        return Integer.valueOf(format.format(time));
    }

    public static int formatTimeMonth(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return Integer.valueOf(format.format(time));
    }

    public static String formatTimeDifference(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(time);
    }

    public static String formatTimeDifference6(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(time);
    }

    public static String formatTimeDifference3(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(time);
    }

    public static String formatTimeDifference4(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(time);
    }

    public static String formatTimeDifference2(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        return format.format(time);
    }

    public static Date parse(String timeStr) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Only the leading yyyy-MM-dd text has to parse, and anything after it is ignored; a
        // ParseException reaches the caller.
        return sdf.parse(timeStr);
    }

    public static String formatTimeDifference5(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(time);
    }

    public static String formatTimeDifference7(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);
    }

    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the difference of years and subtracts one when this year's birthday has not
        // come yet, either in a later month or later in the same month. Example: today is month 3
        // day 10 and the birth was month 3 day 15 four years back, giving 4 - 1 = 3.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    public static String getAgeDetail(String birthday) {
        // 去掉时间部分，只保留 yyyy-MM-dd
        int index = birthday.indexOf(" ");
        if (index != -1) {
            birthday = birthday.substring(0, index);
        }
        String[] arr = birthday.split("-");
        //Calendar中的月份是0~11
        GregorianCalendar targetDay = new GregorianCalendar(Integer.valueOf(arr[0]), Integer.valueOf(arr[1]) - 1, Integer.valueOf(arr[2]));

        Calendar cal = Calendar.getInstance();

        //日期之差
        int day = cal.get(Calendar.DAY_OF_MONTH) - targetDay.get(Calendar.DAY_OF_MONTH);
        // The written month is converted to a 0-based index, so the two months are compared on the
        // same scale.
        int month = cal.get(Calendar.MONTH) - targetDay.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR) - targetDay.get(Calendar.YEAR);
        // A negative day difference borrows one month and adds the length of the month before the
        // current one. Example: today is day 5, the birth day is 20, and the previous month has 30
        // days, so day becomes -15 + 30 = 15 and month drops by one.
        if (day < 0) {
            month -= 1;
            cal.add(Calendar.MONTH, -1);//得到上一个月
            day = day + cal.getActualMaximum(Calendar.DAY_OF_MONTH);//一月的最大天数 和上月第几天相加得到上月天数
        }
        // A negative month wraps into 0 to 11 by borrowing a year; for example, -2 becomes 10 and
        // year drops by 1.
        if (month < 0) {
            month = (month + 12);
            month = month % 12;
            year--;
        }
        StringBuffer s = new StringBuffer();
        if (year > 0) {
            s.append(year + "年");
        }
        if (month > 0) {
            s.append(month);
        }

        // "今日出生" is appended only when all three differences are zero.
        if (year == 0 && month == 0 && day == 0)
            s.append("今日出生");
        return String.valueOf(s);
    }

    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // Integer division truncates toward zero, so 36 hours gives 1, and date2 before date1
        // gives a negative count.
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 3600 * 24));
    }

    public static int getMonthDays(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        Calendar c = Calendar.getInstance();
        int days = 0;

        try {
            // Parsing the year and month as yyyyMM yields the first day of that month; the minimum
            // day is 1, so days ends as the month's maximum, for example 29 for February of a leap
            // year. The parser is lenient by default, so month 13 rolls into January of the next
            // year.
            c.setTime(sdf.parse(String.format("%04d", year)+String.format("%02d", month)));

            days = c.getActualMaximum(Calendar.DATE);
            days = days - c.getActualMinimum(Calendar.DATE) + 1;
        } catch (ParseException e) {
            // On a parse failure days stays 0.
            e.printStackTrace();
        }

        return days;
    }

    public static long getTimeStamp(String time,String mode){
        // An invalid pattern makes this constructor throw IllegalArgumentException, which is not
        // caught here; only a parse failure returns 0.
        SimpleDateFormat sdf = new SimpleDateFormat(mode);
        long timeStamp = 0;

        try {
            Date date = sdf.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            timeStamp = c.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStamp;
    }
}
