/*
 * Renders BeautifulPetEntity records as recommend rows, reading through getters. Each row shows a
 * cover image, a title with an optional type icon, the price text, and a level, age and sex
 * summary. ButterKnife repoints the view fields at the current row inside each convert call. A
 * single layout field, changed with setLayout, selects the row layout for every position. A row
 * tap opens the pet detail screen directly, with no listener hook.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BeautifulPetEntity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.widget.VerticalImageSpan;

import java.util.List;

public class PetRecommendPageAdapter extends BaseQuickAdapter<BeautifulPetEntity, BaseViewHolder> {


    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    /**
     * Layout choice for all rows. 2 selects the kind layout; 1 and any other value select the
     * recommend layout.
     */
    private int layout = 1;

    private Context context;

    public PetRecommendPageAdapter(Context context, List<BeautifulPetEntity> datas) {
        super(R.layout.item_recommend_pet_new_v22, datas);
        this.context = context;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the whole list switches layout together.
        return getLayout();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Only 2 picks the kind layout. Unknown values fall back to the recommend layout rather
        // than failing.
        if (viewType == 1) {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_pet_new_v22, parent, false));
        } else if (viewType == 2) {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pet_kind22, parent, false));
        } else {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_pet_new_v22, parent, false));
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeautifulPetEntity item) {

        // Must run first: it points the shared fields at this row's views, and the inflated layout
        // needs every bound id.
        ButterKnife.bind(this, helper.itemView);

        Glide.with(context).load(item.getIcon()).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(ivPet);


        String petTitile = item.getTitle();
        // The three leading spaces reserve room for the icon. The span below covers index 0 only,
        // leaving two spaces between the icon and the title.
        SpannableString spannableString = new SpannableString("   " + petTitile);//首字符位置用于放置类型图标
        Drawable d = null;
        // Only ptype 3 and ptype 2 get an icon. For other values the plain title is shown without
        // the padding.
        if (item.getPtype() == 3) {
            d = context.getResources().getDrawable(R.mipmap.icon_ss);
        } else if (item.getPtype() == 2) {
            d = context.getResources().getDrawable(R.mipmap.icon_merchant);
        }
        if (d != null) {
            // The bounds are set to the drawable's minimum size because an image span draws at the
            // drawable's bounds.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(d);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        } else {
            tvTitle.setText(petTitile);
        }

        // Price is shown exactly as the entity returns it, without the default-value formatting
        // used by the Pet adapters.
        tvPrice.setText(item.getPrice());

        String level = "宠物级";
        // The level is turned into text only for the emptiness check and then compared as a
        // number. 1 and 2 map to labels, while 0 and other values keep the default.
        if (MyUtil.checkIsNotNull(item.getLevel() + "")) {
            if (item.getLevel() != 0) {
                if (item.getLevel() == 1) {
                    level = "繁育级";
                } else if (item.getLevel() == 2) {
                    level = "赛级";
                }
            }
        }

        String sex = "未知";
        // Same pattern for sex: -1 and unmatched values leave the unknown label, 0 and 1 map to
        // their labels.
        if (MyUtil.checkIsNotNull(item.getSex() + "")) {
            if (item.getSex() != -1) {
                if (item.getSex() == 0) {
                    sex = "母";
                } else if (item.getSex() == 1) {
                    sex = "公";
                }
            }
        }

        String birthday = item.getBirthday();
        // A parsable birthday gives level | age | sex. A blank one drops the middle part, leaving
        // level | sex.
        if (MyUtil.checkIsNotNull(birthday)) {
            try {
                tvDes.setText(level + " | " + DateUtil.getTimeBetween(birthday) + " | " + sex);
            } catch (Exception e) {
                tvDes.setText(level + " | " + birthday + " | " + sex);
            }
        } else {
            tvDes.setText(level + " | " + sex);
        }

        // Sends the pet id under "petId" to the detail screen. The click handler uses the item
        // captured for this bind, so it opens the pet the row currently shows.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PetDetailActivity.class);
                intent.putExtra("petId", item.getId());
                context.startActivity(intent);
            }
        });

    }
}
