/*
 * Shows each recommended merchant as a single image row, using the same item_active_merchant
 * layout as the adoption adapter.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.RecommendMerchantEntity;

import java.util.List;

public class ActiveMerchantAdapter extends BaseQuickAdapter<RecommendMerchantEntity, BaseViewHolder> {


    public ActiveMerchantAdapter(List<RecommendMerchantEntity> jdEntityList) {
        super(R.layout.item_active_merchant, jdEntityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMerchantEntity item) {
        ImageView img = helper.getView(R.id.img);
        // The merchant icon is centre cropped and cached on disk in source and resized forms, with
        // the grey default as placeholder and error image.
        Glide.with(mContext).load(item.getIcon()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(img);
    }
}
