/*
 * Shows a list of per-city freight rules, one row per FreightCityListBean, and passes taps on a
 * row's edit icon to a listener set from outside. convert fills in the city name and turns the
 * rule's type code into a label. The listener is read at click time, so it can be set after rows
 * are bound.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FreightInfoEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class EditCustomerFreightAdapter extends BaseQuickAdapter<FreightInfoEntity.FreightCityListBean, BaseViewHolder> {

    public interface EditOnClickListener{
        void editOnClickListener(int position, FreightInfoEntity.FreightCityListBean freightCityListBean);
    }
    public EditOnClickListener editOnClickListener;


    public EditCustomerFreightAdapter(List<FreightInfoEntity.FreightCityListBean> freightCityListBeans) {
        super(R.layout.item_customer_freight,freightCityListBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightInfoEntity.FreightCityListBean item) {
        TextView tvPro = helper.getView(R.id.tv_pro);
        TextView tvType = helper.getView(R.id.tv_type);
        ImageView imgEdit = helper.getView(R.id.img_edit);
        tvPro.setText(item.getCityName());
        // Code "0" means free shipping, "1" per-piece charging and "2" no delivery; any other
        // non-empty code matches no case and leaves tvType's current text in place.
        String type = item.getType();
        if (MyUtil.checkIsNotNull(type)){
            switch (type){
                case "0":
                    tvType.setText("包邮");
                    break;
                case "1":
                    tvType.setText("按件计费");
                    break;
                case "2":
                    tvType.setText("不配送");
                    break;
            }
        }


        // getAdapterPosition is read when the click happens, so it gives the row's current
        // position rather than the one at bind time.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editOnClickListener!=null)
                    editOnClickListener.editOnClickListener(helper.getAdapterPosition(),item);
            }
        });


    }

    public void setOnEditListener(EditOnClickListener editOnClickListener) {
        this.editOnClickListener = editOnClickListener;
    }


}
