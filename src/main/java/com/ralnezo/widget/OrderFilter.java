/*
 * Bottom popup offering four order categories as text options, with exactly one shown selected at
 * a time. Tapping an unselected option clears all four, selects it, reports its label and type id
 * to the optional listener, and closes the popup. "全部分类" starts selected.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class OrderFilter extends BasePopupWindow {
    private TextView tvAll, tvPet, tvGoods, tvService;

    private OnTypeSelected onTypeSelected;

    public void setOnTypeSelected(OnTypeSelected onTypeSelected) {
        this.onTypeSelected = onTypeSelected;
    }

    public OrderFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_order_filter);
        this.setAlignBackground(false);
        this.setPopupGravity(Gravity.BOTTOM);
        this.setBackground(0);
        initView();
    }


    private void initView(){
        tvAll = findViewById(R.id.tv_all);
        tvPet = findViewById(R.id.tv_pet);
        tvGoods = findViewById(R.id.tv_goods);
        tvService = findViewById(R.id.tv_service);
        tvAll.setSelected(true);
        tvAll.setOnClickListener(view -> {
            // Type id -1 stands for all categories, while the other options pass 3, 1 and 2 as
            // written below.
            typeSelect(view, "全部分类", -1);
        });
        tvPet.setOnClickListener(view -> {
            typeSelect(view, "宠物", 3);
        });
        tvGoods.setOnClickListener(view -> {
            typeSelect(view, "商品", 1);
        });
        tvService.setOnClickListener(view -> {
            typeSelect(view, "服务", 2);
        });
    }

    private void clearSelect(){
        tvAll.setSelected(false);
        tvPet.setSelected(false);
        tvGoods.setSelected(false);
        tvService.setSelected(false);
    }

    private void typeSelect(View view, String typeName, int typeId) {
        // A tap on the option already selected is ignored entirely: there is no callback and the
        // popup stays open, so tapping the current choice does nothing.
        if (!view.isSelected()) {
            clearSelect();
            view.setSelected(true);
            if (null != onTypeSelected) {
                onTypeSelected.OnTypeSelected(typeName, typeId);
            }
            dismiss();
        }
    }

    /**
     * Receives the tapped option's label and its type id.
     */
    public interface OnTypeSelected {
        void OnTypeSelected(String typeName, int id);
    }
}
