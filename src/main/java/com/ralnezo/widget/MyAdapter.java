/*
 * Shows a list of PetCard entries as item_my_pet cards in a RecyclerView, with a page counter such
 * as "2/7" on each card. onCreateViewHolder inflates the card and its ViewHolder binds the views
 * through ButterKnife, then onBindViewHolder fills them from the entry at that position: icon,
 * name, type, sex styling, weight, birthday, likes, sterilisation text and up to two tags. The
 * adapter keeps the list reference it is given, and getItemCount and the counter both read its
 * current size. A tap on the content area reports the position to the listener set through
 * setOnItemClickListener.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetCard;
import com.ralnezo.entity.PetTypeEnum;
import com.ralnezo.entity.TagBean;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

    private List<PetCard> list;
    /**
     * Must be set before a card can be tapped, because the click handler calls it with no null
     * check.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Used for Glide requests and for colour lookups while binding.
     */
    private Context context;

    public MyAdapter(Context context, List<PetCard> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the card the parent's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_pet,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        PetCard petCard = list.get(position);
        // The icon always goes through MyBitmapTransformation before it reaches the image view.
        Glide.with(context).load(petCard.icon).transform(new MyBitmapTransformation(context)).into(holder.ivPetIcon);
        // Position is zero-based, so the third card of five shows "3/5".
        holder.tvCurrentPage.setText((position + 1) + "/" + list.size());
        holder.tvPetTypeName.setText(petCard.petT.name);
        // The type label is the name that PetTypeEnum gives for petT.ppid, followed by a colon.
        holder.tvPetType.setText(PetTypeEnum.getName(petCard.petT.ppid) + ":");
        holder.tvPetName.setText(petCard.name);
        // An empty or null birthday clears the field.
        if (!TextUtils.isEmpty(petCard.birthday)) {
            // Every dash in the formatted date becomes a slash.
            String s = DateUtil.timeToStr(petCard.birthday).replace("-", "/");
            holder.tvBirthday.setText(s);
        } else {
            holder.tvBirthday.setText("");
        }
        // A sex value of 0 picks the girl icon, the txtMM colour and dress tag icons; any other
        // value picks the boy icon, colorAccent and shorts icons.
        if (petCard.sex == 0) {
            holder.ivSex.setBackgroundResource(R.mipmap.icon_girl);
            holder.tvPetType.setTextColor(context.getResources().getColor(R.color.txtMM));
            Glide.with(context).load(R.mipmap.icon_dress).into(holder.ivTag1);
            Glide.with(context).load(R.mipmap.icon_dress).into(holder.ivTag2);
        } else {
            holder.ivSex.setBackgroundResource(R.mipmap.icon_boy);
            holder.tvPetType.setTextColor(context.getResources().getColor(com.mobile.auth.R.color.colorAccent));
            Glide.with(context).load(R.mipmap.icon_shorts).into(holder.ivTag1);
            Glide.with(context).load(R.mipmap.icon_shorts).into(holder.ivTag2);
        }
        holder.tvWeight.setText(petCard.weight + "");
        // Only a non-null count of 0 or more is written; otherwise the text is left as it was,
        // which on a recycled holder is the last card's value.
        if (petCard.praiseCount != null && petCard.praiseCount > -1) {
            holder.tvLikeNum.setText(petCard.praiseCount + "");
        }

        // The lambda keeps the position from this bind call, and that value is what the listener
        // receives.
        holder.llContent.setOnClickListener(view -> onItemClickListener.onItemClicked(position));
        // Only isSteriliz == 1 gives the first text; every other value, including 0, gives the
        // second.
        holder.tvJueyu.setText(petCard.isSteriliz == 1 ? "已绝育" : "未绝育");

        List<TagBean> tags = petCard.tags;

        // One tag shows the first card and removes the second; two tags show both. Three or more
        // tags match neither branch, so the tag cards keep whatever state and text they had
        // before.
        if (tags != null && tags.size() > 0) {
            if (tags.size() == 1) {
                holder.cvTag2.setVisibility(View.GONE);
                holder.cvTag1.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(tags.get(0).content);
            } else if (tags.size() == 2) {
                holder.cvTag1.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(tags.get(0).content);
                holder.cvTag2.setVisibility(View.VISIBLE);
                holder.tvTag2.setText(tags.get(1).content);
            }
        } else {
            // INVISIBLE keeps the first tag's space in the layout, while GONE removes the second
            // card entirely.
            holder.cvTag1.setVisibility(View.INVISIBLE);
            holder.cvTag2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static inner class, so each holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pet_name)
        TextView tvPetName;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_pet_type)
        TextView tvPetType;
        @BindView(R.id.tv_pet_type_name)
        TextView tvPetTypeName;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_birthday)
        TextView tvBirthday;
        @BindView(R.id.tv_jueyu)
        TextView tvJueyu;
        @BindView(R.id.iv_tag1)
        ImageView ivTag1;
        @BindView(R.id.tv_tag1)
        GradientColorTextView tvTag1;
        @BindView(R.id.cv_tag1)
        CardView cvTag1;
        @BindView(R.id.iv_tag2)
        ImageView ivTag2;
        @BindView(R.id.tv_tag2)
        GradientColorTextView tvTag2;
        @BindView(R.id.cv_tag2)
        CardView cvTag2;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_pet_icon)
        ImageView ivPetIcon;
        @BindView(R.id.tv_current_page)
        TextView tvCurrentPage;

        public ViewHolder(View view) {
            super(view);
            // Fills every annotated field from the card view; a missing id fails here, when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position that was captured when the tapped card was bound.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

}
