/*
 * Renders the user's released pet listings, each with a picture, a type badge, title, price and a
 * description line built from grade, age and sex. mType, set from outside, chooses which action
 * buttons the bottom bar shows: take down and promote, put up and delete, or no bar at all. Button
 * taps go to one OnButtonOnClickListener with the row's current position and its item. convert
 * binds the views onto the adapter's fields again for each row, so those fields refer only to the
 * row being filled.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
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
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class ExtensionPetAdapter extends BaseQuickAdapter<MyReleasePetEntity, BaseViewHolder> {

    @BindView(R.id.view_line)
    View viewLine;


    /**
     * Callbacks for the three row buttons; setOnEditButtonClick is fired by the promote button.
     */
    public interface OnButtonOnClickListener {

        void setOnEditButtonClick(int position, MyReleasePetEntity myReleasePetEntity);

        void setOnShangXiaButtonClick(int position, MyReleasePetEntity myReleasePetEntity);
        void setOnDelButtonClick(int position, MyReleasePetEntity myReleasePetEntity);

    }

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
    @BindView(R.id.tv_tuiguang)
    SuperTextView tvTuiGuang;
    @BindView(R.id.tv_shang_xia)
    SuperTextView tvShangXia;
    @BindView(R.id.tv_del)
    SuperTextView tvDel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark2)
    TextView tvRemark2;

    /**
     * "1", "2" or "3" picks a bottom-bar layout in convert, and a value MyUtil.checkIsNotNull
     * rejects hides the bar. Any other value leaves the bar as the reused row last had it.
     */
    private String mType;

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    private OnButtonOnClickListener onButtonOnClickListener;


    public ExtensionPetAdapter(List<MyReleasePetEntity> myReleasePetEntityList) {
        super(R.layout.item_extension_pet, myReleasePetEntityList);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           MyReleasePetEntity item) {
        ButterKnife.bind(this, helper.itemView);
        // Glide shows the grey default image while loading and on failure, and crops the picture
        // to fill ivPet.
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(ivPet);

        String type = item.getType();
        // The badge shows only for type "1". The checkIsNotNull test comes first, so a null type
        // never reaches equals.
        if (MyUtil.checkIsNotNull(type) && type.equals("1")) {
            imgPetType.setVisibility(View.VISIBLE);
        } else {
            imgPetType.setVisibility(View.GONE);
        }
        String num = item.getNum();


        if (MyUtil.checkIsNotNull(getmType())) {
            switch (getmType()) {
                // Listing is live: a grey take-down button is shown and delete is hidden. Promote
                // appears only when num is non-empty and not "0"; for example num "3" shows it and
                // "0" hides it.
                case "1":
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);

                    tvShangXia.setText("下架");
                    tvShangXia.setStrokeColor(Color.parseColor("#999999"));
                    tvShangXia.setTextColor(Color.parseColor("#999999"));

                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);


                    if (MyUtil.checkIsNotNull(num) && !num.equals("0")) {
                        tvTuiGuang.setVisibility(View.VISIBLE);
                    } else {
                        tvTuiGuang.setVisibility(View.GONE);
                    }

                    break;
                // Listing is down: a teal put-up button is shown together with delete, and promote
                // is hidden.
                case "2":
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);

                    tvShangXia.setText("上架");
                    tvShangXia.setStrokeColor(Color.parseColor("#1BBBAF"));
                    tvShangXia.setTextColor(Color.parseColor("#1BBBAF"));
                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvTuiGuang.setVisibility(View.GONE);
                    break;
                // The bar and divider are hidden; the buttons inside keep whatever visibility they
                // had.
                case "3":
                    llBottom.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    break;
            }
        } else {
            // With no mType the divider stays visible and tvRemark is hidden, which none of the
            // switch cases do.
            llBottom.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.GONE);
        }


        String title = item.getTitle();

        tvTitle.setText(title);

        tvPrice.setText(item.getPrice());

        // Level "1" gives breeding grade and "2" show grade; any other value keeps the default pet
        // grade.
        String level = "" + item.getLevel();
        String levelStr = "宠物级";
        if (MyUtil.checkIsNotNull(level)) {
            switch (item.getLevel()) {
                case "1":
                    levelStr = "繁育级";
                    break;
                case "2":
                    levelStr = "赛级";
                    break;
            }
        }

        // Sex "1" is male and "0" female; other values keep "unknown".
        String sex = "" + item.getSex();
        String sexStr = "未知";
        if (MyUtil.checkIsNotNull(sex)) {
            switch (item.getSex()) {
                case "1":
                    sexStr = "公";
                    break;
                case "0":
                    sexStr = "母";
                    break;
            }

        }

        String birthday = item.getBirthday();

        // With a birthday, DateUtil.getTimeBetween turns it into an age. If that throws, the raw
        // birthday string goes in the middle instead, giving "赛级 | <birthday> | 公". With no
        // birthday the middle part is dropped, giving e.g. "繁育级 | 母".
        if (MyUtil.checkIsNotNull(birthday)) {
            try {
                tvDes.setText(levelStr + " | " + DateUtil.getTimeBetween(birthday) + " | " + sexStr);
            } catch (Exception e) {
                tvDes.setText(levelStr + " | " + birthday + " | " + sexStr);
            }
        } else {
            tvDes.setText(levelStr + " | " + sexStr);
        }

        // Listeners are set again on every bind, replacing those left by the row's previous item,
        // and they read the position when tapped.
        tvTuiGuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonOnClickListener != null)
                    onButtonOnClickListener.setOnEditButtonClick(helper.getAdapterPosition(), item);
            }
        });
        tvShangXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonOnClickListener.setOnShangXiaButtonClick(helper.getAdapterPosition(), item);
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonOnClickListener.setOnDelButtonClick(helper.getAdapterPosition(), item);
            }
        });
    }

    /**
     * Read when a button is tapped, so it can be set after rows are bound.
     */
    public void setOnButtonOnClickListener(OnButtonOnClickListener onButtonOnClickListener) {
        this.onButtonOnClickListener = onButtonOnClickListener;
    }
}
