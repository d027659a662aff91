/*
 * Renders one row per ProEntity with the product name, a delivery label chosen from the entity's
 * mType code, and an edit icon. Taps on the icon go to the listener set through setOnEditListener,
 * along with the row's position and entity. While no listener is set, taps do nothing.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ProEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 添加客户的运费模板
 */
public class AddCustomerFreightAdapter extends BaseQuickAdapter<ProEntity, BaseViewHolder> {
    public EditOnClickListener editOnClickListener;

    public AddCustomerFreightAdapter(List<ProEntity> data) {
        super(R.layout.item_customer_freight, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProEntity item) {
        TextView tv_pro = helper.getView(R.id.tv_pro);
        TextView tv_type = helper.getView(R.id.tv_type);
        ImageView img_edit = helper.getView(R.id.img_edit);
        tv_pro.setText(item.getName());
        String type = item.getFreightType();
        String wayType = item.getmType();
        // Codes "0", "1" and "2" each pick a label. Any other value that passes
        // MyUtil.checkIsNotNull sets no text at all. A value that fails the check clears the
        // label.
        if (MyUtil.checkIsNotNull(wayType)) {
            switch (wayType) {
                case "0":
                    tv_type.setText("包邮");
                    break;
                case "1":
                    tv_type.setText("按件计费");
                    break;
                case "2":
                    tv_type.setText("不配送");
                    break;
            }
        }else{
            tv_type.setText("");
        }
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editOnClickListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // follows the row after items are inserted or removed.
                    editOnClickListener.editOnClickListener(helper.getAdapterPosition(),item);
                }
            }
        });

    }

    public void setOnEditListener(EditOnClickListener editListener) {
        this.editOnClickListener = editListener;
    }

    /**
     * Implemented by the screen that owns the list so it can open the freight editor for the
     * tapped entity.
     */
    public interface EditOnClickListener {
        void editOnClickListener(int position,ProEntity entity);
    }
}
