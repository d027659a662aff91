/*
 * A horizontal countdown widget that lays out seven text views, reading day, a day suffix, hour,
 * colon, minute, colon, second, and counts them down once per second. A caller sets the remaining
 * seconds with setCountTime and then calls startCountDown. That submits a loop to a background
 * executor; each pass decrements the count, formats it with StringUtil.secToTimes2 and posts the
 * resulting string array to a Handler. The Handler writes the parts into the four time views on
 * its own thread. The isContinue flag and the timeStamp count are shared by the caller's thread,
 * the worker loop and the handler, and the handler calls the end listener when it finds the flag
 * cleared.
 */
package com.ralnezo.widget.countdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each style setter returns this widget, so styling calls can be chained before startCountDown;
 * only setCountDownEndListener and destoryCountDownView return nothing.
 */
public class CountDownView2 extends LinearLayout {

    /**
     * Set true by startCountDown when more than one second remains and cleared by pauseCountDown.
     * The worker rewrites it on every pass as "the count before this decrement was above 1", and
     * the handler treats false as finished.
     */
    private boolean isContinue = false;
    /**
     * Remaining seconds. It is set by setCountTime, zeroed by stopCountDown and decremented once
     * per pass by the worker; for example, 3 becomes 2, then 1, then 0 over three passes.
     */
    private long timeStamp;

    /**
     * These views show the four formatted parts, and each stays empty until the first update
     * message is handled.
     */
    private TextView dayTv, hourTv, minuteTv, secondTv;
    /**
     * dayColonTv shows the day unit character, while the other two show a colon; the setColonTv
     * group setters touch only hourColonTv and minuteColonTv.
     */
    private TextView dayColonTv, hourColonTv, minuteColonTv;

    /**
     * The only message code the handler acts on; messages with any other what value pass through
     * its switch untouched.
     */
    private static final int UPDATE_UI_CODE = 101;

    /**
     * Kept so that init can build every child view from the same context.
     */
    private Context context;

    /**
     * Runs each countdown task. With a single thread, a second task submitted while one is running
     * waits until the first loop exits.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Invoked on the handler's thread when an update arrives while the run flag is already false;
     * null means no callback.
     */
    private CountDownEndListener countDownEndListener;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the view, and all text updates happen on that thread. destoryCountDownView clears this
     * field.
     */
    private Handler myHandler = new MyHandler(this);

    public CountDownView2(Context context) {
        this(context, null);
    }

    public CountDownView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so all seven child views exist before any setter can be called
     * on them.
     */
    public CountDownView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Must be stored before init runs, because init creates each child view from this field.
        this.context = context;
        init();
    }

    private void init() {
        // The addView order below fixes the left-to-right order: day, day suffix, hour, colon,
        // minute, colon, second. All seven start at 12sp; the four time views get a filled
        // background and the separators do not.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        dayTv = new TextView(context);
        dayTv.setTextColor(Color.parseColor("#FFFFFF"));
        dayTv.setBackgroundColor(Color.parseColor("#FF7198"));
        dayTv.setTextSize(12);
        dayTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//居中对齐显示文字
        // addView without params assigns LinearLayout's default wrap-content params. After init,
        // getLayoutParams is therefore non-null for every child, and the per-field size setters
        // can edit those params in place.
        addView(dayTv);

        dayColonTv = new TextView(context);
        dayColonTv.setTextColor(Color.parseColor("#FF7198"));
        dayColonTv.setTextSize(12);
        dayColonTv.setText("天");
        dayColonTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//居中对齐显示文字
        addView(dayColonTv);

        hourTv = new TextView(context);
        hourTv.setTextColor(Color.parseColor("#FFFFFF"));
        hourTv.setBackgroundColor(Color.parseColor("#FF7198"));
        hourTv.setTextSize(12);
        hourTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//居中对齐显示文字
        addView(hourTv);

        hourColonTv = new TextView(context);
        hourColonTv.setTextColor(Color.parseColor("#FF7198"));
        hourColonTv.setTextSize(12);
        hourColonTv.setText(":");
        hourColonTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//居中对齐显示文字
        addView(hourColonTv);

        minuteTv = new TextView(context);
        minuteTv.setTextColor(Color.parseColor("#FFFFFF"));
        minuteTv.setBackgroundColor(Color.parseColor("#FF7198"));
        minuteTv.setTextSize(12);
        minuteTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//居中对齐显示文字
        addView(minuteTv);

        minuteColonTv = new TextView(context);
        minuteColonTv.setTextColor(Color.parseColor("#FF7198"));
        minuteColonTv.setTextSize(12);
        minuteColonTv.setText(":");
        minuteColonTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//居中对齐显示文字
        addView(minuteColonTv);

        secondTv = new TextView(context);
        secondTv.setTextColor(Color.parseColor("#FFFFFF"));
        secondTv.setBackgroundColor(Color.parseColor("#FF7198"));
        secondTv.setTextSize(12);
        secondTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);//居中对齐显示文字
        addView(secondTv);
    }

    /**
     * 以下方法供时间TextView显示时分秒使用
     */

    //------------------------------------------------------------

    /**
     * 设置显示时分秒的TextView的宽高
     *
     * @param width  单位：px
     * @param height 单位：px
     */
    public CountDownView2 setTimeTvWH(int width, int height) {
        // Both dimensions must be positive; zero or a negative value for either leaves all four
        // views untouched, so WRAP_CONTENT and MATCH_PARENT cannot be set through this method.
        if (width > 0 && height > 0) {
            // One LayoutParams instance is shared by the four time views, so a later in-place edit
            // by a per-field size setter such as setDayTvSize changes the object the other three
            // still hold.
            LayoutParams layoutParams = new LayoutParams(width, height);
            dayTv.setLayoutParams(layoutParams);
            hourTv.setLayoutParams(layoutParams);
            minuteTv.setLayoutParams(layoutParams);
            secondTv.setLayoutParams(layoutParams);
            return this;
        } else {
            return this;
        }
    }

    /**
     * 设置显示时分秒的TextView的文字大小
     *
     * @param textSize 单位：sp
     */
    public CountDownView2 setTimeTvSize(float textSize) {
        // setTextSize(float) reads the value as sp; passing 14 gives all four views 14sp text.
        dayTv.setTextSize(textSize);
        hourTv.setTextSize(textSize);
        minuteTv.setTextSize(textSize);
        secondTv.setTextSize(textSize);
        return this;
    }

    /**
     * 设置显示时分秒的TextView的文字颜色
     *
     * @param color 文字颜色。如#FFFFFF
     */
    public CountDownView2 setTimeTvTextColorHex(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Because
        // parsing happens before any view is touched, a bad string leaves all four colors as they
        // were.
        int colors = Color.parseColor(color);
        dayTv.setTextColor(colors);
        hourTv.setTextColor(colors);
        minuteTv.setTextColor(colors);
        secondTv.setTextColor(colors);
        return this;
    }

    /**
     * 设置显示时分秒的TextView的背景颜色
     *
     * @param color 背景颜色。如#FFFFFF
     */
    public CountDownView2 setTimeTvBackgroundColorHex(String color) {
        int colors = Color.parseColor(color);
        dayTv.setBackgroundColor(colors);
        hourTv.setBackgroundColor(colors);
        minuteTv.setBackgroundColor(colors);
        secondTv.setBackgroundColor(colors);
        return this;
    }

    /**
     * 设置显示时分秒的TextView的背景
     *
     * @param backgroundResId 背景资源文件
     */
    public CountDownView2 setTimeTvBackgroundRes(int backgroundResId) {
        // A resource id of 0 removes the background from all four views, as
        // View.setBackgroundResource defines.
        dayTv.setBackgroundResource(backgroundResId);
        hourTv.setBackgroundResource(backgroundResId);
        minuteTv.setBackgroundResource(backgroundResId);
        secondTv.setBackgroundResource(backgroundResId);
        return this;
    }

    /**
     * 设置显示时分秒的TextView的背景
     *
     * @param drawable drawable对象
     */
    public CountDownView2 setTimeTvBackground(Drawable drawable) {
        // A null drawable or an API level below JELLY_BEAN makes this call a silent no-op; the
        // same Drawable instance is then set on all four views.
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dayTv.setBackground(drawable);
            hourTv.setBackground(drawable);
            minuteTv.setBackground(drawable);
            secondTv.setBackground(drawable);
        }

        return this;
    }

    /**
     * 设置显示时分秒的TextView的内容Gravity
     *
     * @param gravity 枚举
     */
    public CountDownView2 setTimeTvGravity(CountDownViewGravity gravity) {
        int gravityInt;

        // LEFT maps to START and RIGHT to END, so both follow the layout direction; a null
        // argument matches no branch and falls to CENTER.
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            gravityInt = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            gravityInt = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            gravityInt = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            gravityInt = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            gravityInt = Gravity.TOP;
        } else {
            gravityInt = Gravity.CENTER;
        }

        // This replaces the combined center gravity that init gave these four views.
        dayTv.setGravity(gravityInt);
        hourTv.setGravity(gravityInt);
        minuteTv.setGravity(gravityInt);
        secondTv.setGravity(gravityInt);
        return this;
    }

    //------------------------------------------------------------

    /**
     * 以下方法供时间间隔TextView显示”:“使用
     */

    //------------------------------------------------------------

    /**
     * 设置显示“:”的TextView的宽高
     *
     * @param width  单位：px
     * @param height 单位：px
     */
    public CountDownView2 setColonTvWH(int width, int height) {
        // Unlike setTimeTvWH, there is no positivity check, so the negative LayoutParams constants
        // pass straight through. Only hourColonTv and minuteColonTv receive the shared params;
        // dayColonTv keeps its own.
        LayoutParams layoutParams = new LayoutParams(width, height);
        hourColonTv.setLayoutParams(layoutParams);
        minuteColonTv.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 设置显示“:”的TextView的文字大小
     *
     * @param textSize 单位：sp
     */
    public CountDownView2 setColonTvSize(float textSize) {
        // Only the two colon views change size here; the day suffix view needs
        // setDayColonTvTextSize.
        hourColonTv.setTextSize(textSize);
        minuteColonTv.setTextSize(textSize);
        return this;
    }

    /**
     * 设置显示“:”的TextView的文字颜色
     *
     * @param color 文字颜色。如#FFFFFF
     */
    public CountDownView2 setColonTvTextColorHex(String color) {
        int colors = Color.parseColor(color);
        hourColonTv.setTextColor(colors);
        minuteColonTv.setTextColor(colors);
        return this;
    }

    /**
     * 设置显示“:”的TextView的背景颜色
     *
     * @param color 背景颜色。如#FFFFFF
     */
    public CountDownView2 setColonTvBackgroundColorHex(String color) {
        int colors = Color.parseColor(color);
        hourColonTv.setBackgroundColor(colors);
        minuteColonTv.setBackgroundColor(colors);
        return this;
    }

    /**
     * 设置显示“:”的TextView的背景
     *
     * @param backgroundResId 背景资源文件
     */
    public CountDownView2 setColonTvBackgroundRes(int backgroundResId) {
        hourColonTv.setBackgroundResource(backgroundResId);
        minuteColonTv.setBackgroundResource(backgroundResId);
        return this;
    }

    /**
     * 设置显示“:”的TextView的背景
     *
     * @param drawable drawable对象
     */
    public CountDownView2 setColonTvBackground(Drawable drawable) {
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            hourColonTv.setBackground(drawable);
            minuteColonTv.setBackground(drawable);
        }

        return this;
    }

    /**
     * 设置显示“:”的TextView的内容Gravity
     *
     * @param gravity 枚举
     */
    public CountDownView2 setColonTvGravity(CountDownViewGravity gravity) {
        int gravityInt;

        // Same mapping as setTimeTvGravity, with null again falling to CENTER.
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            gravityInt = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            gravityInt = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            gravityInt = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            gravityInt = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            gravityInt = Gravity.TOP;
        } else {
            gravityInt = Gravity.CENTER;
        }

        hourColonTv.setGravity(gravityInt);
        minuteColonTv.setGravity(gravityInt);
        return this;
    }

    //------------------------------------------------------------

    /**
     * 以下方法供天、时TextView使用
     */

    //------------------------------------------------------------

    /**
     * 视图大小，单位：px
     *
     * @param width
     * @param height
     * @return
     */
    public CountDownView2 setDayTvSize(int width, int height) {
        // A zero or negative value keeps the current dimension; for example, setDayTvSize(0, 40)
        // keeps the width and sets the height to 40px. Editing in place keeps any margins already
        // stored on the object.
        ViewGroup.LayoutParams ll = dayTv.getLayoutParams();
        if (ll != null) {
            if (width > 0) {
                ll.width = width;
            }
            if (height > 0) {
                ll.height = height;
            }
            dayTv.setLayoutParams(ll);
        }
        return this;
    }

    public CountDownView2 setHourTvSize(int width, int height) {
        // Because the params are edited in place, calling setHourTvMargins first and this method
        // second keeps both settings. The reverse order loses the size, since the margins setter
        // installs fresh wrap-content params.
        ViewGroup.LayoutParams ll = hourTv.getLayoutParams();
        if (ll != null) {
            if (width > 0) {
                ll.width = width;
            }
            if (height > 0) {
                ll.height = height;
            }
            hourTv.setLayoutParams(ll);
        }
        return this;
    }

    public CountDownView2 setDayTvBackgroundRes(int resid) {
        dayTv.setBackgroundResource(resid);
        return this;
    }

    public CountDownView2 setHourTvBackgroundRes(int resid) {
        hourTv.setBackgroundResource(resid);
        return this;
    }

    public CountDownView2 setDayTvBackground(Drawable drawable) {
        // Does nothing for a null drawable or below JELLY_BEAN, matching the group background
        // setter.
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dayTv.setBackground(drawable);
        }
        return this;
    }

    public CountDownView2 setHourTvBackgroundColorHex(String color) {
        // The string is parsed before hourTv is touched, so an unparsable color throws and leaves
        // the background unchanged.
        int colors = Color.parseColor(color);
        hourTv.setBackgroundColor(colors);
        return this;
    }

    /**
     * 单位：sp
     *
     * @param textSize
     * @return
     */
    public CountDownView2 setDayTvTextSize(float textSize) {
        // The value is in sp and affects only the day view; the other three keep their sizes.
        dayTv.setTextSize(textSize);
        return this;
    }

    public CountDownView2 setHourTvTextSize(float textSize) {
        hourTv.setTextSize(textSize);
        return this;
    }

    public CountDownView2 setDayTvTextColorHex(String color) {
        int colors = Color.parseColor(color);
        dayTv.setTextColor(colors);
        return this;
    }

    public CountDownView2 setHourTvTextColorHex(String color) {
        int colors = Color.parseColor(color);
        hourTv.setTextColor(colors);
        return this;
    }

    public CountDownView2 setDayTvGravity(CountDownViewGravity gravity) {
        int gravityInt;

        // Same mapping as setTimeTvGravity, applied to the day view alone.
        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            gravityInt = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            gravityInt = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            gravityInt = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            gravityInt = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            gravityInt = Gravity.TOP;
        } else {
            gravityInt = Gravity.CENTER;
        }

        dayTv.setGravity(gravityInt);
        return this;
    }

    public CountDownView2 setHourTvGravity(CountDownViewGravity gravity) {
        int gravityInt;

        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            gravityInt = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            gravityInt = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            gravityInt = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            gravityInt = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            gravityInt = Gravity.TOP;
        } else {
            gravityInt = Gravity.CENTER;
        }

        hourTv.setGravity(gravityInt);
        return this;
    }

    //padding，单位：px
    public CountDownView2 setDayTvPadding(int left, int top, int right, int bottom) {
        // setPadding takes pixels and replaces all four sides at once; the gravity set on the view
        // positions the text inside the padded area.
        dayTv.setPadding(left, top, right, bottom);
        return this;

    }

    //padding，单位：px
    public CountDownView2 setHourTvPadding(int left, int top, int right, int bottom) {
        hourTv.setPadding(left, top, right, bottom);
        return this;

    }

    /**
     * 设置时间tv的外边框，单位：px
     *
     * @return
     */
    public CountDownView2 setHourTvMargins(int left, int top, int right, int bottom) {
        // Installs new wrap-content params, so any width or height set earlier on hourTv,
        // including the shared params from setTimeTvWH, stops applying to it; set sizes after
        // margins.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        hourTv.setLayoutParams(params);
        return this;
    }

    /**
     * 设置字体是否加粗
     *
     * @param flag
     * @return
     */
    public CountDownView2 setDayTvBold(boolean flag) {
        // Fake bold is a flag on this view's own Paint that thickens the drawn strokes instead of
        // switching to a bold typeface.
        dayTv.getPaint().setFakeBoldText(flag);
        return this;
    }

    /**
     * 设置字体是否加粗
     *
     * @param flag
     * @return
     */
    public CountDownView2 setHourTvBold(boolean flag) {
        hourTv.getPaint().setFakeBoldText(flag);
        return this;
    }

    //------------------------------------------------------------

    /**
     * 以下方法供 分 秒 TextView 使用
     */

    //------------------------------------------------------------

    public CountDownView2 setMinuteTvSize(int width, int height) {
        // A non-positive width or height keeps the current value, and any margins from
        // setMinuteTvMargins survive because the object is edited rather than replaced.
        ViewGroup.LayoutParams ll = minuteTv.getLayoutParams();
        if (ll != null) {
            if (width > 0) {
                ll.width = width;
            }
            if (height > 0) {
                ll.height = height;
            }
            minuteTv.setLayoutParams(ll);
        }
        return this;
    }

    public CountDownView2 setMinuteTvBackgroundRes(int resid) {
        minuteTv.setBackgroundResource(resid);
        return this;
    }

    public CountDownView2 setMinuteTvBackground(Drawable drawable) {
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            minuteTv.setBackground(drawable);
        }
        return this;
    }

    public CountDownView2 setMinuteTvBackgroundColorHex(String color) {
        int colors = Color.parseColor(color);
        minuteTv.setBackgroundColor(colors);
        return this;
    }

    public CountDownView2 setMinuteTvTextSize(float textSize) {
        minuteTv.setTextSize(textSize);
        return this;
    }

    public CountDownView2 setMinuteTvTextColorHex(String color) {
        int colors = Color.parseColor(color);
        minuteTv.setTextColor(colors);
        return this;
    }

    public CountDownView2 setMinuteTvGravity(CountDownViewGravity gravity) {
        int gravityInt;

        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            gravityInt = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            gravityInt = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            gravityInt = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            gravityInt = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            gravityInt = Gravity.TOP;
        } else {
            gravityInt = Gravity.CENTER;
        }

        minuteTv.setGravity(gravityInt);
        return this;
    }

    //padding，单位：px
    public CountDownView2 setMinuteTvPadding(int left, int top, int right, int bottom) {
        minuteTv.setPadding(left, top, right, bottom);
        return this;

    }
    //-----------------------------------------------------------

    /**
     * 设置时间tv的外边框，单位：px
     *
     * @return
     */
    public CountDownView2 setMinuteTvMargins(int left, int top, int right, int bottom) {
        // Like setHourTvMargins, this replaces the params, so a size set earlier on minuteTv is
        // lost unless it is set again afterwards.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        minuteTv.setLayoutParams(params);
        return this;
    }

    /**
     * 设置字体是否加粗
     *
     * @param flag
     * @return
     */
    public CountDownView2 setMinuteTvBold(boolean flag) {
        minuteTv.getPaint().setFakeBoldText(flag);
        return this;
    }

    //---------------------------------------------------------------------

    public CountDownView2 setSecondTvSize(int width, int height) {
        // Same rule as the other size setters: only positive values are written, and the existing
        // params object is reused.
        ViewGroup.LayoutParams ll = secondTv.getLayoutParams();
        if (ll != null) {
            if (width > 0) {
                ll.width = width;
            }
            if (height > 0) {
                ll.height = height;
            }
            secondTv.setLayoutParams(ll);
        }
        return this;
    }

    public CountDownView2 setSecondTvBackgroundRes(int resid) {
        secondTv.setBackgroundResource(resid);
        return this;
    }

    public CountDownView2 setSecondTvBackground(Drawable drawable) {
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            secondTv.setBackground(drawable);
        }
        return this;
    }

    public CountDownView2 setSecondTvBackgroundColorHex(String color) {
        int colors = Color.parseColor(color);
        secondTv.setBackgroundColor(colors);
        return this;
    }

    public CountDownView2 setSecondTvTextSize(float textSize) {
        secondTv.setTextSize(textSize);
        return this;
    }

    public CountDownView2 setSecondTvTextColorHex(String color) {
        int colors = Color.parseColor(color);
        secondTv.setTextColor(colors);
        return this;
    }

    public CountDownView2 setSecondTvGravity(CountDownViewGravity gravity) {
        int gravityInt;

        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            gravityInt = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            gravityInt = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            gravityInt = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            gravityInt = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            gravityInt = Gravity.TOP;
        } else {
            gravityInt = Gravity.CENTER;
        }

        secondTv.setGravity(gravityInt);
        return this;
    }

    //padding，单位：px
    public CountDownView2 setSecondTvPadding(int left, int top, int right, int bottom) {
        secondTv.setPadding(left, top, right, bottom);
        return this;

    }
    //-----------------------------------------------------------

    /**
     * 设置时间tv的外边框，单位：px
     *
     * @return
     */
    public CountDownView2 setSecondTvMargins(int left, int top, int right, int bottom) {
        // Fresh wrap-content params replace whatever secondTv had, including the instance shared
        // by setTimeTvWH.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        secondTv.setLayoutParams(params);
        return this;
    }

    /**
     * 设置字体是否加粗
     *
     * @param flag
     * @return
     */
    public CountDownView2 setSecondTvBold(boolean flag) {
        secondTv.getPaint().setFakeBoldText(flag);
        return this;
    }

//---------------------------------------------------------------------------------

    /**
     * 设置时冒号tv大小
     *
     * @param width
     * @param height
     * @return
     */
    public CountDownView2 setHourColonTvSize(int width, int height) {
        // hourColonTv may hold the params shared with minuteColonTv after setColonTvWH, in which
        // case this edit reaches both.
        ViewGroup.LayoutParams ll = hourColonTv.getLayoutParams();
        if (ll != null) {
            if (width > 0) {
                ll.width = width;
            }
            if (height > 0) {
                ll.height = height;
            }
            hourColonTv.setLayoutParams(ll);
        }
        return this;
    }

    /**
     * 设置天后缀tv大小
     *
     * @param width
     * @param height
     * @return
     */
    public CountDownView2 setDayColonTvSize(int width, int height) {
        // The day suffix never receives shared params from a group setter, so this edit affects it
        // alone.
        ViewGroup.LayoutParams ll = dayColonTv.getLayoutParams();
        if (ll != null) {
            if (width > 0) {
                ll.width = width;
            }
            if (height > 0) {
                ll.height = height;
            }
            dayColonTv.setLayoutParams(ll);
        }
        return this;
    }

    public CountDownView2 setHourColonTvBackgroundRes(int resid) {
        hourColonTv.setBackgroundResource(resid);
        return this;
    }

    public CountDownView2 setDayColonTvBackgroundRes(int resid) {
        dayColonTv.setBackgroundResource(resid);
        return this;
    }

    public CountDownView2 setHourColonTvBackground(Drawable drawable) {
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            hourColonTv.setBackground(drawable);
        }
        return this;
    }

    public CountDownView2 setDayColonTvBackground(Drawable drawable) {
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dayColonTv.setBackground(drawable);
        }
        return this;
    }

    public CountDownView2 setHourColonTvBackgroundColorHex(String color) {
        int colors = Color.parseColor(color);
        hourColonTv.setBackgroundColor(colors);
        return this;
    }

    public CountDownView2 setDayColonTvBackgroundColorHex(String color) {
        int colors = Color.parseColor(color);
        dayColonTv.setBackgroundColor(colors);
        return this;
    }

    public CountDownView2 setHourColonTvTextSize(float textSize) {
        hourColonTv.setTextSize(textSize);
        return this;
    }

    public CountDownView2 setDayColonTvTextSize(float textSize) {
        dayColonTv.setTextSize(textSize);
        return this;
    }

    public CountDownView2 setHourColonTvTextColorHex(String color) {
        int colors = Color.parseColor(color);
        hourColonTv.setTextColor(colors);
        return this;
    }

    public CountDownView2 setDayColonTvTextColorHex(String color) {
        int colors = Color.parseColor(color);
        dayColonTv.setTextColor(colors);
        return this;
    }

    public CountDownView2 setHourColonTvGravity(CountDownViewGravity gravity) {
        int gravityInt;

        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            gravityInt = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            gravityInt = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            gravityInt = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            gravityInt = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            gravityInt = Gravity.TOP;
        } else {
            gravityInt = Gravity.CENTER;
        }

        hourColonTv.setGravity(gravityInt);
        return this;
    }

    public CountDownView2 setDayColonTvGravity(CountDownViewGravity gravity) {
        int gravityInt;

        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            gravityInt = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            gravityInt = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            gravityInt = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            gravityInt = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            gravityInt = Gravity.TOP;
        } else {
            gravityInt = Gravity.CENTER;
        }

        dayColonTv.setGravity(gravityInt);
        return this;
    }

    //padding，单位：px
    public CountDownView2 setHourColonTvPadding(int left, int top, int right, int bottom) {
        hourColonTv.setPadding(left, top, right, bottom);
        return this;

    }

    //padding，单位：px
    public CountDownView2 setDayColonTvPadding(int left, int top, int right, int bottom) {
        dayColonTv.setPadding(left, top, right, bottom);
        return this;

    }

    /**
     * 设置冒号tv的外边框，单位：px
     *
     * @return
     */
    public CountDownView2 setHourColonTvMargins(int left, int top, int right, int bottom) {
        // Replacing the params here detaches hourColonTv from any instance shared through
        // setColonTvWH.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        hourColonTv.setLayoutParams(params);
        return this;
    }

    /**
     * 设置天后缀tv的外边框，单位：px
     *
     * @return
     */
    public CountDownView2 setDayColonTvMargins(int left, int top, int right, int bottom) {
        // Resets the day suffix view to wrap-content before applying the margins, so call
        // setDayColonTvSize afterwards if a fixed size is needed.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        dayColonTv.setLayoutParams(params);
        return this;
    }

    /**
     * 设置字体是否加粗
     *
     * @param flag
     * @return
     */
    public CountDownView2 setHourColonTvBold(boolean flag) {
        hourColonTv.getPaint().setFakeBoldText(flag);
        return this;
    }

    /**
     * 设置字体是否加粗
     *
     * @param flag
     * @return
     */
    public CountDownView2 setDayColonTvBold(boolean flag) {
        dayColonTv.getPaint().setFakeBoldText(flag);
        return this;
    }

    //------------------------------------------------------------------------------------

    /**
     * 设置分冒号tv大小
     *
     * @param width
     * @param height
     * @return
     */
    public CountDownView2 setMinuteColonTvSize(int width, int height) {
        // After setColonTvWH, this object is also held by hourColonTv, so positive values here
        // resize both colons.
        ViewGroup.LayoutParams ll = minuteColonTv.getLayoutParams();
        if (ll != null) {
            if (width > 0) {
                ll.width = width;
            }
            if (height > 0) {
                ll.height = height;
            }
            minuteColonTv.setLayoutParams(ll);
        }
        return this;
    }

    public CountDownView2 setMinuteColonTvBackgroundRes(int resid) {
        minuteColonTv.setBackgroundResource(resid);
        return this;
    }

    public CountDownView2 setMinuteColonTvBackground(Drawable drawable) {
        if (drawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            minuteColonTv.setBackground(drawable);
        }
        return this;
    }

    public CountDownView2 setMinuteColonTvBackgroundColorHex(String color) {
        int colors = Color.parseColor(color);
        minuteColonTv.setBackgroundColor(colors);
        return this;
    }

    public CountDownView2 setMinuteColonTvTextSize(float textSize) {
        minuteColonTv.setTextSize(textSize);
        return this;
    }

    public CountDownView2 setMinuteColonTvTextColorHex(String color) {
        int colors = Color.parseColor(color);
        minuteColonTv.setTextColor(colors);
        return this;
    }

    public CountDownView2 setMinuteColonTvGravity(CountDownViewGravity gravity) {
        int gravityInt;

        if (gravity == CountDownViewGravity.GRAVITY_BOTTOM) {
            gravityInt = Gravity.BOTTOM;
        } else if (gravity == CountDownViewGravity.GRAVITY_CENTER) {
            gravityInt = Gravity.CENTER;
        } else if (gravity == CountDownViewGravity.GRAVITY_LEFT) {
            gravityInt = Gravity.START;
        } else if (gravity == CountDownViewGravity.GRAVITY_RIGHT) {
            gravityInt = Gravity.END;
        } else if (gravity == CountDownViewGravity.GRAVITY_TOP) {
            gravityInt = Gravity.TOP;
        } else {
            gravityInt = Gravity.CENTER;
        }

        minuteColonTv.setGravity(gravityInt);
        return this;
    }

    //padding，单位：px
    public CountDownView2 setMinuteColonTvPadding(int left, int top, int right, int bottom) {
        minuteColonTv.setPadding(left, top, right, bottom);
        return this;

    }
    //-----------------------------------------------------------

    /**
     * 设置冒号tv的外边框，单位：px
     *
     * @return
     */
    public CountDownView2 setMinuteColonTvMargins(int left, int top, int right, int bottom) {
        // Gives minuteColonTv its own params, so later edits to it no longer reach hourColonTv.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        minuteColonTv.setLayoutParams(params);
        return this;
    }

    /**
     * 设置字体是否加粗
     *
     * @param flag
     * @return
     */
    public CountDownView2 setMinuteColonTvBold(boolean flag) {
        minuteColonTv.getPaint().setFakeBoldText(flag);
        return this;
    }

//------------------------------------------------------------------------------------

    /**
     * 单位 ：秒
     *
     * @return
     */
    public CountDownView2 setCountTime(long timeStamp) {
        // Only stores the count, and nothing changes on screen until startCountDown. Calling this
        // during a run changes the value the worker decrements on its next pass.
        this.timeStamp = timeStamp;
        return this;
    }

    public CountDownView2 startCountDown() {
        // A count of 0 or 1 starts nothing and fires no end listener; for example, setCountTime(1)
        // followed by startCountDown leaves the display as it was.
        if (timeStamp <= 1) {
            isContinue = false;
        } else {
            // The flag must be true before countDown submits the task, because the loop reads it
            // before its first pass.
            isContinue = true;
            countDown();
        }

        return this;
    }

    /**
     * 暂停倒计时
     *
     * @return
     */
    public CountDownView2 pauseCountDown() {
        // Only clears the flag; the worker notices after its current one-second sleep. Resuming
        // means calling startCountDown again, which submits a new task that continues from the
        // current timeStamp.
        isContinue = false;
        return this;
    }


    public CountDownView2 stopCountDown() {
        // If a run is active, the next loop pass evaluates 0 > 1 as false, decrements the count to
        // -1, posts that value once and exits.
        timeStamp = 0;
        return this;
    }

    public void destoryCountDownView() {
        // shutdownNow interrupts the running task, so a loop that is sleeping ends with an
        // InterruptedException that the catch below prints.
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
        if (myHandler != null) {
            // A null token removes every pending message, so no queued update or end callback is
            // handled after this point.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }


    private void countDown() {
        // The Runnable is wrapped in a Thread object but only handed to the executor, which calls
        // its run method on the executor's own worker; this Thread is never started.
        Thread chatThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    // Each pass decides whether to continue from the value before the decrement,
                    // then decrements, formats, posts and sleeps. Starting from 3, the passes post
                    // 2, 1 and 0, and the pass that posts 0 leaves the flag false.
                    while (isContinue) {
                        isContinue = timeStamp-- > 1;
                        // The formatted array comes from the already-decremented count, so the
                        // first value shown is one less than the count passed to setCountTime.
                        String[] timeResult = StringUtil.secToTimes2(timeStamp);

                        Message msg = new Message();
                        // The worker hands the array off in the message and never touches it
                        // again, so the handler owns it.
                        msg.obj = timeResult;
                        msg.what = UPDATE_UI_CODE;
                        myHandler.sendMessage(msg);
                        // The tick period is one second plus the work of the pass, so over a long
                        // count the display runs slightly slower than wall time.
                        Thread.sleep(1000);
                    }

                    // This runs only after the one-second sleep that follows the last message.
                    // That delay is what lets the handler still see isContinue as false and call
                    // the end listener. A pause also leaves the loop here, and this line turns the
                    // flag back on while count remains.
                    isContinue = timeStamp > 1;
                } catch (Exception e) {
                    // Any exception, including the interrupt from shutdownNow, ends this task
                    // after printing the trace, and the flag keeps whatever value the loop last
                    // gave it.
                    e.printStackTrace();
                }
            }
        });

        // Once destoryCountDownView has shut down the single-thread executor, a later start
        // installs a cached thread pool in its place.
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.execute(chatThread);
    }

    /**
     * 更新tv文本
     *
     * @param textStr
     * @param tv
     */
    private void updateTvText(String textStr, TextView tv) {
        // setText must run on the view's thread; the only caller is the handler, which runs on the
        // thread the view was constructed on.
        tv.setText(textStr);
    }

    public void setCountDownEndListener(CountDownEndListener listener) {
        // Replaces any earlier listener; passing null turns the callback off, because the handler
        // checks for null before calling it.
        this.countDownEndListener = listener;
    }

    static class MyHandler extends Handler {

        /**
         * The weak reference lets the widget be collected while messages are still queued, and a
         * static nested class holds no hidden reference to an outer instance.
         */
        private final WeakReference<CountDownView2> mCountDownView;

        MyHandler(CountDownView2 view) {
            mCountDownView = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // get() returns the widget, or null once it has been collected.
            CountDownView2 countDownView = mCountDownView.get();
            switch (msg.what) {
                case UPDATE_UI_CODE:
                    // A null obj skips the text update but still reaches the end-listener check
                    // below.
                    if (msg.obj != null) {
                        String[] result = (String[]) msg.obj;
                        // Indexes map in order to day, hour, minute and second; entries past index
                        // 3 are ignored, and a shorter array updates only the leading views.
                        for (int i = 0; i < result.length; i++) {
                            //循环更新tv文本
                            switch (i) {
                                case 0: //天
                                    countDownView.updateTvText(result[0], countDownView.dayTv);
                                    break;
                                case 1: //时
                                    countDownView.updateTvText(result[1], countDownView.hourTv);
                                    break;
                                case 2: //分
                                    countDownView.updateTvText(result[2], countDownView.minuteTv);
                                    break;
                                case 3: //秒
                                    countDownView.updateTvText(result[3], countDownView.secondTv);
                                    break;
                            }
                        }
                    }

                    //倒计时完成回调函数执行
                    if (!countDownView.isContinue && countDownView.countDownEndListener != null) {
                        // The flag is read when this message is handled, not when it was sent. In
                        // a normal run it is already false when the message carrying the final
                        // value arrives, because the worker cleared it before posting that
                        // message.
                        countDownView.countDownEndListener.onCountDownEnd();
                    }
                    break;
            }
        }
    }

    /**
     * Callers implement this to learn that the countdown has finished; it is invoked on the
     * handler's thread.
     */
    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    /**
     * Options for every gravity setter; each setter maps LEFT and RIGHT to START and END and maps
     * the rest to the matching Gravity constant.
     */
    public enum CountDownViewGravity {
        GRAVITY_CENTER, GRAVITY_LEFT, GRAVITY_RIGHT, GRAVITY_TOP, GRAVITY_BOTTOM;
    }

}
