/*
 * Binds a list of HomeAdoptEntity items to rows that each show one image, reusing the
 * item_active_merchant row layout; the base adapter calls convert with each row's holder and
 * entity.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HomeAdoptEntity;

import java.util.List;

public class ActiveAdoptAdapter extends BaseQuickAdapter<HomeAdoptEntity, BaseViewHolder> {


    public ActiveAdoptAdapter(List<HomeAdoptEntity> jdEntityList) {
        super(R.layout.item_active_merchant, jdEntityList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAdoptEntity item) {
        ImageView img = helper.getView(R.id.img);
        // The item's images value is centre cropped and cached on disk in source and resized
        // forms, and the grey default shows while loading and on failure.
        Glide.with(mContext).load(item.getImages()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(img);
    }
}
