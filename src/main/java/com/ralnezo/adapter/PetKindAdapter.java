/*
 * Shows pets in a RecyclerView, with one row layout for the whole list chosen through setType.
 * Binding a row loads the pet icon with Glide and prefixes the title with a badge image for some
 * ptype values. It also formats the price, shows or hides a type marker, and builds a description
 * line from level, age and sex. Tapping a row opens PetDetailActivity with the pet's id. The
 * constructor's list object is kept as is, so changes made to it show up once the adapter is
 * notified.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Pet;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.widget.VerticalImageSpan;

import java.util.ArrayList;
import java.util.List;

public class PetKindAdapter extends RecyclerView.Adapter<PetKindAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty list is replaced by the constructor argument; if that argument is null,
     * getItemCount throws NullPointerException.
     */
    private List<Pet> data = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    /**
     * Layout selector returned for every position: 0 inflates item_pet_kind and 1 inflates
     * item_recommend_pet_new_v2, so all rows share one layout.
     */
    private int type;


    public PetKindAdapter(Context context, List<Pet> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the type field, since getItemViewType ignores the position.
        if (viewType == 0) {
            return new ViewHolder(layoutInflater.inflate(R.layout.item_pet_kind, parent, false));
        } else if (viewType == 1) {
            return new ViewHolder(layoutInflater.inflate(R.layout.item_recommend_pet_new_v2, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide.with(Context) is called only on the main thread; off it the icon load is skipped
        // and the image view keeps its current content.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(data.get(position).icon).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .into(holder.ivPet);
        }
        String title = data.get(position).title;
        // Three leading spaces give the image span a character to replace, and the span covers
        // only index 0. For example "Corgi" becomes "   Corgi", and the badge draws over the first
        // space, leaving two spaces before the name.
        SpannableString spannableString = new SpannableString("   " + title);
        Drawable d = null;
        int ptype = data.get(position).ptype;
        // ptype 3 picks icon_ss and 2 picks icon_merchant; any other value leaves d null, and the
        // plain title is shown without the padding.
        if (ptype == 3) {
            d = context.getResources().getDrawable(R.mipmap.icon_ss);
        } else if (ptype == 2) {
            d = context.getResources().getDrawable(R.mipmap.icon_merchant);
        }
        if (d != null) {
            // An ImageSpan draws inside the drawable's bounds, so they are set here from its
            // minimum width and height before the span is built.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            ImageSpan span = new VerticalImageSpan(d);
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(spannableString);
        } else {
            holder.tvTitle.setText(title);
        }

        holder.tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(data.get(position).price)));

        // The marker shows only when type is the string "1". A value rejected by checkIsNotNull,
        // or any other string, hides it. Every path sets visibility so a recycled holder never
        // keeps the previous row's state.
        if (MyUtil.checkIsNotNull(data.get(position).type)) {
            if (data.get(position).type.equals("1")) {
                holder.imgPetType.setVisibility(View.VISIBLE);
            } else
                holder.imgPetType.setVisibility(View.GONE);
        } else
            holder.imgPetType.setVisibility(View.GONE);

        /**
         * 点击事件
         */
        holder.llContent.setOnClickListener(v -> {
            // The id is read at tap time using the position captured at bind time, so the list
            // must still hold that pet at that index when the row is tapped.
            Intent intent = new Intent(context, PetDetailActivity.class);
            intent.putExtra("petId", data.get(position).id);
            context.startActivity(intent);
        });
        // superTypeId 4 hides the description line entirely; all other rows show it and fill it
        // below.
        if (4 == data.get(position).superTypeId) {
            holder.tvDes.setVisibility(View.GONE);
        } else {
            holder.tvDes.setVisibility(View.VISIBLE);
            // Starting values cover level or sex values outside the switch cases: level then reads
            // as it does for 0, and sex as it does for -1.
            String level = "宠物级";
            String sex = "未知";
            switch (data.get(position).level) {
                case 0:
                    level = "宠物级";
                    break;
                case 1:
                    level = "繁育级";
                    break;
                case 2:
                    level = "赛级";
                    break;
            }
            switch (data.get(position).sex) {
                case -1:
                    sex = "未知";
                    break;
                case 0:
                    sex = "母";
                    break;
                case 1:
                    sex = "公";
                    break;
            }
            // With a birthday the line has three parts, level | age | sex, where the age comes
            // from DateUtil.getTimeBetween. Without one it has only level | sex.
            String birthday = data.get(position).birthday;
            try {
                if (MyUtil.checkIsNotNull(birthday)) {
                    holder.tvDes.setText(level + " | " + DateUtil.getTimeBetween(birthday) + " | " + sex);
                } else {
                    holder.tvDes.setText(level + " | " + sex);
                }
            } catch (Exception e) {
                // If computing the age throws, the raw birthday string takes the age's place in
                // the line.
                holder.tvDes.setText(level + " | " + birthday + " | " + sex);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pet)
        ImageView ivPet;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.img_pet_type)
        ImageView imgPetType;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind looks up PetKindAdapter$ViewHolder_ViewBinding for this class and
            // fills every annotated field from view, so the fields are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, view);
        }
    }
}
