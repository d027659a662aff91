/*
 * Fills each pet-listing row with an image, title, price followed by "元", and a line that joins
 * the level, age and gender. Taps on the promote button go to OnButtonOnClickListener with the
 * row's position at tap time. The view fields belong to the adapter itself and are bound again to
 * each row inside convert.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class TuiGuangPetAdapter extends BaseQuickAdapter<MyReleasePetEntity, BaseViewHolder> {
    private OnButtonOnClickListener onButtonOnClickListener;
    /**
     * These fields are on the adapter, not on a holder. Each convert overwrites them with the
     * views of the row being bound, so they refer to that row only while convert runs.
     */
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tuiguang)
    SuperTextView tvTuiGuang;

    public TuiGuangPetAdapter(@Nullable List<MyReleasePetEntity> data) {
        super(R.layout.item_extension, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReleasePetEntity item) {
        // This must run before any field is used, so that the fields point at this row's views and
        // not at the previous row's.
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(img);
        String title = item.getTitle();
        tvTitle.setText(title);
        tvPrice.setText(item.getPrice() + "元");
        String level = MyUtil.checkIsNotNull("" + item.getLevel()) ? item.getLevel() : "";
        String levelStr;
        // "1" maps to 繁育级 (breeding grade) and "2" to 赛级 (show grade). Any other value, "0"
        // included, maps to 宠物级 (pet grade).
        switch (level) {
            case "1":
                levelStr = "繁育级";
                break;
            case "2":
                levelStr = "赛级";
                break;
            case "0":
            default:
                levelStr = "宠物级";
                break;
        }

        String gender = MyUtil.checkIsNotNull("" + item.getSex()) ? item.getSex() : "";
        String genderStr;
        // "1" maps to 公 (male) and "0" to 母 (female). Every other value falls to 未知 (unknown).
        switch (gender) {
            case "1":
                genderStr = "公";
                break;
            case "0":
                genderStr = "母";
                break;
            case "-1":
            default:
                genderStr = "未知";
                break;
        }

        String birthday = item.getBirthday();
        // With a birthday set, the middle part is the age from DateUtil.getTimeBetween. If that
        // throws, the raw birthday string is shown instead. Without a birthday, the line has only
        // level and gender, for example "宠物级 | 公".
        if (MyUtil.checkIsNotNull(birthday)) {
            try {
                tvDes.setText(levelStr + " | " + DateUtil.getTimeBetween(birthday) + " | " + genderStr);
            } catch (Exception e) {
                tvDes.setText(levelStr + " | " + birthday + " | " + genderStr);
            }
        } else {
            tvDes.setText(levelStr + " | " + genderStr);
        }

        // The position is read at tap time. A null listener makes the tap do nothing.
        tvTuiGuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonOnClickListener != null) {
                    onButtonOnClickListener.setOnShangXiaButtonClick(helper.getAdapterPosition(), item);
                }
            }
        });

    }

    public void setOnButtonOnClickListener(OnButtonOnClickListener onButtonOnClickListener) {
        this.onButtonOnClickListener = onButtonOnClickListener;
    }

    public interface OnButtonOnClickListener {
        void setOnShangXiaButtonClick(int position, MyReleasePetEntity data);
    }
}
