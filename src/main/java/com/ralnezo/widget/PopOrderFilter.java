/*
 * Bottom popup listing four mutually exclusive order categories, with all selected at first. Each
 * option maps to a title and a type code passed to OnTypeSelected: all is -1, goods 1, service 2
 * and pet 3. The views' selected flags hold the selection, so it persists while the same instance
 * is reused.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * description：我的订单筛选弹窗
 */
public class PopOrderFilter extends BasePopupWindow {
    private OnTypeSelected onTypeSelected;
    private TextView tvAll, tvPet, tvGoods, tvService;

    public PopOrderFilter(Context context) {
        super(context);
        setContentView(R.layout.pop_order_filter);
        setAlignBackground(false);
        setPopupGravity(Gravity.BOTTOM);
        setBackground(0);
        initView();
    }

    public void setOnTypeSelected(OnTypeSelected onTypeSelected) {
        this.onTypeSelected = onTypeSelected;
    }

    private void initView() {
        tvAll = findViewById(R.id.tv_all);
        tvPet = findViewById(R.id.tv_pet);
        tvGoods = findViewById(R.id.tv_goods);
        tvService = findViewById(R.id.tv_service);
        tvAll.setSelected(true);
        tvAll.setOnClickListener(view -> {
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

    private void clearSelect() {
        tvAll.setSelected(false);
        tvPet.setSelected(false);
        tvGoods.setSelected(false);
        tvService.setSelected(false);
    }

    /**
     * Tapping the option already selected does nothing and leaves the popup open. Otherwise the
     * selection moves to the tapped view, the listener is told and the popup closes. Example:
     * tapping goods while all is selected reports 商品 with type 1.
     */
    private void typeSelect(View v, String orderTitle, int type) {
        if (!v.isSelected()) {
            clearSelect();
            v.setSelected(true);
            if (onTypeSelected != null) {
                onTypeSelected.OnTypeSelected(orderTitle, type);
            }
            dismiss();
        }
    }

    public interface OnTypeSelected {
        void OnTypeSelected(String orderTitle, int type);
    }
}
