/*
 * Lists express companies and shows a check image on the row whose id equals that of the selected
 * company held by the adapter. setWuliuCompany only stores the selection, so rows show a new
 * choice only once they are bound again.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.WuliuCompany;

import java.util.List;

public class ExpressCompanyAdapter  extends BaseQuickAdapter<WuliuCompany, BaseViewHolder> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img)
    ImageView img;
    private WuliuCompany wuliuCompany;


    public ExpressCompanyAdapter(List<WuliuCompany> data) {
        super(R.layout.item_express_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuliuCompany item) {
        // The adapter's own fields are rebound to this row's views each time, so tvName and img
        // refer to the row being filled.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.shipperName);
        // Rows are matched by id with equals, so a selected company must have a non-null id.
        if (getWuliuCompany() != null && getWuliuCompany().id.equals(item.id)) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    public WuliuCompany getWuliuCompany() {
        return wuliuCompany;
    }

    public void setWuliuCompany(WuliuCompany wuliuCompany) {
        this.wuliuCompany = wuliuCompany;
    }
}
