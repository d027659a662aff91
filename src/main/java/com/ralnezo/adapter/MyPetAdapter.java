/*
 * Shows PetCard entries in a RecyclerView, one item_mypet row per card. The adapter keeps the list
 * reference passed by the caller and reads it by position for both binding and the item count.
 * Each new ViewHolder binds its view fields with ButterKnife when it is constructed.
 * onBindViewHolder then writes the icon, type, name, birthday, weight, sterilisation label and up
 * to two tag cards into those fields.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetCard;
import com.ralnezo.entity.PetTypeEnum;
import com.ralnezo.entity.TagBean;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.GradientColorTextView;

import java.util.ArrayList;
import java.util.List;

public class MyPetAdapter extends RecyclerView.Adapter<MyPetAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument. That argument must not be null,
     * because getItemCount and onBindViewHolder call it directly.
     */
    private List<PetCard> list = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    private Context context;

    public MyPetAdapter(Context context, List<PetCard> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. parent still
        // supplies the layout params for the row's root.
        View view = layoutInflater.inflate(R.layout.item_mypet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PetCard petCard = list.get(position);
        // The icon is only requested on the main thread. Otherwise the view keeps whatever image
        // it showed before.
        if (Util.isOnMainThread()) {
            //头像
            Glide.with(context).load(petCard.icon).transform(new MyBitmapTransformation(context)).into(holder.ivPetIcon);
        }
        //名字
        if (petCard.petT != null) {
            // When petT is null neither type view is written, so a reused holder keeps its earlier
            // text.
            holder.tvPetTypeName.setText(petCard.petT.name);
            // PetTypeEnum.getName turns the numeric ppid into the label shown.
            holder.tvPetType.setText(PetTypeEnum.getName(petCard.petT.ppid));
        }
        String petName = petCard.name;
        holder.tvPetName.setText(petName);
        if (!TextUtils.isEmpty(petCard.birthday)) {
            // An empty birthday clears the field. Every '-' in DateUtil's output becomes '/'.
            String birthday = DateUtil.timeToStr(petCard.birthday);
            birthday = birthday.replace("-", "/");
            holder.tvBirthday.setText(birthday);
        } else {
            holder.tvBirthday.setText("");
        }
        // The weight is concatenated as it is. For example, 3.5 is shown as "3.5Kg".
        holder.tvWeight.setText(petCard.weight + "Kg");
        // Only the value 1 counts as sterilised. Every other value, including 0, shows the
        // not-sterilised label.
        holder.tvJueyu.setText(petCard.isSteriliz == 1 ? "已绝育" : "未绝育");
        List<TagBean> tagBeans = petCard.tags;
        // One tag shows only the first card. Two tags show both cards. Null or empty hides both.
        // With three or more tags neither inner branch runs, so the cards keep their earlier
        // visibility and text.
        if (tagBeans != null && tagBeans.size() > 0) {
            if (tagBeans.size() == 1) {
                holder.cvTag2.setVisibility(View.GONE);
                holder.cvTag1.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(tagBeans.get(0).content);
            } else if (tagBeans.size() == 2) {
                holder.cvTag1.setVisibility(View.VISIBLE);
                holder.tvTag1.setText(tagBeans.get(0).content);
                holder.cvTag2.setVisibility(View.VISIBLE);
                holder.tvTag2.setText(tagBeans.get(1).content);
            }
        } else {
            holder.cvTag1.setVisibility(View.GONE);
            holder.cvTag2.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pet_icon)
        ImageView ivPetIcon;
        @BindView(R.id.tv_pet_name)
        TextView tvPetName;
        @BindView(R.id.tv_pet_type)
        TextView tvPetType;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_birthday)
        TextView tvBirthday;
        @BindView(R.id.tv_jueyu)
        TextView tvJueyu;
        @BindView(R.id.tv_pet_type_name)
        TextView tvPetTypeName;
        @BindView(R.id.tv_tag1)
        GradientColorTextView tvTag1;
        @BindView(R.id.cv_tag1)
        CardView cvTag1;
        @BindView(R.id.tv_tag2)
        GradientColorTextView tvTag2;
        @BindView(R.id.cv_tag2)
        CardView cvTag2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
