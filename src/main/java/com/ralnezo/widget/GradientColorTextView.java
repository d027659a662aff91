/*
 * Keeps a horizontal LinearGradient shader on the text paint that spans the view's width. The
 * shader is rebuilt whenever the width or the colours change.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text is painted with a left-to-right gradient (orange to pink), for pet tags.
 */
public class GradientColorTextView extends AppCompatTextView {

    private int startColor = Color.parseColor("#FF9A2E");
    private int endColor = Color.parseColor("#FF5A7E");

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        updateShader(getMeasuredWidth());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader(w);
    }

    private void updateShader(int width) {
        // With no width yet, the shader is cleared, so the text draws in its plain colour until
        // onSizeChanged supplies a width.
        if (width <= 0) {
            getPaint().setShader(null);
            return;
        }
        // CLAMP holds the end colours beyond the gradient's two ends.
        getPaint().setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
