/*
 * Shows one merchant per row, with the icon loaded by Glide, the name, and the city passed through
 * DefaultValue.stringReplace. Each convert call first rebinds the shared view fields to that row.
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
import com.ralnezo.entity.Merchant;
import com.ralnezo.utils.DefaultValue;

import java.util.List;

public class SearchStoreAdapterV2 extends BaseQuickAdapter<Merchant, BaseViewHolder> {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tvCity;

    public SearchStoreAdapterV2(List<Merchant> list) {
        // Every row uses the item_search_store layout, and list becomes the backing data.
        super(R.layout.item_search_store, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, Merchant item) {
        ButterKnife.bind(this, helper.itemView);

        // The same grey image serves as both placeholder and error image, so a failed load looks
        // the same as one still in progress.
        Glide.with(mContext).load(item.icon)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into(ivIcon);
        tvName.setText(item.name);
        tvCity.setText(DefaultValue.stringReplace(item.city));
    }
}
