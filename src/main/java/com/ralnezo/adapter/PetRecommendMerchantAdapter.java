/*
 * Shows recommended merchants in item_merchant_recommend rows. Each icon is loaded with Glide
 * through center-crop and MyBitmapTransformation, with a grey default image while loading and on
 * failure.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.RecommendMerchantEntity;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class PetRecommendMerchantAdapter extends BaseQuickAdapter<RecommendMerchantEntity, BaseViewHolder> {
    /**
     * Adapter-level fields; ButterKnife.bind in convert repoints them to the row currently being
     * bound.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;

    public PetRecommendMerchantAdapter(List<RecommendMerchantEntity> list) {
        super(R.layout.item_merchant_recommend, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMerchantEntity item) {
        // Must precede the Glide call so img is this row's view rather than the one bound before
        // it.
        ButterKnife.bind(this, helper.itemView);
        // DiskCacheStrategy.ALL keeps both the source image and the transformed result on disk, so
        // rebinding a row can reuse either one.
        Glide.with(mContext)
                .load(item.getIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MyBitmapTransformation(mContext))
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into(img);
        helper.getLayoutPosition();
    }
}
