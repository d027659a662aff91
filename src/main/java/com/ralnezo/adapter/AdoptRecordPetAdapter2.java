/*
 * Shows selectable pets with a photo and title per row, and highlights the row whose layout
 * position equals indexSelect. ButterKnife refills the view fields for each row before use.
 * setIndexSelect only stores the index, so the caller must notify the adapter before the highlight
 * moves.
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
import com.ralnezo.entity.AdoptRecordPetEntity;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class AdoptRecordPetAdapter2 extends BaseQuickAdapter<AdoptRecordPetEntity, BaseViewHolder> {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    /**
     * -1 matches no position, so nothing is highlighted until a selection is set.
     */
    private int indexSelect = -1;

    public AdoptRecordPetAdapter2(List<AdoptRecordPetEntity> data) {
        super(R.layout.item_select_adopt_pet, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdoptRecordPetEntity entity) {
        ButterKnife.bind(this, holder.itemView);
        Glide.with(mContext)
                .load(entity.getImages())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MyBitmapTransformation(mContext))
                .into(img);
        // Both branches set a background, so a recycled row always drops its old highlight state.
        if (getIndexSelect() == holder.getLayoutPosition()){
            ll.setBackgroundResource(R.drawable.shape_select_adopt_pet_bg);
        }else{
            ll.setBackgroundResource(R.drawable.shape_select_adopt_pet_bg2);
        }
        tvPetName.setText(entity.getTitle());
    }

    public int getIndexSelect() {
        return indexSelect;
    }

    public void setIndexSelect(int indexSelect) {
        this.indexSelect = indexSelect;
    }
}
