/*
 * Binds each adoption-record pet row: a transformed photo, the text "title | birthday", a sex
 * icon, and status labels laid out by a FlowLayoutManager. On each convert call, ButterKnife fills
 * the view fields for the row first. The labels come from the comma-separated petStatus string,
 * shown by a new PetLabelAdapter on every bind.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptRecordPetEntity;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择领养记录宠物
 */
public class AdoptRecordPetAdapter extends BaseQuickAdapter<AdoptRecordPetEntity, BaseViewHolder> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.img_close)
    ImageView imgClose;

    public AdoptRecordPetAdapter(List<AdoptRecordPetEntity> data) {
        super(R.layout.item_adopt_record_pet, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdoptRecordPetEntity entity) {
        ButterKnife.bind(this, holder.itemView);
        Glide.with(mContext)
                .load(entity.getImages())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .transform(new MyBitmapTransformation(mContext))
                .into(img);
        // Joined as, for example, title "Mimi" with birthday "2 yrs" giving "Mimi | 2 yrs".
        tvName.setText(entity.getTitle() + " | " + entity.getBirthday());
        // A switch on a String throws if getSex() is null. "1" sets pet_man and "0" sets
        // pet_woman. Any other value leaves the icon unchanged.
        switch (entity.getSex()) {
            case "1":
                imgSex.setImageResource(R.mipmap.pet_man);
                break;
            case "0":
                imgSex.setImageResource(R.mipmap.pet_woman);
                break;
        }
        // petStatus must be non-null. For example, "a,b" gives two labels, while an empty string
        // gives one empty label because "".split(",") returns [""].
        String[] s = entity.getPetStatus().split(",");
        List<String> list = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            list.add(s[i]);
        }
        // A new label adapter per bind keeps a recycled row from showing the previous pet's
        // labels.
        PetLabelAdapter petTypeAdapter = new PetLabelAdapter(new ArrayList<>());
        rvType.setLayoutManager(new FlowLayoutManager());
        rvType.setAdapter(petTypeAdapter);
        petTypeAdapter.setNewData(list);
    }
}
