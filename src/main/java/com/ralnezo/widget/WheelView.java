/*
 * Scrollable picker built on one pixel offset, offsetY, from which drawing, snapping and selection
 * are all derived: row i is centred when offsetY equals i times the row height. Drags change
 * offsetY directly; on release a fling or a short snap animation starts on the OverScroller, and
 * computeScroll copies the scroller's position into offsetY each frame. When motion ends, settle
 * rounds offsetY to a row and calls the listener only if that row differs from selectedIndex, so
 * setItems, which sets selectedIndex itself, never triggers it.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel of strings. Shows 5 rows with the selected one in the middle between two
 * lines; drag or fling to scroll, and it snaps to the nearest row and reports it to
 * OnItemSelectedListener (only when the selection changes through the user's scroll).
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    /**
     * Also fixes the natural height: 5 rows of 40 dp.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * 40 dp in pixels, for example 120 at density 3; at rest every offset is a multiple of this.
     */
    private final int itemHeight;
    /** Scroll offset in pixels: selected index = round(offsetY / itemHeight). */
    private int offsetY;
    /**
     * Changed only by setItems and settle.
     */
    private int selectedIndex;
    /**
     * Previous touch Y, so each move applies only the change since the last event.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(Math.max(1, density));
        scroller = new OverScroller(context);
    }

    /** Replaces the items and selects initialIndex without calling the listener. */
    public void setItems(List<String> list, int initialIndex) {
        scroller.forceFinished(true);
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Clamped into range: an initialIndex of 10 for 4 items selects 3, and an empty list
        // selects 0.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(initialIndex, items.size() - 1));
        offsetY = selectedIndex * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        // Returns an empty string for an empty list instead of indexing into it.
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize follows an exact or at-most size from the parent and otherwise uses the
        // natural size.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        int width = resolveSize((int) (80 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        float cx = getWidth() / 2f;
        // The selection lines sit half a row above and below the view's centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Only rows near the centre are drawn, with one spare row on each side: offset 240 with
        // 120 px rows draws from index max(0, 2 - 3) = 0 to min(size - 1, 5).
        int first = Math.max(0, offsetY / itemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(items.size() - 1, offsetY / itemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float itemCenter = centerY + i * itemHeight - offsetY;
            // Whichever row is within half a row of the centre uses the larger, darker selected
            // paint, even mid-scroll.
            boolean selected = Math.abs(itemCenter - centerY) < itemHeight / 2f;
            Paint p = selected ? selectedPaint : textPaint;
            Paint.FontMetrics fm = p.getFontMetrics();
            // Subtracting the ascent/descent midpoint puts the glyphs' vertical centre on
            // itemCenter.
            canvas.drawText(items.get(i), cx, itemCenter - (fm.ascent + fm.descent) / 2, p);
        }
    }

    private int maxOffset() {
        // Offset of the last row; 0 for an empty or one-item list.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel declines the touch, so the parent receives it.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling or snap where it is.
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                lastY = event.getY();
                // Lets the drag run one row past either end; the snap after release brings it back
                // into range.
                offsetY = (int) Math.max(-itemHeight, Math.min(maxOffset() + itemHeight, offsetY + dy));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int vy = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Below 300 px/s the release counts as the end of a drag and is snapped.
                if (Math.abs(vy) > 300) {
                    // Velocity is negated because an upward swipe, with negative vy, must increase
                    // offsetY.
                    scroller.fling(0, offsetY, 0, -vy, 0, 0, 0, maxOffset());
                    // Land the fling exactly on a row.
                    int target = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                    // The fling's end is moved to the nearest row and clamped: an end at 610 with
                    // 120 px rows lands at 600.
                    scroller.setFinalY(Math.max(0, Math.min(maxOffset(), target)));
                } else {
                    snap();
                }
                // Schedules a frame so computeScroll starts running the animation.
                postInvalidateOnAnimation();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void snap() {
        // Nearest row: offset 250 with 120 px rows rounds 2.08 to 2 and animates 10 px back to 240
        // over 200 ms.
        int target = Math.round(offsetY / (float) itemHeight) * itemHeight;
        target = Math.max(0, Math.min(maxOffset(), target));
        scroller.startScroll(0, offsetY, 0, target - offsetY, 200);
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, offsetY follows it and another frame is scheduled; on its last
        // step the row is settled.
        if (scroller.computeScrollOffset()) {
            offsetY = scroller.getCurrY();
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                settle();
            }
        } else if (velocityTracker == null && offsetY % itemHeight != 0) {
            // Resting between rows with no gesture in progress and no animation running starts a
            // snap.
            snap();
            postInvalidateOnAnimation();
        } else if (velocityTracker == null) {
            // At rest on a row with no gesture: settle, which does nothing if that row is already
            // selected.
            settle();
        }
    }

    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        // Rounded and clamped again so an overscrolled offset such as -60 still maps to index 0.
        int index = Math.max(0, Math.min(items.size() - 1, Math.round(offsetY / (float) itemHeight)));
        // The listener fires only on a change, so repeated settles on the same row stay silent.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) {
                listener.onItemSelected(index, items.get(index));
            }
        }
    }
}
