/*
 * Binds one PetCard into a page of an MZViewHolder-based banner. createView inflates the page
 * layout and caches its child views in fields, and onBind fills those cached views from the card,
 * so createView must run before onBind on the same instance.
 */
package com.ralnezo.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetCard;
import com.ralnezo.ui.pet.MyPetListActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class MyPetViewHolder implements MZViewHolder<PetCard> {
    private ImageView ivIcon;
    private TextView tvName;
    private ImageView ivSex;
    private TextView tvWeight;
    private TextView tvBirthday;
    private TextView tvJueyu;
    private RelativeLayout rlContent;
    private ImageView ivContent;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_my_pet, null);
        ivIcon = view.findViewById(R.id.iv_pet_icon);
        tvName = view.findViewById(R.id.tv_pet_name);
        ivSex = view.findViewById(R.id.iv_sex);
        tvWeight = view.findViewById(R.id.tv_weight);
        tvBirthday = view.findViewById(R.id.tv_birthday);
        tvJueyu = view.findViewById(R.id.tv_jueyu);
        rlContent = view.findViewById(R.id.rl_content);
        ivContent = view.findViewById(R.id.iv_content);
        return view;
    }

    @Override
    public void onBind(Context context, int position, PetCard data) {
        // Every page's content image opens MyPetListActivity, whichever card is bound.
        ivContent.setOnClickListener(v -> context.startActivity(new Intent(context, MyPetListActivity.class)));
        // The remote icon is requested through Glide only on the main thread; otherwise the icon
        // view keeps whatever it already showed.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(data.icon)
                    .transform(new MyBitmapTransformation(context)).into(ivIcon);
        }
        tvName.setText(data.name);
        // A null or empty birthday leaves the text view untouched. Otherwise each '-' in the
        // formatted time becomes '/', so 'a-b-c' shows as 'a/b/c'.
        if (!TextUtils.isEmpty(data.birthday)) {
            String birthday = DateUtil.timeToStr(data.birthday);
            birthday = birthday.replace("-", "/");
            tvBirthday.setText(birthday);
        }
        // Only sex 0 gets the first icon; any other value, not just 1, gets the second.
        if (data.sex == 0) {
            Glide.with(context).load(R.mipmap.icon_nv).transform(new MyBitmapTransformation(context)).into(ivSex);
        } else {
            Glide.with(context).load(R.mipmap.icon_nan).transform(new MyBitmapTransformation(context)).into(ivSex);
        }
        // Weight is shown with a unit suffix, e.g. 4.5 becomes '4.5Kg'.
        tvWeight.setText(data.weight + "Kg");
        // An isSteriliz of exactly 1 picks the first label; any other value picks the second.
        tvJueyu.setText(data.isSteriliz == 1 ? "已绝育" : "未绝育");
    }
}
