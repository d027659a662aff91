/*
 * Binds AddressBean rows showing name, phone, a default-address icon and the full address, and
 * forwards edit and delete taps to an OnButtonClickListener. On every convert call, ButterKnife
 * reassigns the view fields below to the row being bound, through AddressAdapter_ViewBinding. The
 * fields therefore refer only to the last bound row. The click handlers capture the holder and
 * item so each tap reports its own row.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    /**
     * Shared view fields, valid only inside convert right after ButterKnife.bind has run for that
     * row.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.img_default)
    ImageView img_default;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_line)
    View viewLine;
    public OnButtonClickListener onButtonClickListener;
    private boolean type;

    public AddressAdapter(List<AddressBean> data, boolean type) {
        super(R.layout.item_address, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean item) {
        // Must run before any field is touched, or the fields would still point at the previously
        // bound row's views.
        ButterKnife.bind(this, helper.itemView);
        tv_name.setText(item.name);
        tv_phone.setText(item.phoneNumber);
        // Only the value 1 counts as the default address. Every other value shows the normal icon.
        if (item.isDefault == 1) {
            img_default.setImageResource(R.mipmap.icon_address_select);
        } else {
            img_default.setImageResource(R.mipmap.icon_address_normal);
        }
        // The parts are joined with no separator, and a null part shows as the text "null" under
        // Java string concatenation.
        tv_address_detail.setText(item.province + item.city + item.region + item.street);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // The position is read at tap time, so it reflects the row's current place in
                    // the list.
                    onButtonClickListener.onItemUpdate(helper.getAdapterPosition(), item);
                }
            }
        });
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onItemDel(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Receives the row position and bean for each edit or delete tap.
     */
    public interface OnButtonClickListener {
        void onItemDel(int position, AddressBean entity);

        void onItemUpdate(int position, AddressBean entity);
    }
}
