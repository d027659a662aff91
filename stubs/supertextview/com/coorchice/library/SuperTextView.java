// Stand-in for SuperTextView (not served): a TextView that draws a solid, rounded background with a stroke.
package com.coorchice.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paints its look as a GradientDrawable set as the view background, so a later setBackground call
 * replaces it; the library draws solid, stroke and corners itself in onDraw and supports many more
 * options.
 */
public class SuperTextView extends AppCompatTextView {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final Pattern DIMENSION = Pattern.compile("(-?[0-9.]+)(dip|dp|px|sp)?");

    private float corner;
    private int solid = Color.TRANSPARENT;
    private float strokeWidth;
    private int strokeColor = Color.BLACK;
    private boolean styled;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(attrs);
    }

    /** Honours stv_corner/stv_solid/stv_stroke_width/stv_stroke_color when the app declares those attrs. */
    private void readAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        Float c = dimensionAttr(attrs, "stv_corner");
        Integer s = colorAttr(attrs, "stv_solid");
        Float w = dimensionAttr(attrs, "stv_stroke_width");
        Integer sc = colorAttr(attrs, "stv_stroke_color");
        if (c != null) corner = c;
        if (s != null) solid = s;
        if (w != null) strokeWidth = w;
        if (sc != null) strokeColor = sc;
        if (c != null || s != null || w != null || sc != null) {
            applyBackground();
        }
    }

    private Integer colorAttr(AttributeSet attrs, String name) {
        try {
            int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
            if (res != 0) {
                return getResources().getColor(res, getContext().getTheme());
            }
            String value = attrs.getAttributeValue(APP_NS, name);
            return value == null ? null : Color.parseColor(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Float dimensionAttr(AttributeSet attrs, String name) {
        try {
            int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
            if (res != 0) {
                return getResources().getDimension(res);
            }
            String value = attrs.getAttributeValue(APP_NS, name);
            if (value == null) {
                return null;
            }
            Matcher m = DIMENSION.matcher(value.trim());
            if (!m.matches()) {
                return null;
            }
            float number = Float.parseFloat(m.group(1));
            String unit = m.group(2);
            int type = unit == null || unit.equals("px") ? TypedValue.COMPLEX_UNIT_PX
                    : unit.equals("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
            // A number with no unit counts as px. A dp or sp value is scaled with the system
            // display metrics, not the view's own resources.
            return TypedValue.applyDimension(type, number, Resources.getSystem().getDisplayMetrics());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void applyBackground() {
        styled = true;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(corner);
        drawable.setColor(solid);
        if (strokeWidth > 0) {
            drawable.setStroke(Math.round(strokeWidth), strokeColor);
        }
        setBackground(drawable);
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        applyBackground();
        return this;
    }

    public int getSolid() {
        return solid;
    }

    public SuperTextView setCorner(float corner) {
        this.corner = corner;
        applyBackground();
        return this;
    }

    public float getCorner() {
        return corner;
    }

    public SuperTextView setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        applyBackground();
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public SuperTextView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (styled || strokeWidth > 0) {
            applyBackground();
        }
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
