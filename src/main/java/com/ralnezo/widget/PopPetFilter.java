/*
 * Shows a bottom-anchored popup with six pet-type labels that work as a single choice. Tapping an
 * unselected label clears all six, selects it, reports its title and type code to the listener and
 * dismisses. Tapping the label that is already selected does nothing. "不限" starts selected and
 * maps to -1; the others map to 1 through 5.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopPetFilter extends BasePopupWindow {

    private TextView tvAll, tvDog, tvCat, tvBird, tvFish, tvRabbit;

    public PopPetFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_pet_filter);
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        // A background of 0 is passed to the popup library instead of its default backdrop.
        setBackground(0);
        initView();
    }

    /**
     * Optional; when it is null, a selection still updates the labels and dismisses, but nobody is
     * told.
     */
    private OnTypeSelected onTypeSelected;

    public void setOnTypeSelected(OnTypeSelected onTypeSelected) {
        this.onTypeSelected = onTypeSelected;
    }

    private void initView() {
        tvAll = (TextView) findViewById(R.id.tv_all);
        tvDog = (TextView) findViewById(R.id.tv_dog);
        tvCat = (TextView) findViewById(R.id.tv_cat);
        tvBird = (TextView) findViewById(R.id.tv_bird);
        tvFish = (TextView) findViewById(R.id.tv_fish);
        tvRabbit = (TextView) findViewById(R.id.tv_rabbit);
        // Initial state, so the first tap on "不限" is ignored until another type has been chosen.
        tvAll.setSelected(true);
        tvAll.setOnClickListener((view) -> {
            typeSelect(view, "不限", -1);
        });
        tvDog.setOnClickListener((view) -> {
            typeSelect(view, "汪汪", 1);
        });
        tvCat.setOnClickListener((view) -> {
            typeSelect(view, "喵喵", 2);
        });
        tvBird.setOnClickListener((view) -> {
            typeSelect(view, "鸟儿", 3);
        });
        tvFish.setOnClickListener((view) -> {
            typeSelect(view, "鱼儿", 4);
        });
        tvRabbit.setOnClickListener((view) -> {
            typeSelect(view, "小宠", 5);
        });
    }

    private void clearSelect() {
        tvAll.setSelected(false);
        tvDog.setSelected(false);
        tvCat.setSelected(false);
        tvBird.setSelected(false);
        tvFish.setSelected(false);
        tvRabbit.setSelected(false);
    }

    /**
     * The isSelected check makes a repeat tap on the current choice a no-op: no callback and no
     * dismiss.
     */
    private void typeSelect(View view, String title, int type) {
        if (!view.isSelected()) {
            clearSelect();
            view.setSelected(true);
            if (onTypeSelected != null)
                onTypeSelected.OnTypeSelected(title, type);
            dismiss();
        }
    }

    /**
     * Receives the label text and its code, for example "喵喵" with 2.
     */
    public interface OnTypeSelected {
        void OnTypeSelected(String title, int type);
    }
}
