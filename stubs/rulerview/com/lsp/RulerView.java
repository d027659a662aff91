// Stand-in for RulerView (com.lsp, not served): a drawn horizontal ruler dragged under a centre mark; reports the value while scrolling and on release.
package com.lsp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class RulerView extends View {
    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }

    private float mMinScale = 0f;
    private float mMaxScale = 100f;
    private float mScaleStep = 0.1f;
    private float mCurrentScale = 0f;
    private final float mTickSpacing;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX;
    private OnChooseResulterListener mListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTickSpacing = 8 * density;
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(density);
        mMarkPaint.setColor(0xFF18BDAD);
        mMarkPaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        mListener = listener;
    }

    public void setFirstScale(float firstScale) {
        mCurrentScale = snap(firstScale);
        invalidate();
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    public float getCurrentScale() {
        return mCurrentScale;
    }

    private float snap(float value) {
        float clamped = Math.max(mMinScale, Math.min(mMaxScale, value));
        return mMinScale + Math.round((clamped - mMinScale) / mScaleStep) * mScaleStep;
    }

    private String result() {
        return String.format(Locale.US, "%.1f", mCurrentScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float bottom = getHeight();
        int ticks = Math.round((mMaxScale - mMinScale) / mScaleStep);
        int currentTick = Math.round((mCurrentScale - mMinScale) / mScaleStep);
        int halfVisible = (int) (getWidth() / mTickSpacing / 2) + 1;
        for (int i = Math.max(0, currentTick - halfVisible); i <= Math.min(ticks, currentTick + halfVisible); i++) {
            float x = centerX + (i - currentTick) * mTickSpacing;
            boolean major = i % 10 == 0;
            float len = major ? bottom * 0.5f : (i % 5 == 0 ? bottom * 0.35f : bottom * 0.25f);
            canvas.drawLine(x, 0, x, len, mLinePaint);
            if (major) {
                canvas.drawText(String.valueOf(Math.round(mMinScale + i * mScaleStep)), x, len + mTextPaint.getTextSize() + 4, mTextPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, bottom * 0.6f, mMarkPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - mLastX;
                int steps = (int) (dx / mTickSpacing);
                if (steps != 0) {
                    mLastX += steps * mTickSpacing;
                    mCurrentScale = snap(mCurrentScale - steps * mScaleStep);
                    invalidate();
                    if (mListener != null) {
                        mListener.onScrollResult(result());
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onEndResult(result());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
