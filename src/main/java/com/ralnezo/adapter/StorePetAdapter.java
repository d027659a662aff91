/*
 * Renders Pet rows with image, title, price, level, sex and age, and opens PetDetailActivity with
 * the pet id on tap. Each convert call rebinds the adapter's view fields to the current row
 * through ButterKnife, so they refer to the most recent row only. The layout value serves as the
 * view type for all positions and picks one of two row layouts in onCreateViewHolder. Titles of
 * pets with ptype 2 or 3 get a badge icon drawn in place of the first of three leading spaces.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Pet;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.widget.VerticalImageSpan;

import java.util.List;

public class StorePetAdapter extends BaseQuickAdapter<Pet, BaseViewHolder> {


    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_level)
    SuperTextView tvLevel;
    @BindView(R.id.tv_birthday)
    SuperTextView tvBirthday;
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_sex)
    SuperTextView tvSex;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private Context context;

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    /**
     * 1 selects item_recommend_pet_new_v33 and 2 selects item_pet_kind33, other values fall back
     * to the first; the view type is the same for every position.
     */
    private int layout = 1;

    public StorePetAdapter(Context context, List<Pet> data) {
        super(R.layout.item_recommend_pet_new_v33, data);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayout();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_pet_new_v33, parent, false));
        } else if (viewType == 2) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pet_kind33, parent, false));
        }
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_pet_new_v33, parent, false));
    }


    @Override
    protected void convert(BaseViewHolder helper, Pet item) {
        ButterKnife.bind(this, helper.itemView);
        // Every row here is a pet, so the pet details row is shown and the description hidden on
        // each bind.
        llPet.setVisibility(View.VISIBLE);
        tvDes.setVisibility(View.GONE);
        Glide.with(context).load(item.icon).error(R.mipmap.img_default_grey2).
                placeholder(R.mipmap.img_default_grey2).centerCrop().into(ivPet);

        String title = item.title;
        // Three leading spaces leave room for the badge: the image span replaces the first space
        // and the other two separate it from the title.
        SpannableString spannableString = new SpannableString("   " + title);
        Drawable drawable = null;
        // ptype 3 and 2 each pick a badge; any other ptype leaves drawable null and the plain
        // title is shown.
        if (item.ptype == 3) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_ss);;
        }else if(item.ptype==2){
            drawable = context.getResources().getDrawable(R.mipmap.icon_merchant);
        }
        Rect bounds = null;
        if (null != drawable) {
            // Bounds from the drawable's minimum size give the badge its natural dimensions, which
            // the span needs in order to measure it.
            bounds = new Rect(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            drawable.setBounds(bounds);
            spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        } else {
            tvTitle.setText(title);
        }


        tvPrice.setText(item.price + "");
        // Levels 0, 1 and 2 pick three labels; any other value keeps the starting level-0 label.
        int level = item.level;
        boolean notNull0 = MyUtil.checkIsNotNull(level + "");
        String level_s = "宠物级";
        if (notNull0) {
            switch (level) {
                case 0:
                    level_s = "宠物级";
                    break;
                case 1:
                    level_s = "繁育级";
                    break;
                case 2:
                    level_s = "赛级";
                    break;

            }
        }
        tvLevel.setText(level_s);

        // 0 and 1 pick the two sex labels; -1 and any other value keep the unknown label.
        int sex = item.sex;
        String sex_s = "未知";
        boolean notNull = MyUtil.checkIsNotNull(sex + "");
        if (notNull) {
            switch (sex) {
                case -1:
                    sex_s = "未知";
                    break;
                case 0:
                    sex_s = "母";
                    break;
                case 1:
                    sex_s = "公";
                    break;
            }
        }
        tvSex.setText(sex_s);
        String birthday = item.birthday;
        // Shows the elapsed age from DateUtil, falls back to the raw birthday text if that call
        // throws, and shows the unknown label when checkIsNotNull rejects the birthday.
        if (MyUtil.checkIsNotNull(birthday)) {
            try {
                String timeBetwween = DateUtil.getTimeBetween(birthday);
                tvBirthday.setText(timeBetwween);
            } catch (Exception e) {
                tvBirthday.setText(birthday);
            }
        } else {
            tvBirthday.setText("未知");
        }

        // A new listener per bind makes a recycled row open the pet it now shows, passing its id
        // as petId.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PetDetailActivity.class);
                intent.putExtra("petId",item.id);
                context.startActivity(intent);
            }
        });

    }
}
