// Stand-in for SimpleRatingBar (com.willy.ratingbar, not served): a row of drawn stars keeping a rating; a tap sets it and calls the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private int mNumStars = 5;
    private float mRating;
    private float mStepSize = 1f;
    private float mMinimumStars;
    private boolean mIsIndicator;
    private boolean mIsClickable = true;
    private boolean mIsScrollable = true;
    private int mStarSize;
    private int mStarPadding;
    private OnRatingChangeListener mOnRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library's XML attributes, such as srb_numStars, srb_rating and srb_drawableFilled, are
     * not read here. Every bar starts with five 16dp drawn stars, a rating of 0 and a step of 1,
     * whatever the layout says.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mStarSize = (int) (16 * density + 0.5f);
        mStarPadding = (int) (2 * density + 0.5f);
        initStars();
    }

    private void initStars() {
        removeAllViews();
        for (int i = 0; i < mNumStars; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageDrawable(new StarDrawable(mStarSize));
            star.setPadding(mStarPadding, mStarPadding, mStarPadding, mStarPadding);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        refreshStars();
    }

    private void refreshStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            StarDrawable d = (StarDrawable) star.getDrawable();
            d.setFill(Math.max(0f, Math.min(1f, mRating - i)));
        }
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) {
            return;
        }
        mNumStars = numStars;
        if (mRating > numStars) {
            mRating = numStars;
        }
        initStars();
    }

    public int getNumStars() {
        return mNumStars;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float rating, boolean fromUser) {
        if (rating > mNumStars) {
            rating = mNumStars;
        }
        if (rating < mMinimumStars) {
            rating = mMinimumStars;
        }
        if (mRating == rating) {
            return;
        }
        mRating = rating;
        refreshStars();
        if (mOnRatingChangeListener != null) {
            mOnRatingChangeListener.onRatingChange(this, mRating, fromUser);
        }
    }

    public float getRating() {
        return mRating;
    }

    public void setStepSize(float stepSize) {
        mStepSize = stepSize;
    }

    public float getStepSize() {
        return mStepSize;
    }

    public void setMinimumStars(float minimumStars) {
        mMinimumStars = minimumStars;
    }

    public void setIsIndicator(boolean indicator) {
        mIsIndicator = indicator;
    }

    public boolean isIndicator() {
        return mIsIndicator;
    }

    public void setScrollable(boolean scrollable) {
        mIsScrollable = scrollable;
    }

    public boolean isScrollable() {
        return mIsScrollable;
    }

    @Override
    public void setClickable(boolean clickable) {
        mIsClickable = clickable;
        super.setClickable(clickable);
    }

    @Override
    public boolean isClickable() {
        return mIsClickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        mOnRatingChangeListener = onRatingChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsIndicator || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return mIsClickable || mIsScrollable;
            case MotionEvent.ACTION_MOVE:
                if (mIsScrollable) {
                    setRating(ratingAt(event.getX()), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsClickable || mIsScrollable) {
                    setRating(ratingAt(event.getX()), true);
                }
                return true;
            default:
                return true;
        }
    }

    private float ratingAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            if (x < star.getRight()) {
                float fraction = star.getWidth() == 0 ? 1f : (x - star.getLeft()) / star.getWidth();
                float step = mStepSize <= 0 ? 1f : mStepSize;
                float value = i + (float) Math.ceil(Math.max(0f, fraction) / step) * step;
                return Math.max(Math.min(value, i + 1), step);
            }
        }
        return mNumStars;
    }

    /** A five-pointed star filled from the left by the given fraction. */
    static class StarDrawable extends Drawable {
        private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;
        private float mFill;

        StarDrawable(int size) {
            mSize = size;
            mFillPaint.setColor(0xFFFFB400);
            mEmptyPaint.setColor(0xFFE0E0E0);
        }

        void setFill(float fill) {
            mFill = fill;
            invalidateSelf();
        }

        float getFill() {
            return mFill;
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float cx = getBounds().left + w / 2f;
            float cy = getBounds().top + h / 2f;
            float outer = Math.min(w, h) / 2f;
            float inner = outer * 0.4f;
            Path path = new Path();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float px = cx + (float) (r * Math.cos(angle));
                float py = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            path.close();
            canvas.drawPath(path, mEmptyPaint);
            if (mFill > 0f) {
                canvas.save();
                canvas.clipRect(getBounds().left, getBounds().top, getBounds().left + w * mFill, getBounds().bottom);
                canvas.drawPath(path, mFillPaint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mFillPaint.setAlpha(alpha);
            mEmptyPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mFillPaint.setColorFilter(colorFilter);
            mEmptyPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
