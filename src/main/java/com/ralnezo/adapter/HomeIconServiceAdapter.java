/*
 * Binds service types to icon-and-name cells and colours the name of the one type held in
 * serviceTypeListBean. The owner sets the chosen type with setServiceTypeListBean and then
 * notifies the adapter, since convert reads the field only when a row is bound.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HomeIconEntity;

import java.util.List;

/**
 * Service type icons (service tab grid and the type filter popup): icon and name; the chosen type,
 * when one is set, is shown in the accent colour.
 */
public class HomeIconServiceAdapter extends BaseQuickAdapter<HomeIconEntity.ServiceTypeListBean, BaseViewHolder> {

    /**
     * The chosen type, matched by id. Setting it does not refresh the list.
     */
    private HomeIconEntity.ServiceTypeListBean serviceTypeListBean;

    public HomeIconServiceAdapter(List<HomeIconEntity.ServiceTypeListBean> data) {
        super(R.layout.item_home_icon_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconEntity.ServiceTypeListBean item) {
        ImageView img = helper.getView(R.id.img);
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so
        // rebinding the grid can read from disk instead of loading again.
        Glide.with(mContext).load(item.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey).placeholder(R.mipmap.img_default_grey).into(img);
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set the colour because rows are recycled: without the else, a cell that
        // once showed the chosen type would stay accent-coloured. With a chosen id of 5, only the
        // item whose getId() is 5 turns accent and the rest are dark grey.
        if (serviceTypeListBean != null && serviceTypeListBean.getId() == item.getId()) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#1BBBAF"));
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
        }
    }

    public HomeIconEntity.ServiceTypeListBean getServiceTypeListBean() {
        return serviceTypeListBean;
    }

    public void setServiceTypeListBean(HomeIconEntity.ServiceTypeListBean serviceTypeListBean) {
        this.serviceTypeListBean = serviceTypeListBean;
    }
}
