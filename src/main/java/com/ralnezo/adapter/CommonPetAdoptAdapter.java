/*
 * Shows each string in the list as a SuperTextView chip and highlights the chip whose text equals
 * typeName, drawing all the others in the unselected colors. Callers choose the highlighted item
 * through setTypeName. The setter does not refresh the list, so chips already on screen change
 * only when they are bound again.
 */
package com.ralnezo.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 普通宠物领养适配器
 */
public class CommonPetAdoptAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts as null. While MyUtil.checkIsNotNull rejects this value, every chip is drawn
     * unselected.
     */
    private String typeName;
    public CommonPetAdoptAdapter(List<String> datas) {
        super(R.layout.item_common_pet_adopt, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        SuperTextView superTextView = holder.getView(R.id.tv_item);
        superTextView.setText(item);

        // Both branches set fill, stroke and text color because bound views are reused for other
        // items, and a reused view would otherwise keep the selected colors.
        if(MyUtil.checkIsNotNull(getTypeName()) && getTypeName().equals(item)) {
            //选中
            superTextView.setSolid(Color.parseColor("#DAF4F2"));
            superTextView.setStrokeColor(Color.parseColor("#1BBBAF"));
            superTextView.setTextColor(Color.parseColor("#1BBBAF"));
        }else {
            //未选中
            superTextView.setSolid(Color.parseColor("#FFFFFF"));
            superTextView.setStrokeColor(Color.parseColor("#D3D0D1"));
            superTextView.setTextColor(Color.parseColor("#333333"));
        }

    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
