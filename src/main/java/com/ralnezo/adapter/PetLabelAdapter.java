/*
 * Shows a pet's trait labels in item_pet_lable rows, turning each code string from "0" to "7" into
 * a fixed label in tv_des.
 */
package com.ralnezo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

import java.util.List;

public class PetLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PetLabelAdapter(List<String> list) {
        super(R.layout.item_pet_lable, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SuperTextView tvDes = helper.getView(R.id.tv_des);
        // A switch on a String compares with equals and throws NullPointerException for a null
        // item. A code outside "0" to "7" leaves the text unchanged, so a recycled row keeps its
        // earlier label.
        switch (item) {
            case "0":
                tvDes.setText("不挑食");
                break;
            case "1":
                tvDes.setText("聪明");
                break;
            case "2":
                tvDes.setText("活泼");
                break;
            case "3":
                tvDes.setText("无攻击性");
                break;
            case "4":
                tvDes.setText("会看家");
                break;
            case "5":
                tvDes.setText("很爱卫生");
                break;
            case "6":
                tvDes.setText("不乱叫");
                break;
            case "7":
                tvDes.setText("粘人");
                break;
        }
    }
}
