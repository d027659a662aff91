/*
 * Shows each string as a SuperTextView chip and marks the chip equal to typeName with the selected
 * colors, a thicker stroke, a left-side icon and larger text. Every other chip gets neutral
 * colors, a thin stroke, no icon and smaller text. The selection is changed through setTypeName
 * and appears on a chip only when that chip is bound again.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 普通宠物发布适配器
 */
public class CommonReleasePetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts empty rather than null. While MyUtil.checkIsNotNull rejects this value, no chip is
     * selected.
     */
    private String typeName="";
    public CommonReleasePetAdapter(List<String> datas) {
        super(R.layout.item_common_release_pet, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        SuperTextView superTextView = holder.getView(R.id.tv_item);
        superTextView.setText(item);

        // Selection is an exact, case-sensitive string match against the item text.
        if(MyUtil.checkIsNotNull(getTypeName()) && getTypeName().equals(item)) {
            //选中
            superTextView.setSolid(Color.parseColor("#DAF4F2"));
            superTextView.setStrokeColor(Color.parseColor("#1BBBAF"));
            superTextView.setStrokeWidth(3);
            superTextView.setTextColor(Color.parseColor("#1BBBAF"));
            //获取drawable资源
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_dg);
/**这一步必须要做,否则不会显示. */
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());

            /**
             * 关键代码:
             * 左上右下(left,top,right,bottom)
             */
            superTextView.setCompoundDrawables(drawable, null, null, null);

            //设置文字大小
            superTextView.setTextSize(15);
        }else {
            //未选中
            superTextView.setSolid(Color.parseColor("#FFFFFF"));
            superTextView.setStrokeColor(Color.parseColor("#D3D0D1"));
            // Every style the selected branch changes is reset here, because views are reused and
            // would otherwise keep the thick stroke, icon or large text.
            superTextView.setStrokeWidth(1);
            superTextView.setTextColor(Color.parseColor("#333333"));
            // Clears the icon that may have been set when this view last showed the selected item.
            superTextView.setCompoundDrawables(null, null, null, null);

            // Pairs with the 15 in the selected branch, so selected chips have larger text than
            // the others.
            superTextView.setTextSize(13);
        }

    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
