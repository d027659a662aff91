/*
 * Fills each row of a list of released pet listings from MyReleasePetEntity data. It loads the
 * picture with Glide, builds a level, age and sex summary line, and shows or hides the bottom
 * action buttons according to the list mode in mType. The owner sets mType and the extension flag
 * before rows are drawn, because convert reads both on every bind. Each convert call first rebinds
 * the adapter's view fields to the current row through ButterKnife, so those fields refer to the
 * row being filled. Button taps go to the single listener, together with the row's adapter
 * position and item.
 */
package com.ralnezo.adapter;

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

public class MyReleasePetAdapter extends BaseQuickAdapter<MyReleasePetEntity, BaseViewHolder> {
    /**
     * Row views are held on the adapter itself rather than on a holder, so they point at whichever
     * row convert bound most recently.
     */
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
    @BindView(R.id.tv_edit)
    SuperTextView tvEdit;
    @BindView(R.id.tv_shang_xia)
    SuperTextView tvShangXia;
    @BindView(R.id.tv_del)
    SuperTextView tvDel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark2)
    TextView tvRemark2;
    @BindView(R.id.tv_tuiguang)
    SuperTextView tvTuiguang;

    /**
     * The edit and promote taps check this for null, but the shelf-toggle and delete taps call it
     * directly, so it must be set before those buttons are tapped.
     */
    private OnButtonOnClickListener onButtonOnClickListener;
    /**
     * Values "1" to "4" select a button layout in convert. A value that MyUtil.checkIsNotNull
     * rejects hides the bottom bar. Any other value matches no case and leaves the bottom views as
     * the last bind left them.
     */
    private String mType;
    /**
     * Read only in mode "1", where it decides whether the promote button shows.
     */
    private boolean isShowExtension;

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public boolean isShowExtension() {
        return isShowExtension;
    }

    public void setShowExtension(boolean showExtension) {
        isShowExtension = showExtension;
    }

    /**
     * Every row inflates item_my_new_release, which is the same layout the product adapter uses.
     */
    public MyReleasePetAdapter(List<MyReleasePetEntity> data) {
        super(R.layout.item_my_new_release, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyReleasePetEntity item) {
        // Must run before any view field is touched below, otherwise the fields would still point
        // at the previously bound row.
        ButterKnife.bind(this, helper.itemView);
        // The same grey image is used while loading and when the load fails.
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(ivPet);
        // Only a type of exactly "1" shows the type badge. Any other value hides it, and the
        // not-null check runs before equals.
        String type = item.getType();
        if (MyUtil.checkIsNotNull(type) && type.equals("1")) {
            imgPetType.setVisibility(View.VISIBLE);
        } else {
            imgPetType.setVisibility(View.GONE);
        }
        // In modes "1" and "2", num decides the edit button: "3" shows it, while "0" or a missing
        // value hides it.
        String num = item.getNum();

        if (MyUtil.checkIsNotNull(getmType())) {
            String aType = getmType();
            switch (aType) {
                // Mode "1" shows the take-down label and hides delete, and the promote button
                // follows isShowExtension.
                case "1":
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setText("下架");
                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);

                    if (MyUtil.checkIsNotNull(num) && !num.equals("0")) {
                        tvEdit.setVisibility(View.VISIBLE);
                    } else {
                        tvEdit.setVisibility(View.GONE);
                    }
                    if (isShowExtension()) {
                        tvTuiguang.setVisibility(View.VISIBLE);
                    } else {
                        tvTuiguang.setVisibility(View.GONE);
                    }

                    break;
                // Mode "2" shows the put-on label and delete, and hides promote.
                case "2":
                    tvTuiguang.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setText("上架");
                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.VISIBLE);
                    if (MyUtil.checkIsNotNull(num) && !num.equals("0")) {
                        tvEdit.setVisibility(View.VISIBLE);
                    } else {
                        tvEdit.setVisibility(View.GONE);
                    }
                    break;
                // Mode "3" hides the whole bar and divider but leaves the remark views untouched.
                case "3":
                    tvTuiguang.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    break;
                // Mode "4" relabels the edit button, always shows it, and shows the failure
                // remark.
                case "4":
                    tvTuiguang.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvEdit.setText("重新上传");
                    tvEdit.setVisibility(View.VISIBLE);
                    if (MyUtil.checkIsNotNull(item.getRemark())) {
                        // A remark longer than 10 characters goes in tvRemark. A shorter one goes
                        // in tvRemark2, so a 5-character remark lands in tvRemark2 and a
                        // 12-character one in tvRemark. The unused tvRemark2 is set INVISIBLE
                        // rather than GONE, so it keeps its space.
                        if (item.getRemark().length() > 10) {
                            tvRemark.setVisibility(View.VISIBLE);
                            tvRemark.setText("失败原因:" + item.getRemark());
                            tvRemark2.setVisibility(View.INVISIBLE);
                        } else {
                            tvRemark.setVisibility(View.GONE);
                            tvRemark2.setVisibility(View.VISIBLE);
                            tvRemark2.setText("失败原因:" + item.getRemark());
                        }
                    } else {
                        tvRemark.setVisibility(View.GONE);
                        tvRemark2.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        } else {
            // Without a mode the bar is hidden but the divider stays visible.
            llBottom.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.GONE);
        }

        String title = item.getTitle();
        tvTitle.setText(title);
        tvPrice.setText(item.getPrice());

        // "1" and "2" map to the two other level labels, and any other value keeps this default.
        String level = item.getLevel();
        String level_text = "宠物级";
        if (MyUtil.checkIsNotNull("" + level)) {
            switch (level) {
                case "1":
                    level_text = "繁育级";
                    break;
                case "2":
                    level_text = "赛级";
                    break;
            }
        }
        // "1" and "0" map to the two sex labels, and anything else keeps the unknown label.
        String sex = item.getSex();
        String sex_text = "未知";
        if (MyUtil.checkIsNotNull("" + sex)) {

            switch (sex) {
                case "1":
                    sex_text = "公";
                    break;
                case "0":
                    sex_text = "母";
                    break;
            }
        }
        // The summary reads "level | age | sex" when DateUtil.getTimeBetween succeeds. If it
        // throws, the raw birthday string takes the age's place. Without a birthday the middle
        // part is dropped, leaving "level | sex".
        String birthday = item.getBirthday();
        if (MyUtil.checkIsNotNull(birthday)) {
            try {
                tvDes.setText(level_text + " | " + DateUtil.getTimeBetween(birthday) + " | " + sex_text);
            } catch (Exception e) {
                tvDes.setText(level_text + " | " + birthday + " | " + sex_text);
            }
        } else {
            tvDes.setText(level_text + " | " + sex_text);
        }

        // Listeners are replaced on every bind so the captured item matches this row. The position
        // is read at tap time through getAdapterPosition, so it reflects the row's current place.
        tvTuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonOnClickListener != null)
                    onButtonOnClickListener.setOnTuiGuangButtonClick(helper.getAdapterPosition(), item);
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonOnClickListener != null)
                    onButtonOnClickListener.setOnEditButtonClick(helper.getAdapterPosition(), item);
            }
        });
        tvShangXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonOnClickListener.setOnShangXiaButtonClick(helper.getAdapterPosition(), item);
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonOnClickListener.setOnDelButtonClick(helper.getAdapterPosition(), item);
            }
        });
    }


    /**
     * Each callback receives the adapter position at tap time and the row's entity.
     */
    public interface OnButtonOnClickListener {
        void setOnEditButtonClick(int position, MyReleasePetEntity item);

        void setOnShangXiaButtonClick(int position, MyReleasePetEntity item);

        void setOnDelButtonClick(int position, MyReleasePetEntity item);

        void setOnTuiGuangButtonClick(int position, MyReleasePetEntity item);
    }

    public void setOnButtonOnClickListener(OnButtonOnClickListener onButtonOnClickListener) {
        this.onButtonOnClickListener = onButtonOnClickListener;
    }
}
