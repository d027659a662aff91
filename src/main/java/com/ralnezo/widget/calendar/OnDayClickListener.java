/*
 * Single-method callback, so a lambda can be passed to setOnDayClickListener.
 */
package com.ralnezo.widget.calendar;

/**
 * Called by CalendarView when a day cell is tapped (also for disabled days; check isEnabled()).
 */
public interface OnDayClickListener {
    void onDayClick(EventDay eventDay);
}
