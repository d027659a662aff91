/*
 * Decimal stepper holding a float to one decimal place: plus and minus move by STEP within MIN and
 * mMaxCount, and the field accepts typed decimals capped at mMaxCount. Every value passes through
 * round, which goes via BigDecimal half-up to one decimal, and setGoodsNumber writes the field
 * with format and notifies the listener. The text watcher handles typing separately and notifies
 * only when the parsed value changes.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnezo.chongdu.R;

import java.math.BigDecimal;

/**
 * Discount stepper of the activity sign-up screen. The value is a discount in tenths ("折"):
 * the buttons step by 0.5 between 0.5 and mMaxCount (the caller sets 9.5); one decimal may be
 * typed. Callers read mGoodsNumber directly.
 */
public class TrolleyNumCounterView2 extends FrameLayout {
    private static final float STEP = 0.5f;
    private static final float MIN = 0.5f;
    EditText etNumber;
    private UpdateGoodsNumberListener mUpdateGoodsNumberListener;
    /**
     * Public and set directly by callers; doing so doesn't update the field.
     */
    public float mGoodsNumber = 9.5f;
    public float mMaxCount = 9.5f;

    public TrolleyNumCounterView2(@NonNull Context context) {
        this(context, null);
    }

    public TrolleyNumCounterView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.item_pet_number_layout, this, false);
        addView(view);
        etNumber = view.findViewById(R.id.et_number);
        // Decimal input type so the keyboard offers a decimal point.
        etNumber.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Rounded before clamping: 9.0 + 0.5 gives 9.5, and min with 9.5 keeps it; a further press
        // stays at 9.5.
        view.findViewById(R.id.rl_add).setOnClickListener(v -> setGoodsNumber(Math.min(round(mGoodsNumber + STEP), mMaxCount)));
        // Floored at MIN, so 0.5 - 0.5 = 0.0 becomes 0.5.
        view.findViewById(R.id.rl_sub).setOnClickListener(v -> setGoodsNumber(Math.max(round(mGoodsNumber - STEP), MIN)));
        etNumber.setText(format(mGoodsNumber));
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Half-typed input such as "8." is skipped so a reformat doesn't remove the point
                // while the user is typing.
                if (TextUtils.isEmpty(text) || text.endsWith(".")) {
                    return;
                }
                try {
                    // Typed values are rounded half-up to one decimal, so "8.25" gives 8.3. Only
                    // the upper cap is applied here; a value below MIN is accepted as typed.
                    float number = round(Float.parseFloat(text));
                    if (number > mMaxCount) {
                        // setGoodsNumber stores 9.5 before rewriting the text, so the re-entered
                        // watcher finds the value unchanged and does nothing more.
                        setGoodsNumber(mMaxCount);
                    } else if (number != mGoodsNumber) {
                        mGoodsNumber = number;
                        if (mUpdateGoodsNumberListener != null) {
                            mUpdateGoodsNumberListener.updateGoodsNumber(mGoodsNumber);
                        }
                    }
                } catch (NumberFormatException e) {
                    // Text that doesn't parse, such as "1.2.3", is replaced by the last value.
                    setGoodsNumber(mGoodsNumber);
                }
            }
        });
    }

    private static float round(float value) {
        // Converts the float's exact binary value to one decimal half-up, then back to the nearest
        // float.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private static String format(float value) {
        // Same rounding as round but kept as text, so the field always shows one decimal: 9
        // becomes "9.0".
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public void setGoodsNumber(float number) {
        mGoodsNumber = number;
        String text = format(number);
        // Skipping equal text avoids running the watcher again for the same value.
        if (!text.equals(etNumber.getText().toString())) {
            etNumber.setText(text);
        }
        etNumber.setSelection(etNumber.length());
        if (mUpdateGoodsNumberListener != null) {
            mUpdateGoodsNumberListener.updateGoodsNumber(mGoodsNumber);
        }
    }

    public float getGoodsNumber() {
        return mGoodsNumber;
    }

    public void setUpdateGoodsNumberListener(UpdateGoodsNumberListener updateGoodsNumberListener) {
        mUpdateGoodsNumberListener = updateGoodsNumberListener;
    }

    public interface UpdateGoodsNumberListener {
        void updateGoodsNumber(float goodsNumber);
    }
}
