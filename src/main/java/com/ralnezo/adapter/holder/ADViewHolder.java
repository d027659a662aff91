/*
 * Builds each advertising page of an MZBanner. createView inflates banner_ad_item once per holder
 * and keeps its image view. onBind loads the ad image into it and sets a click handler. A click
 * first notifies the optional ImgOnClickListener, then opens a detail screen chosen by relateType,
 * with relateId as the key extra.
 */
package com.ralnezo.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.ui.webview.AdvertisementActivity;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 商城广告轮播页：显示广告图，点击按 relateType 打开宠物/商品/服务/店铺详情或广告网页
 */
public class ADViewHolder implements MZViewHolder<AdvertisementBean> {
    private ImageView mImageView;
    /**
     * Optional; when it is null a click only navigates.
     */
    private ImgOnClickListener imgOnClickListener;

    public void setImgOnClickListener(ImgOnClickListener imgOnClickListener) {
        this.imgOnClickListener = imgOnClickListener;
    }

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the page takes its layout params from wherever the returned
        // view is added.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_ad_item, null);
        mImageView = view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, AdvertisementBean data) {
        Glide.with(context)
                .load(data.image)
                .placeholder(R.mipmap.img_banner_default)
                .error(R.mipmap.img_banner_default)
                .centerCrop()
                .into(mImageView);
        // The handler is set again on every bind, so it always captures the current position and
        // data.
        mImageView.setOnClickListener(v -> {
            if (imgOnClickListener != null) {
                // The callback cannot stop navigation; it runs before the switch below.
                imgOnClickListener.imgOnListener(position, data);
            }
            Intent intent = null;
            // Each detail screen gets relateId under its own key; for example relateType 2 sends
            // goodsId. Type 7 instead sends the whole bean plus isAdType 1, so the bean travels as
            // a Parcelable or Serializable extra.
            switch (data.relateType) {
                case 1: //宠物
                    intent = new Intent(context, PetDetailActivity.class);
                    intent.putExtra("petId", data.relateId);
                    break;
                case 2: //商品
                    intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", data.relateId);
                    break;
                case 3: //服务
                    intent = new Intent(context, ServiceDetailActivity.class);
                    intent.putExtra("serviceId", data.relateId);
                    break;
                case 4: //店铺
                    intent = new Intent(context, StoreDetailActivity.class);
                    intent.putExtra("merchantId", data.relateId);
                    break;
                case 7: //网页
                    intent = new Intent(context, AdvertisementActivity.class);
                    intent.putExtra("ad", data);
                    intent.putExtra("isAdType", 1);
                    break;
                default: //无链接
                    break;
            }
            // Types without a case leave intent null, so such a click does nothing beyond the
            // callback.
            if (intent != null) {
                context.startActivity(intent);
            }
        });
    }

    public interface ImgOnClickListener {
        void imgOnListener(int position, AdvertisementBean data);
    }
}
