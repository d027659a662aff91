/*
 * Integer stepper view: plus and minus buttons and an editable number field all feed the public
 * mGoodsNumber, bounded above by mMaxCount. Button presses go through updateGoodsNumber, which
 * writes the field and notifies UpdateGoodsNumberListener. The text watcher parses typed input,
 * clamping it to mMaxCount or restoring the last value when it can't be parsed.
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

/**
 * Quantity stepper of the add-to-cart popup. Unlike PetNumCounterView the count may be 0 (sold
 * out: the popup sets mMaxCount and the number to 0), and callers read mGoodsNumber directly.
 */
public class TrolleyNumCounterView extends FrameLayout {
    EditText etNumber;
    private UpdateGoodsNumberListener mUpdateGoodsNumberListener;
    /**
     * Public and read or written directly by callers; writing it directly skips the field and the
     * listener.
     */
    public int mGoodsNumber = 1;
    //设置单次购买最大数量
    public int mMaxCount = 99999;

    public TrolleyNumCounterView(@NonNull Context context) {
        this(context, null);
    }

    public TrolleyNumCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.item_pet_number_layout, this, false);
        addView(view);
        etNumber = view.findViewById(R.id.et_number);
        view.findViewById(R.id.rl_add).setOnClickListener(v -> {
            // At the cap the count stays put, but the field and the listener are still refreshed.
            if (mGoodsNumber < mMaxCount) {
                mGoodsNumber++;
            }
            updateGoodsNumber();
        });
        // With mMaxCount 0 the outer min wins: min(max(-1, 1), 0) = 0, so the count stays at 0.
        view.findViewById(R.id.rl_sub).setOnClickListener(v -> {
            // Never below 1 by the button, and never above the stock.
            mGoodsNumber = Math.min(Math.max(mGoodsNumber - 1, 1), mMaxCount);
            updateGoodsNumber();
        });
        etNumber.setText(String.valueOf(mGoodsNumber));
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
                // Empty text is left alone so the user can delete and retype; mGoodsNumber keeps
                // its last value meanwhile.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                try {
                    int number = Integer.parseInt(text);
                    // Clamping rewrites the text, which re-enters this watcher; the new text
                    // equals mMaxCount, so the second pass just stores it.
                    if (number > mMaxCount) {
                        // Typed more than the stock: clamp to it.
                        setGoodsNumber(mMaxCount);
                    } else {
                        // A value within the cap, including 0, is taken as typed, without
                        // notifying the listener.
                        mGoodsNumber = number;
                    }
                } catch (NumberFormatException e) {
                    // Text that doesn't parse, such as digits beyond int range, is replaced by the
                    // last good value.
                    setGoodsNumber(mGoodsNumber);
                }
            }
        });
    }

    public void updateGoodsNumber() {
        String text = String.valueOf(mGoodsNumber);
        // Rewriting only when the text differs stops the watcher from running again for the same
        // value.
        if (!text.equals(etNumber.getText().toString())) {
            etNumber.setText(text);
        }
        // The cursor goes to the end so further typing appends.
        etNumber.setSelection(etNumber.length());
        if (mUpdateGoodsNumberListener != null) {
            mUpdateGoodsNumberListener.updateGoodsNumber(mGoodsNumber);
        }
    }

    public int getGoodsNumber() {
        return mGoodsNumber;
    }

    public void setGoodsNumber(int number) {
        mGoodsNumber = number;
        updateGoodsNumber();
    }

    public void setUpdateGoodsNumberListener(UpdateGoodsNumberListener updateGoodsNumberListener) {
        mUpdateGoodsNumberListener = updateGoodsNumberListener;
    }

    public interface UpdateGoodsNumberListener {
        void updateGoodsNumber(int goodsNumber);
    }
}
