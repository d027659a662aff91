/*
 * Adds no behaviour of its own: each of the three constructors only forwards to the matching
 * PetNumCounterView constructor. All state, attribute handling and listeners therefore come from
 * the parent class.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Quantity stepper used by the cart and the service order screens. Its members (getGoodsNumber,
 * setGoodsNumber, mMaxCount, UpdateGoodsNumberListener) are those of PetNumCounterView, so it is
 * that view under the name these callers use.
 */
public class CustomNumCounterView extends PetNumCounterView {

    public CustomNumCounterView(@NonNull Context context) {
        super(context);
    }

    public CustomNumCounterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumCounterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
