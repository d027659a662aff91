/*
 * Shows recommended pets as images in item_jp_recommend rows. Each entity's icon is loaded with
 * Glide, center-cropped and then given rounded corners, with a white default image while loading
 * and on failure.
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
import com.ralnezo.entity.BeautifulPetEntity;
import com.ralnezo.utils.glidetransform.RoundedCornersTransform;

import java.util.List;

public class PetRecommendAdapter extends BaseQuickAdapter<BeautifulPetEntity, BaseViewHolder> {
    /**
     * Adapter-level fields that each convert call repoints to the row being bound.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img)
    ImageView img;

    public PetRecommendAdapter(List<BeautifulPetEntity> list) {
        super(R.layout.item_jp_recommend, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeautifulPetEntity item) {
        // Must run before the Glide call so img is this row's image view and not the previous
        // row's.
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_white)
                .placeholder(R.mipmap.img_default_white)
                .centerCrop()
                .transform(new RoundedCornersTransform(mContext))
                .into(img);
    }
}
