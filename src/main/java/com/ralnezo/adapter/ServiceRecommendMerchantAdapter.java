/*
 * Lists merchants, each as a cell with an icon and a name. convert binds the cell's views into the
 * adapter's two fields through ButterKnife and then fills them from the ServiceMerchantPageList
 * entry.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ServiceMerchantPageList;

import java.util.List;

public class ServiceRecommendMerchantAdapter extends BaseQuickAdapter<ServiceMerchantPageList, BaseViewHolder> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;

    public ServiceRecommendMerchantAdapter(List<ServiceMerchantPageList> data) {
        super(R.layout.item_service_v2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceMerchantPageList item) {
        ButterKnife.bind(this, helper.itemView);
        // The icon is center-cropped and cached on disk with DiskCacheStrategy.ALL, and
        // img_default_grey2 is shown while it loads or if the load fails.
        Glide.with(mContext).load(item.getIcon()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(img);
        tvName.setText(item.getName());
    }
}
