/*
 * A quantity stepper built from an inflated layout holding an EditText and add and subtract
 * buttons, which ButterKnife binds to this view. The count lives in mPetNumber. Subtracting never
 * takes it below 1, and adding never takes it past mMaxCount. Typing into the field also writes
 * mPetNumber through the text watcher. A button click changes the count, then updateGoodsNumber
 * writes it back to the field and notifies the listener. setGoodsNumber goes down the same path
 * for values set from outside.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnezo.chongdu.R;

public class PetNumCounterView extends FrameLayout {
    @BindView(R.id.et_number)
    EditText etNumber;
    private UpdateGoodsNumberListener mUpdateGoodsNumberListener;
    public int mPetNumber = 1;
    //设置单次购买最大数量
    public int mMaxCount = 99999;

    public PetNumCounterView(@NonNull Context context) {
        this(context, null);
    }

    public PetNumCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PetNumCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without attaching, then bound and added explicitly, so etNumber is set before
        // the watcher below is registered on it.
        View picaNumber = LayoutInflater.from(getContext()).inflate(R.layout.item_pet_number_layout, this, false);
        ButterKnife.bind(this, picaNumber);
        addView(picaNumber);
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared field becomes "1". That setText fires this watcher again, which now
                // takes the else branch and parses the 1, so mPetNumber ends at 1 and the cursor
                // sits at the end.
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    mPetNumber = 1;
                    etNumber.setText("1");
                    etNumber.setSelection(etNumber.length());
                } else {
                    mPetNumber = Integer.parseInt(etNumber.getText().toString());
                }
            }
        });
    }

    @OnClick({R.id.rl_add, R.id.rl_sub})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add:
                addNumber();
                break;
            case R.id.rl_sub:
                subNumber();
                break;
        }
        // Runs after either button, even when the count was already at a limit, so the field and
        // listener are refreshed on every click.
        updateGoodsNumber();
    }

    public void updateGoodsNumber() {
        // Setting the text triggers the watcher, which parses the same value back into mPetNumber.
        etNumber.setText(String.valueOf(mPetNumber));
        etNumber.setSelection(etNumber.length());

        if (mUpdateGoodsNumberListener != null) {
            mUpdateGoodsNumberListener.updateGoodsNumber(mPetNumber);
        }
    }

    public void addNumber() {
        // At 99999 the count stays 99999. From 5 it becomes 6.
        if (mPetNumber < mMaxCount) {
            mPetNumber++;
        }
    }

    public void subNumber() {
        // From 3 the result is 2. From 1 the result stays 1, because 0 fails the check.
        mPetNumber = mPetNumber - 1 >= 1 ? mPetNumber - 1 : 1;
    }

    public int getGoodsNumber() {
        return mPetNumber;
    }

    public void setGoodsNumber(int number) {
        // Stored as given, outside the bounds that addNumber and subNumber keep, and then shown
        // and reported like a click.
        mPetNumber = number;
        updateGoodsNumber();
    }

    public void setUpdateGoodsNumberListener(UpdateGoodsNumberListener updateGoodsNumberListener) {
        mUpdateGoodsNumberListener = updateGoodsNumberListener;
    }

    public interface UpdateGoodsNumberListener {
         abstract void updateGoodsNumber(int goodsNumber);
    }

}
