/*
 * Shows each recommended adoption entry as one image with rounded corners. convert first points
 * the annotated fields at the current row's views through ButterKnife and then loads the entry's
 * images into img.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.RecommendAdoptEntity;
import com.ralnezo.utils.glidetransform.RoundedCornersTransform;

import java.util.List;

public class RecommendAdoptAdapter extends BaseQuickAdapter<RecommendAdoptEntity, BaseViewHolder> {
    /**
     * These fields belong to the adapter, not to a holder. Each ButterKnife.bind call in convert
     * repoints them at the row being bound, so they refer to the right row only during that call.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll)
    LinearLayout ll;

    public RecommendAdoptAdapter(List<RecommendAdoptEntity> dataList) {
        super(R.layout.item_adopt_recommend, dataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendAdoptEntity item) {
        //绑定 BindView 注解的控件

        ButterKnife.bind(this, helper.itemView);

        // The image is center-cropped first and then given rounded corners. The white default
        // covers both the loading state and a failed load.
        Glide.with(mContext)
                .load(item.getImages())
                .error(R.mipmap.img_default_white)
                .placeholder(R.mipmap.img_default_white)
                .centerCrop()
                .transform(new RoundedCornersTransform(mContext))
                .into(img);

    }
}
