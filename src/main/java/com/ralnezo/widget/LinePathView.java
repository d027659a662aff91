/*
 * Freehand drawing view: each finger stroke is built in a Path, shown live on top of an off-screen
 * bitmap, and merged into that bitmap when the finger lifts, so the bitmap holds every finished
 * stroke. The bitmap is created on each size change and filled with the background colour, and
 * clear() restores that state. save() writes the bitmap, or a crop of it found by scanning for
 * pixels that differ from the background colour, as a PNG file.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad. Strokes are drawn with the pen colour and width; save() writes the drawing as a
 * PNG named fileName into the "chongdu" folder of external storage (where the callers read it),
 * optionally cropped to the signed area plus a margin of blank pixels.
 */
public class LinePathView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Holds finished strokes; null until the view has a non-zero size.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * Last touch point, used as the control point of the next curve segment.
     */
    private float mX, mY;
    /**
     * Set only by a move, so a bare tap doesn't count as drawing.
     */
    private boolean isTouched = false;
    /**
     * Applied only when the bitmap is created or cleared; setBackColor alone doesn't repaint
     * anything.
     */
    private int mBackColor = Color.TRANSPARENT;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A resize replaces the bitmap, discarding anything already drawn.
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(mBackColor);
            isTouched = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture mid-stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.reset();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint of the previous and current points with the previous
                // point as control: from (0,0) to a touch at (10,20) the segment ends at (5,10),
                // which smooths the line.
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the stroke at the lift point, commits it to the bitmap and resets the path
                // so onDraw doesn't draw it twice.
                mPath.lineTo(x, y);
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
        }
        invalidate();
        return true;
    }

    /** True once anything has been drawn since the last clear. */
    public boolean getTouched() {
        return isTouched;
    }

    public void setPaintWidth(int width) {
        // Zero or negative widths fall back to the default of 10 px.
        mPaint.setStrokeWidth(width > 0 ? width : 10);
    }

    public void setPenColor(int color) {
        mPaint.setColor(color);
    }

    public void setBackColor(int backColor) {
        mBackColor = backColor;
    }

    public void clear() {
        if (mCanvas != null) {
            // Erased first because drawColor blends over existing pixels: a transparent background
            // colour drawn alone would leave the old strokes in place.
            mBitmap.eraseColor(Color.TRANSPARENT);
            mCanvas.drawColor(mBackColor);
        }
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    public Bitmap getBitMap() {
        return mBitmap;
    }

    /**
     * Saves the signature to external storage /chongdu/fileName.
     *
     * @param clearBlank crop to the drawn area
     * @param blank      margin in pixels kept around the drawn area when cropping
     */
    public void save(String fileName, boolean clearBlank, int blank) throws IOException {
        if (mBitmap == null) {
            throw new IOException("nothing to save");
        }
        // Without cropping, the live bitmap itself is compressed.
        Bitmap bitmap = clearBlank ? clearBlank(mBitmap, blank) : mBitmap;
        File dir = new File(Environment.getExternalStorageDirectory(), "chongdu");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // PNG keeps the alpha channel, so a transparent background stays transparent in the
            // file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Bitmap clearBlank(Bitmap bp, int blank) {
        int w = bp.getWidth();
        int h = bp.getHeight();
        int[] pixels = new int[w * h];
        bp.getPixels(pixels, 0, w, 0, 0, w, h);
        // Bounds start inverted (left = w, right = -1) so the first differing pixel sets all four;
        // right stays -1 if none differs.
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Any pixel not exactly the background colour counts as ink, including
                // anti-aliased stroke edges.
                if (pixels[y * w + x] != mBackColor) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        // Nothing drawn: the full bitmap is returned uncropped.
        if (right < 0) {
            return bp;
        }
        // The margin is clamped to the bitmap: ink in x 20..60 with blank 10 on a 100 px wide
        // bitmap gives left 10, right 70 and a width of 61.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(w - 1, right + blank);
        bottom = Math.min(h - 1, bottom + blank);
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }
}
