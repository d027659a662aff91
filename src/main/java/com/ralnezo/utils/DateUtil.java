/*
 * Converts between date strings, epoch-millisecond strings and Date or Calendar values, creating a
 * fresh SimpleDateFormat in most methods; IsToday and IsYesterday instead share a per-thread
 * formatter from getDateFormat. It also builds picker lists of years, months, days, hours, minutes
 * and half-hour slots, and produces readable elapsed or remaining time text. The interval text
 * methods pass two Calendars to getTimeIntervalArray or getTimeLeftIntervalArray, which return
 * year, month, day, hour, minute and second at indices 0 to 5. No formatter sets a time zone, so
 * every conversion uses the device's default zone.
 */
package com.ralnezo.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间工具类
 */
public class DateUtil {
	/**
	 * Holds one SimpleDateFormat per thread, created lazily by getDateFormat. A SimpleDateFormat
	 * instance keeps mutable state while parsing, so it cannot be shared between threads.
	 */
	private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

	/**
	 * 格式化日期为固定格式 如“2014-03-26”
	 *
	 * @param date
	 * @return
	 */
	public static String dateToStr(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * 字符换转日期
	 */
	public static Date strToDate(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The ParsePosition overload returns null instead of throwing when the text does not
		// match. It also ignores characters after the matched prefix, so a trailing time part is
		// accepted and dropped.
		return sdf.parse(str, new ParsePosition(0));
	}

	/**
	 * 字符换转日期
	 */
	public static String strToTime(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date mDate = sdf.parse(str, new ParsePosition(0));
		// The result is the epoch milliseconds of local midnight on the parsed day, written as a
		// decimal string.
		return String.valueOf(mDate.getTime());
	}

	public static String strToTime2(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date mDate = sdf.parse(str, new ParsePosition(0));
		// Same conversion as strToTime, but the time of day down to the second is kept in the
		// returned millis.
		return String.valueOf(mDate.getTime());
	}

	public static String strToTime3(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date mDate = sdf.parse(str, new ParsePosition(0));
		return String.valueOf(mDate.getTime());
	}

	public static String strToTime4(String str) {
		// Same as strToTime2, but the date parts must be separated by dots instead of dashes.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		Date mDate = sdf.parse(str, new ParsePosition(0));
		return String.valueOf(mDate.getTime());
	}


	/**
	 * 预约时间转时间戳
	 *
	 * @param str
	 * @return
	 */
	public static String strAppointmentToTime(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		// Parses slash-separated dates with minute precision; seconds in the result are always
		// zero.
		Date mDate = sdf.parse(str, new ParsePosition(0));
		return String.valueOf(mDate.getTime());
	}

	public static String strTimeToTime(String time) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		Date date = null;
		try {
			// A pattern with only hours and minutes yields that time on the first day of the epoch
			// in the default zone. The returned millis are therefore a time of day shifted by the
			// zone offset; with a UTC zone, "01:30" gives 5400000.
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return String.valueOf(date.getTime());
	}

	public static String strTimeToTime2(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return String.valueOf(date.getTime());
	}

	public static String strDateToTime(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			// A parse failure returns an empty string rather than a formatted value.
			return "";
		}
        // Re-formats the full timestamp, keeping only its hour and minute.
        return format2.format(date);
	}


	public static String strDateToDate(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat format2 = new SimpleDateFormat("MM-dd");
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		// Keeps only the month and day of the parsed timestamp.
		return format2.format(date);
	}

	public static String strDateToStrTime(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		Date date = null;
		try {
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		// Expects dots between date parts and minute precision, and returns epoch millis, or an
		// empty string on failure.
		return String.valueOf(date.getTime());
	}


	public static String time2TimeStr(String str) {

		long mDate = 0;
		try {
			// A non-numeric string leaves mDate at 0, so the epoch instant is formatted instead of
			// throwing. The other timestamp formatters below fall back the same way.
			mDate = Long.parseLong(str);

		} catch (Exception e) {
		}
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

		return sdf.format(new Date(mDate));
	}

	public static String time2AppointmentStr(String str) {

		long mDate = 0;
		try {
			mDate = Long.parseLong(str);

		} catch (Exception e) {
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");

		// Produces the same slash pattern that strAppointmentToTime parses, so the two round-trip
		// at minute precision.
		return sdf.format(new Date(mDate));
	}

	/**
	 * 时间戳转日期串
	 *
	 * @param str
	 * @return
	 */
	public static String time2Str(String str) {
		long mDate = 0;
		try {
			mDate = Long.parseLong(str);

		} catch (Exception e) {
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

		return sdf.format(new Date(mDate));
	}

	/**
	 * 时间戳转 省略-
	 *
	 * @param str
	 * @return
	 */
	public static String timeToStr(String str) {

		long mDate = 0;
		try {
			mDate = Long.parseLong(str);

		} catch (Exception e) {
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		return sdf.format(new Date(mDate));
	}

	/**
	 * 时间戳转 年月日格式
	 */
	public static String timeToStr2(String str) {

		long mDate = 0;
		try {
			mDate = Long.parseLong(str);

		} catch (Exception e) {
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

		return sdf.format(new Date(mDate));
	}

	/**
	 * 时间戳转 月日·时分
	 */
	public static String timeToStr3(String str) {

		long mDate = 0;
		try {
			mDate = Long.parseLong(str);

		} catch (Exception e) {
		}
		SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");

		return sdf.format(new Date(mDate));
	}

	/**
	 * 字符换转时间
	 *
	 * @param str
	 * @return
	 */
	public static Date strToDateShort(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		// Uses the same lenient parse as strToDate, giving a Date on the epoch's first day.
		// getTimes, getNowTimes and compareTwoTime compare these values directly, which works
		// because every side is anchored to that same day.
		return sdf.parse(str, new ParsePosition(0));
	}

	/**
	 * 时间戳转串
	 *
	 * @param str
	 * @return
	 */
	public static String timeToStrLong(String str) {

		long mDate = 0;
		try {
			mDate = Long.parseLong(str);

		} catch (Exception e) {
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return sdf.format(new Date(mDate));
	}

	/**
	 * 时间戳转串
	 *
	 * @param str
	 * @return
	 */
	public static String timeToStr2Long(Long str) {


		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		// The Long argument is unboxed into the Date constructor, so a null argument throws
		// NullPointerException.
		return sdf.format(new Date(str));
	}

	/**
	 * 日期转换成字符串
	 *
	 * @param date
	 * @return str
	 */
	public static String dateToShortStr(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		return format.format(date);
	}

	/**
	 * date2比date1多的天数
	 *
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static int gapCount(Date date1, Date date2) {
		int diffDays = 0;
		Calendar cal1 = Calendar.getInstance();
		// Both calendars are reset to local midnight before subtracting, so only calendar days
		// count. For example, 23:00 on one day and 01:00 two days later give 2, not 1. The
		// division truncates, and the result is negative when date2 is earlier.
		cal1.setTime(date1);
		cal1.set(Calendar.HOUR_OF_DAY, 0);
		cal1.set(Calendar.MINUTE, 0);
		cal1.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		cal2.set(Calendar.HOUR_OF_DAY, 0);
		cal2.set(Calendar.MINUTE, 0);
		cal2.set(Calendar.SECOND, 0);
		cal2.set(Calendar.MILLISECOND, 0);
		diffDays = (int) ((cal2.getTime().getTime() - cal1.getTime().getTime()) / (1000 * 60 * 60 * 24));
		return diffDays;
	}

	/**
	 * date2比date1多的天数
	 *
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static int getGapCount(String str1, String str2) {
		Date date1 = null;
		Date date2 = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date1 = sdf.parse(str1);
			date2 = sdf.parse(str2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If either string fails to parse, its Date stays null and is passed on to gapCount
		// unchanged.
		return gapCount(date1, date2);
	}

	public static int compare_date(String date1, String date2) {

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Returns 1 when date1 is later, -1 when it is earlier, and 0 when they are equal. It
			// also returns 0 when either string fails to parse, because the catch falls through to
			// the final return.
			Date dt1 = df.parse(date1);
			Date dt2 = df.parse(date2);
			if (dt1.getTime() > dt2.getTime()) {
				System.out.println("dt1 在dt2前");
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt1在dt2后");
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return 0;
	}

	/**
	 * 比较两个时间先后
	 *
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static boolean compareTime(Date time1, Date time2) {
		// Returns true only when time1 is strictly later than time2. Any exception, such as one
		// from a null argument, is caught and yields false.
		boolean isLate = false;
		try {
			if (time1.getTime() > time2.getTime()) {
				isLate = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isLate;
	}


	/**
	 * 是否是当天
	 *
	 * @param dateStr
	 * @return
	 * @throws android.net.ParseException
	 */
	public static boolean IsToday(String dateStr)
			throws android.net.ParseException {
		// Matches when the parsed day has the same year and the same day of the year as now. The
		// time of day is ignored because the shared formatter parses only yyyy-MM-dd.
		Calendar today = Calendar.getInstance();
		today.setTime(new Date(System.currentTimeMillis()));

		Calendar yesterday = Calendar.getInstance();
		Date date = null;
		try {
			date = getDateFormat().parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		yesterday.setTime(date);
		// 比较日期是否等于今天
		boolean isYearEqual = yesterday.get(Calendar.YEAR) == today
				.get(Calendar.YEAR);
		boolean isDayEqual = false;
		if (isYearEqual) {
			int todayDiff = yesterday.get(Calendar.DAY_OF_YEAR)
					- today.get(Calendar.DAY_OF_YEAR);
			if (todayDiff == 0)
				isDayEqual = true;
		}

		return isYearEqual && isDayEqual;
	}

	public static SimpleDateFormat getDateFormat() {
		if (null == DateLocal.get()) {
			// Created on the first call from each thread and reused by later calls on that thread.
			DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
		}
		return DateLocal.get();
	}

	/**
	 * 是否是昨天
	 *
	 * @param dateStr
	 * @return
	 * @throws android.net.ParseException
	 */
	public static boolean IsYesterday(String dateStr)
			throws android.net.ParseException {
		Calendar today = Calendar.getInstance();
		today.setTime(new Date(System.currentTimeMillis()));

		Calendar yesterday = Calendar.getInstance();
		Date date = null;
		try {
			date = getDateFormat().parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		yesterday.setTime(date);
		// 比较日期是否等于昨天
		boolean isYearEqual = yesterday.get(Calendar.YEAR) == today
				.get(Calendar.YEAR);
		boolean isDayEqual = false;
		if (isYearEqual) {
			int todayDiff = yesterday.get(Calendar.DAY_OF_YEAR)
					- today.get(Calendar.DAY_OF_YEAR);
			// A day-of-year difference of -1 means the parsed date is the day before today.
			// Because the years must be equal first, a date in the previous year never matches.
			if (todayDiff == -1)
				isDayEqual = true;
		}
		return isYearEqual && isDayEqual;
	}

	static int getMonthLastDay(int year, int month) {
		Calendar time = Calendar.getInstance();
		time.set(Calendar.YEAR, year);
		// The month parameter is 1-based, while Calendar months are 0-based.
		time.set(Calendar.MONTH, month - 1);
		time.set(Calendar.DATE, 1);
		// roll changes only the day field and wraps within the month. Rolling day 1 back by one
		// therefore lands on the month's last day without moving to the previous month; month 2 of
		// a leap year gives 29.
		time.roll(Calendar.DATE, -1);
		return time.get(Calendar.DATE);
	}

	/**
	 * 获取年
	 *
	 * @return
	 */
	public static int getYear() {
		Date date = new Date();
		DateFormat yearDateFormat = new SimpleDateFormat("yyyy");
		String dateTime = yearDateFormat.format(date);
		// Formats the current date with a single field and parses that text back to an int.
		// getMonth does the same and returns a 1-based month.
		return Integer.parseInt(dateTime);
	}

	/**
	 * 获取月份
	 *
	 * @return
	 */
	public static int getMonth() {
		Date date = new Date();
		DateFormat monthDateFormat = new SimpleDateFormat("MM");
		String dateTime = monthDateFormat.format(date);
		return Integer.parseInt(dateTime);
	}

	/**
	 * 获取日期
	 *
	 * @return
	 */
	public static int getDay() {
		Date date = new Date();
		DateFormat dayDateFormat = new SimpleDateFormat("dd");
		String dateTime = dayDateFormat.format(date);
		return Integer.parseInt(dateTime);
	}

	/**
	 * 获取当前时间
	 *
	 * @return
	 */
	public static String getYearMonthDay() {
		// The parts are not zero-padded, so the fifth of March yields "Y-3-5 00:00:00", where Y is
		// the current year.
		return getYear() + "-" + getMonth() + "-" + getDay() + " 00:00:00";
	}

	/**
	 * 获取当月第一天
	 *
	 * @return
	 */
	public static String getYearMonthDay2() {
		// The day is the literal "01", but the month is still unpadded.
		return getYear() + "-" + getMonth() + "-" + "01" + " 00:00:00";
	}

	/**
	 * 获取年份
	 *
	 * @return
	 */
	public static List<String> getYears() {
		List<String> valuesList = new ArrayList<String>();
		int currentYear = getYear();
		for (int i = 0; i < 30; i++) {
			// Inserting each year at index 0 reverses the loop order. The list therefore runs
			// ascending, from 29 years ago to the current year, 30 entries in all.
			valuesList.add(0, (currentYear - i) + "");
		}
		return valuesList;
	}

	/**
	 * 获取某年的月份(当前年份只到当前月份)
	 *
	 * @param year
	 * @return
	 */
	public static List<String> getMonths(int year) {
		List<String> monthsList = new ArrayList<String>();
		int lastMonth = 12;
		// For the current year, the list stops at the current month; in June it runs "01" through
		// "06".
		if (getYear() == year) {
			lastMonth = getMonth();
		}
		for (int i = 1; i <= lastMonth; i++) {
			monthsList.add(String.format("%02d", i));
		}
		return monthsList;
	}

	/**
	 * 获取某月有多少天(当前月份最后一天为当前日期) String.format("%02d",var);//////
	 * 将一个小于2位的数字补0， 如："1"补成"01"
	 *
	 * @param year
	 * @param month
	 * @return
	 */
	public static List<String> getDays(int year, int month) {
		List<String> daysList = new ArrayList<String>();
		int daysCount = getMonthLastDay(year, month);
		// In the current month, the list ends at today's day of month instead of the month's
		// length.
		if (getYear() == year && getMonth() == month) {
			daysCount = getDay();
		}
		for (int i = 1; i <= daysCount; i++) {
			daysList.add(String.format("%02d", i));
		}
		return daysList;
	}

	public static String stringToStr(String year, String month, String day) {

		// Adds no padding, so the parts must already be padded for the result to match yyyy-MM-dd.
		return year + "-" + month + "-" + day;
	}

	/**
	 * 获取未来七天日期（含今天）
	 *
	 * @return
	 */
	public static List<String> getSevenDate() {
		List<String> mDate = new ArrayList<>();
		Date mNow = new Date();
		for (int i = 0; i < 7; i++) {
			GregorianCalendar ca = new GregorianCalendar();
			// Index 0 is today. Each iteration adds i days to a fresh calendar, so the seven
			// entries are consecutive days in "MM/dd".
			ca.setTime(mNow);
			ca.add(GregorianCalendar.DATE, i);

			SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd");
			String date = sDateFormat.format(ca.getTime());
			mDate.add(date);
		}
		return mDate;
	}

	/**
	 * 获取时间区间内七天日期
	 *
	 * @param start
	 * @param end
	 * @return
	 */
	public static List<String> getRangeSevenDate(String start, String end) {
		List<String> timeList = new ArrayList<>();
		long timeStart = 0, timeEnd = 0;
		try {
			// If start fails to parse, both bounds stay 0; if only end fails, timeEnd is 0. Either
			// way every candidate day lies after timeEnd, and the list comes back empty.
			timeStart = Long.parseLong(start);
			timeEnd = Long.parseLong(end);

		} catch (Exception e) {
		}
		Date mNow = new Date();

		// A start in the past is replaced by the current time, so the listed days begin no earlier
		// than today.
		if (timeStart < mNow.getTime()) {
			mNow = new Date();
		} else {
			mNow = new Date(timeStart);
		}
		for (int i = 0; i < 7; i++) {
			GregorianCalendar ca = new GregorianCalendar();
			ca.setTime(mNow);
			ca.add(GregorianCalendar.DATE, i);
			Date time = ca.getTime();
			// Days after the end are skipped rather than ending the loop, so the list can hold
			// fewer than seven entries. Each candidate keeps the start's time of day, so a last
			// day whose time of day falls after end's is dropped as well.
			if (time.getTime() > timeEnd) {
				continue;
			}
			SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd");
			String date = sDateFormat.format(time);
			timeList.add(date);
		}

		return timeList;
	}

	/**
	 * 获取时间区间内时
	 *
	 * @param start
	 * @param end
	 * @return
	 */
	public static List<String> getTimes(String start, String end) {//15:01  17:00

		long timeStart = strToDateShort(start).getTime();
		long timeEnd = strToDateShort(end).getTime();
		List<String> timeList = new ArrayList<>();
		Date mNow = new Date();
		// Steps in 30-minute increments from start and includes end when it lands exactly on a
		// step. "15:00" to "17:00" gives 15:00, 15:30, 16:00, 16:30, 17:00, while "15:01" to
		// "17:00" gives 15:01, 15:31, 16:01, 16:31.
		for (long i = timeStart; i <= timeEnd; i += 30 * 60 * 1000) {
			SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");
			String date = sDateFormat.format(new Date(i));
			timeList.add(date);
		}

		return timeList;
	}

	/**
	 * 获取时间区间内时
	 *
	 * @param start 00:00
	 * @param end
	 * @return
	 */
	public static List<String> getNowTimes(String start, String end) {//15:01  17:00
		SimpleDateFormat newTime = new SimpleDateFormat("HH:mm");
		// The current time is formatted to HH:mm and parsed back, so it sits on the same epoch day
		// as the bounds and can be compared with them.
		long mNewTime = strToDateShort(newTime.format(new Date())).getTime();
		long timeStart = strToDateShort(start).getTime();
		long timeEnd = strToDateShort(end).getTime();
		List<String> timeList = new ArrayList<>();
		Date mNow = new Date();
		for (long i = timeStart; i <= timeEnd; i += 30 * 60 * 1000) {
			SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");
			String date = sDateFormat.format(new Date(i));
			// Slots earlier than the current minute are dropped; a slot equal to it is kept.
			if (i >= mNewTime) {
				timeList.add(date);
			}
		}

		return timeList;
	}

	/**
	 * 获取小时
	 *
	 * @return
	 */
	public static List<String> getHours() {
		List<String> hoursList = new ArrayList<String>();
		for (int i = 0; i <= 23; i++) {
			hoursList.add(String.format("%02d", i));
		}
		return hoursList;
	}

	/**
	 * 获取分钟
	 *
	 * @return
	 */
	public static List<String> getMinutes() {
		List<String> minutesList = new ArrayList<String>();
		for (int i = 0; i <= 59; i++) {
			minutesList.add(String.format("%02d", i));
		}
		return minutesList;
	}

	/**
	 * 比较开始、结束时间 HH:mm
	 *
	 * @param startTime
	 * @param endTime
	 * @return true 有效，false 无效
	 */
	public static boolean compareTwoTime(String startTime, String endTime) {
		boolean timeFlag = false;

		// A missing start or end counts as valid. Otherwise start must be strictly earlier than
		// end, so equal times return false.
		if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
			return true;
		}
		long starTime = strToDateShort(startTime).getTime();
		long endongTime = strToDateShort(endTime).getTime();

		if (starTime < endongTime) {
			timeFlag = true;
		}

		return timeFlag;
	}

	/**
	 * 格式化时间
	 *
	 * @param time
	 * @return
	 */
	public static String parse2Time(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		long mTime = 0;
		try {
			mTime = Long.parseLong(time);
		} catch (Exception e) {
		}
		String ret;
		Date orderTime = new Date(mTime);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(orderTime);
		// Timestamps from today show as "今天 HH:mm", other days of the current year as "MM-dd
		// HH:mm", and other years with the full date. Calendar.MONTH is 0-based, hence the +1
		// before comparing with getMonth.
		int curYear = getYear();
		int curMonth = getMonth();
		int curDay = getDay();
		if (calendar.get(Calendar.YEAR) == curYear) { // 年份和当前年份一致
			if (calendar.get(Calendar.MONTH) + 1 == curMonth && calendar.get(Calendar.DAY_OF_MONTH) == curDay) {
				ret = "今天 " + new SimpleDateFormat("HH:mm").format(orderTime);
			} else {
				ret = new SimpleDateFormat("MM-dd HH:mm").format(orderTime);
			}
		} else {

			ret = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(orderTime);
		}
		return ret;
	}

	public static String parseTime(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		long mTime = 0;
		try {
			mTime = Long.parseLong(time);
		} catch (Exception e) {
		}
		String ret;
		Date orderTime = new Date(mTime);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(orderTime);
		int curYear = getYear();
		int curMonth = getMonth();
		int curDay = getDay();
		// Same branching as parse2Time, but the non-today patterns use Chinese year, month and day
		// markers.
		if (calendar.get(Calendar.YEAR) == curYear) { // 年份和当前年份一致
			if (calendar.get(Calendar.MONTH) + 1 == curMonth && calendar.get(Calendar.DAY_OF_MONTH) == curDay) {
				ret = "今天 " + new SimpleDateFormat("HH:mm").format(orderTime);
			} else {
				ret = new SimpleDateFormat("MM月dd日 HH:mm").format(orderTime);
			}
		} else {

			ret = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(orderTime);
		}
		return ret;
	}


	/**
	 * 时间差值（天）
	 *
	 * @param start
	 * @param end
	 * @return
	 */
	public static int differentDays(String start, String end) {
		long timeStart = 0, timeEnd = 0;
		try {
			timeStart = Long.parseLong(start);
			timeEnd = Long.parseLong(end);
		} catch (Exception e) {

		}
		long diff = timeEnd - timeStart;
		// Integer division truncates toward zero, so 1.5 days gives 1 and -1.5 days gives -1. A
		// start that fails to parse leaves both values at 0; an end that fails leaves timeEnd at
		// 0.
		return (int) (diff / (24 * 60 * 60 * 1000));
	}

	/**
	 * 距离半小时剩余时间
	 *
	 * @param time
	 * @return
	 */
	public static String getTimeLeft(String time) {
		long mTime = 0;
		try {
			mTime = Long.parseLong(time);
			// The deadline is 30 minutes (1800000 ms) after the given timestamp. If parsing fails,
			// mTime stays 0, and the deadline is treated as already passed.
			mTime = mTime + 1800000;
		} catch (Exception e) {
		}

		if (System.currentTimeMillis() > mTime) {
			return "00时00分";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date show_time = new Date(mTime);
		Calendar current = Calendar.getInstance();
		Calendar today = Calendar.getInstance();

		try {
			// Formatting and reparsing with a seconds pattern drops the milliseconds from the
			// current time.
			current.setTime(sdf.parse(sdf.format(new Date())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		today.setTime(show_time);
		// Only hours, minutes and seconds are compared. For a deadline of 10:20:00 and a current
		// time of 10:05:30, the seconds borrow gives 14 minutes 30 seconds, and the result is
		// "00:14"; seconds are not shown.
		int[] diffTime = getTimeLeftIntervalArray(today, current);

		String show_time_text = "";

		String hour = String.format("%02d", diffTime[3]);
		String minute = String.format("%02d", diffTime[4]);
		show_time_text += hour + ":" + minute;
		return show_time_text;
	}

	/**
	 * 计算时间差
	 *
	 * @param time
	 * @return
	 */
	public static String getTimeBetween(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		// Long.parseLong is outside any try block, so a non-numeric string throws
		// NumberFormatException.
		Date show_time = new Date(Long.parseLong(time));
		Calendar current = Calendar.getInstance();
		Calendar today = Calendar.getInstance();

		try {
			// Reparsing today with a date-only pattern sets current to local midnight of today.
			current.setTime(sdf.parse(sdf.format(new Date())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		today.setTime(show_time);
		// Passes current as end and the timestamp as begin, so this measures the time elapsed
		// since the timestamp. Only positive years, months and days appear; when all three are
		// zero, the result is an empty string.
		int[] diffTime = getTimeIntervalArray(current, today);

		StringBuilder showTimeText = new StringBuilder();
		if (diffTime[0] > 0) {
			showTimeText.append(diffTime[0] + "年");
		}
		if (diffTime[1] > 0) {
			showTimeText.append(diffTime[1] + "个月");
		}
		if (diffTime[2] > 0) {
			showTimeText.append("零" + diffTime[2] + "天");
		}
		return showTimeText.toString();
	}

	/**
	 * 计算时间差
	 *
	 * @param time
	 * @return
	 */
	public static String getLastTimeBetween(String time) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date showTime = new Date(Long.parseLong(time));
		// Only future timestamps are described; one at or before now gives an empty string.
		if (showTime.getTime() <= (new Date()).getTime()) {
			return "";
		}
		Calendar current = Calendar.getInstance();
		Calendar today = Calendar.getInstance();

		try {
			current.setTime(sdf.parse(sdf.format(new Date())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		today.setTime(showTime);
		// Here the timestamp is end and now is begin, which gives the remaining time. Days, hours
		// and minutes always appear, with zeros shown as "0天", "00时" and "00分".
		int[] diffTime = getTimeIntervalArray(today, current);

		StringBuilder showTimeText = new StringBuilder();
		if (diffTime[0] > 0) {
			showTimeText.append(diffTime[0] + "年");
		}
		if (diffTime[1] > 0) {
			showTimeText.append(diffTime[1] + "个月");
		}
		if (diffTime[2] > 0) {
			showTimeText.append(diffTime[2] + "天");
		} else {
			showTimeText.append("0天");
		}
		if (diffTime[3] > 0) {
			showTimeText.append(String.format("%02d", diffTime[3]) + "时");
		} else {
			showTimeText.append("00时");
		}
		if (diffTime[4] > 0) {
			showTimeText.append(String.format("%02d", diffTime[4]) + "分");
		} else {
			showTimeText.append("00分");
		}

		return showTimeText.toString();
	}

	/**
	 * 根据 年、月、日、时、分、秒 对应的坐标来获取需要的时间差的数组
	 *
	 * @param end    结束时间 大
	 * @param begin 开始时间 小
	 * @return 结果数组
	 */
	public static int[] getTimeIntervalArray(Calendar end, Calendar begin) {
		// Subtracts each field separately, then borrows upward from seconds to years. All values
		// come out non-negative only when end is not earlier than begin.
		final int[] tempArray = new int[]{0, 0, 0, 0, 0, 0};
		//限定大小
		int year = end.get(Calendar.YEAR) - begin.get(Calendar.YEAR);
		int month = end.get(Calendar.MONTH) - begin.get(Calendar.MONTH);
		int day = end.get(Calendar.DATE) - begin.get(Calendar.DATE);
		int hour = end.get(Calendar.HOUR_OF_DAY) - begin.get(Calendar.HOUR_OF_DAY);
		int minute = end.get(Calendar.MINUTE) - begin.get(Calendar.MINUTE);
		int second = end.get(Calendar.SECOND) - begin.get(Calendar.SECOND);
		//借位判断 先秒 后分 时 天 月最后 年；
		boolean isDayBorrow = false;//天 是否借位？ 影响月份
		//秒借位
		if (second < 0) {
			second += 60;
			minute = minute - 1;
		}
		//分借位
		if (minute < 0) {
			minute += 60;
			hour = hour - 1;
		}
		//时借位
		if (hour < 0) {
			hour += 24;
			day = day - 1;
			isDayBorrow = true;
		}
		//天借位
		if (day < 0) {
			//借天
			Calendar preMonth = (Calendar) end.clone();
			// A day borrow adds the number of days in the month before end's month.
			preMonth.add(Calendar.MONTH, -1);//上个月
			int preMonthDayNumber = preMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
			day = day + preMonthDayNumber;
			// Special case: no hour borrow happened, end is the last day of its month, and the
			// borrowed count reaches that month's length. Then the days become 0 and no month is
			// borrowed. For begin on January 31 and end on the 28th of a 28-day February, day is
			// -3+31=28, which meets 28, so the result is 1 month 0 days instead of 0 months 28
			// days.
			if (isDayBorrow == false && end.get(Calendar.DATE) == end.getActualMaximum(Calendar.DATE) && day >= end.getActualMaximum(Calendar.DATE)) {
				//如果job 时分秒都是 00:00:00  23:59:59
				day = 0;
			} else {
				month = month - 1;
			}
		}
		//月借位
		if (month < 0) {
			// From November to the following February, the month difference is 1-10=-9. Adding 12
			// gives 3 months, and the year difference drops from 1 to 0.
			month = (month + 12);
			year = year - 1;
		}
		//全部为0表示二时间相等；
		tempArray[0] = year;
		tempArray[1] = month;
		tempArray[2] = day;
		tempArray[3] = hour;
		tempArray[4] = minute;
		tempArray[5] = second;
		return tempArray;
	}


	/**
	 * 根据 时、分、秒 对应的坐标来获取需要的时间差的数组
	 *
	 * @param end    结束时间 大
	 * @param begin 开始时间 小
	 * @return 结果数组
	 */
	public static int[] getTimeLeftIntervalArray(Calendar end, Calendar begin) {
		// Ignores the date fields and wraps a negative hour by 24, so the result is the
		// time-of-day gap modulo one day. Indices 0 to 2 are always 0.
		final int[] tempArray = new int[]{0, 0, 0, 0, 0, 0};
		//借位判断 先秒 后分 时
		int hour = end.get(Calendar.HOUR_OF_DAY) - begin.get(Calendar.HOUR_OF_DAY);
		int minute = end.get(Calendar.MINUTE) - begin.get(Calendar.MINUTE);
		int second = end.get(Calendar.SECOND) - begin.get(Calendar.SECOND);
		//秒借位
		if (second < 0) {
			second += 60;
			minute = minute - 1;
		}
		//分借位
		if (minute < 0) {
			minute += 60;
			hour = hour - 1;
		}
		//时借位
		if (hour < 0) {
			// For example, end at 01:00 and begin at 23:00 give an hour difference of -22, which
			// wraps to 2.
			hour += 24;
		}
		tempArray[0] = 0;
		tempArray[1] = 0;
		tempArray[2] = 0;
		tempArray[3] = hour;
		tempArray[4] = minute;
		tempArray[5] = second;
		return tempArray;
	}


	/**
	 * 根据日期获取当天的 结束时间（ 指23点 59分 59秒）
	 *
	 * @param date 需要取最后的时间
	 * @return 结果
	 */
	public static Date lastTime(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Sets the hour, minute and second to their maxima, 23:59:59. The input's milliseconds are
		// left unchanged.
		calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
		calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
		calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
		return calendar.getTime();
	}

	public static String formatTimeDifference6(long timeDifference){
		SimpleDateFormat formatTime = new SimpleDateFormat(
				"yyyy");
		// DateFormat.format(Object) accepts the boxed long as epoch milliseconds. Each of these
		// helpers therefore formats a timestamp into one field or a short pattern.
		return formatTime.format(timeDifference);
	}

	public static String formatTimeDifference2(long timeDifference){
		SimpleDateFormat formatTime = new SimpleDateFormat(
				"MM");
		return formatTime.format(timeDifference);
	}

	public static String formatTimeDifference4(long timeDifference){
		SimpleDateFormat formatTime = new SimpleDateFormat(
				"dd");
		return formatTime.format(timeDifference);
	}

	public static String formatTimeDifference1(long timeDifference){
		SimpleDateFormat formatTime = new SimpleDateFormat(
				"HH:mm");
		return formatTime.format(timeDifference);
	}

	public static String formatTimeDifference5(long timeDifference){
		SimpleDateFormat formatTime = new SimpleDateFormat(
				"MM.dd");
		return formatTime.format(timeDifference);
	}

}
