/*
 * Value passed to OnDayClickListener; CalendarView gives each event its own clone of the cell's
 * date, so editing getCalendar()'s result never touches the view's state.
 */
package com.ralnezo.widget.calendar;

import java.util.Calendar;

/**
 * A tapped day of CalendarView: its date (time of day cleared) and whether it lies between the
 * view's minimum and maximum dates.
 */
public class EventDay {
    private final Calendar mDay;
    private final boolean mIsEnabled;

    public EventDay(Calendar day, boolean enabled) {
        mDay = day;
        mIsEnabled = enabled;
    }

    public Calendar getCalendar() {
        return mDay;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }
}
