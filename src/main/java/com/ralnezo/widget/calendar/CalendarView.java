/*
 * The constructor builds the header, the week row and an empty days container once; every later
 * change (month switch, new minimum or maximum) rebuilds only the day rows through render().
 * mShownMonth stays at midnight on day 1 of the shown month, and day cells are clones of it, so
 * every date that is compared or stored is a midnight timestamp. Selection is kept in
 * mSelectedDays as those timestamps, which is why highlights survive switching months.
 */
package com.ralnezo.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Month calendar: a header with previous/next arrows around the month label ("year-month",
 * unpadded, e.g. "2024-3"), a week row and the days of the shown month. Days outside the
 * minimum/maximum dates are grey and reported as disabled. Tapping an enabled day toggles its
 * highlight and calls the OnDayClickListener.
 */
public class CalendarView extends LinearLayout {

    /**
     * Column labels starting with Sunday, matching render's DAY_OF_WEEK - 1 column index, where
     * Calendar.SUNDAY gives column 0.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#FF7A2E");

    private final TextView mCurrentMonthLabel;
    private final LinearLayout mDaysContainer;
    private final Calendar mShownMonth = Calendar.getInstance();
    private Calendar mMinimumDate;
    private Calendar mMaximumDate;
    private OnDayClickListener mOnDayClickListener;
    private final Set<Long> mSelectedDays = new HashSet<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        clearTime(mShownMonth);
        // Day 1 keeps month arithmetic from clamping: adding one month to the 31st would otherwise
        // land on a shorter month's last day.
        mShownMonth.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = cell("‹", 20);
        TextView next = cell("›", 20);
        mCurrentMonthLabel = cell("", 16);
        // Weights of 1:3:1 give the label three fifths of the header width.
        header.addView(previous, new LayoutParams(0, dp(44), 1));
        header.addView(mCurrentMonthLabel, new LayoutParams(0, dp(44), 3));
        header.addView(next, new LayoutParams(0, dp(44), 1));
        previous.setOnClickListener(v -> showMonth(-1));
        next.setOnClickListener(v -> showMonth(1));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView tv = cell(w, 13);
            tv.setTextColor(Color.parseColor("#999999"));
            week.addView(tv, new LayoutParams(0, dp(32), 1));
        }
        addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDaysContainer = new LinearLayout(context);
        mDaysContainer.setOrientation(VERTICAL);
        addView(mDaysContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Fills the days once, so the current month shows before any setter is called.
        render();
    }

    private int dp(int value) {
        // Converts dp to whole pixels, truncating: at density 2.0, dp(44) is 88 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView cell(String text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(COLOR_TEXT);
        return tv;
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Works on a clone, so setMinimumDate and setMaximumDate leave the caller's Calendar
     * unchanged.
     */
    private static Calendar day(Calendar c) {
        Calendar copy = (Calendar) c.clone();
        clearTime(copy);
        return copy;
    }

    private void showMonth(int delta) {
        // Calendar.add carries into the year: December plus one gives January of the next year.
        mShownMonth.add(Calendar.MONTH, delta);
        render();
    }

    private boolean isEnabled(Calendar day) {
        // Limits and cells are both at midnight, so a day equal to either limit counts as enabled.
        if (mMinimumDate != null && day.before(mMinimumDate)) return false;
        if (mMaximumDate != null && day.after(mMaximumDate)) return false;
        return true;
    }

    private void render() {
        mCurrentMonthLabel.setText(mShownMonth.get(Calendar.YEAR) + "-" + (mShownMonth.get(Calendar.MONTH) + 1));
        mDaysContainer.removeAllViews();
        // Number of leading blank cells: 0 when the 1st is a Sunday, 6 when it is a Saturday.
        int firstWeekday = mShownMonth.get(Calendar.DAY_OF_WEEK) - 1;
        int days = mShownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Cells rounded up to whole weeks: March 2024 starts on a Friday, so 5 + 31 = 36 cells
        // need (36 + 6) / 7 = 6 rows.
        int rows = (firstWeekday + days + 6) / 7;
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                // With firstWeekday 5, row 0 column 5 gives 0 + 5 - 5 + 1 = day 1, and the columns
                // before it give 0 or less.
                int dayOfMonth = r * 7 + c - firstWeekday + 1;
                TextView tv = cell("", 14);
                row.addView(tv, new LayoutParams(0, dp(40), 1));
                // Blank cells are still added with weight 1, so every row keeps seven equal
                // columns.
                if (dayOfMonth < 1 || dayOfMonth > days) {
                    continue;
                }
                // Cloned from the month start, so the cell's date stays at midnight and the shared
                // mShownMonth is untouched.
                Calendar day = (Calendar) mShownMonth.clone();
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                tv.setText(String.valueOf(dayOfMonth));
                boolean enabled = isEnabled(day);
                tv.setTextColor(enabled ? COLOR_TEXT : COLOR_DISABLED);
                // Drawn after the enabled colour, so a selected day's white text replaces it.
                paint(tv, mSelectedDays.contains(day.getTimeInMillis()));
                tv.setOnClickListener(v -> {
                    if (enabled) {
                        long key = day.getTimeInMillis();
                        // remove returns false when the day was not selected, so one tap adds the
                        // day and the next removes it.
                        if (!mSelectedDays.remove(key)) {
                            mSelectedDays.add(key);
                        }
                        paint(tv, mSelectedDays.contains(key));
                    }
                    if (mOnDayClickListener != null) {
                        // Each event gets a fresh clone, so a listener that changes the Calendar
                        // cannot alter this cell's key.
                        mOnDayClickListener.onDayClick(new EventDay((Calendar) day.clone(), enabled));
                    }
                });
            }
            mDaysContainer.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void paint(TextView tv, boolean selected) {
        if (selected) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(COLOR_SELECTED);
            tv.setBackground(bg);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackground(null);
            // Only white, the selected colour, is reset, so the grey text of disabled days stays
            // grey.
            if (tv.getCurrentTextColor() == Color.WHITE) {
                tv.setTextColor(COLOR_TEXT);
            }
        }
    }

    public void setMinimumDate(Calendar calendar) {
        // Stored at midnight of the given day, and the grid is redrawn so the new limit shows at
        // once; null removes the limit.
        mMinimumDate = calendar == null ? null : day(calendar);
        render();
    }

    public void setMaximumDate(Calendar calendar) {
        mMaximumDate = calendar == null ? null : day(calendar);
        render();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        mOnDayClickListener = listener;
    }

    public TextView getmCurrentMonthLabel() {
        return mCurrentMonthLabel;
    }
}
