/*
 * Renders each service item of a merchant as a row showing its title, sale count, price and a
 * divider line. convert binds the row's views into the adapter's own fields through ButterKnife
 * and fills them right away, so those fields only ever refer to the row bound most recently. The
 * isShowLine flag, changed through setShowLine, decides whether every divider is shown or whether
 * convert hides it according to the list size and the row position.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ServiceMerchantPageList;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class ServiceMerchantPageSubAdapter extends BaseQuickAdapter<ServiceMerchantPageList.ServiceListBean, BaseViewHolder> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * When true, every row's divider is made visible; when false, convert decides from
     * getData().size() and the row position.
     */
    private boolean isShowLine = true;

    public ServiceMerchantPageSubAdapter(List<ServiceMerchantPageList.ServiceListBean> data) {
        super(R.layout.item_service_merchant_page_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceMerchantPageList.ServiceListBean item) {
        // Binding must happen before the fields are used, because they are filled from this row's
        // itemView and would otherwise still point at another row's views or be null.
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText(item.getTitle());
        // The sale count is hidden when MyUtil.checkIsNotNull rejects the value or it equals "0";
        // a sale of "12" is shown as "已售12".
        if (!MyUtil.checkIsNotNull(item.getSale()) || item.getSale().equals("0")) {
            tvSaleCount.setVisibility(View.GONE);
        } else {
            tvSaleCount.setText("已售" + item.getSale());
            tvSaleCount.setVisibility(View.VISIBLE);
        }
        tvAmount.setText("¥" + item.getPrice());

        if (isShowLine) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            // With isShowLine false, a one-item list hides its only divider, and a two-item list
            // shows the divider at position 0 and hides it at position 1.
            if (getData().size() == 1) {
                viewLine.setVisibility(View.GONE);
            } else if (getData().size() == 2) {
                if (helper.getAdapterPosition() == 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }
            }
        }


    }


    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }
}
