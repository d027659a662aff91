/*
 * Lists adoption applications through BaseQuickAdapter using the item_adopt_merchant_apply layout.
 * For each row, convert binds the adapter's own view fields to that row and loads the pet image.
 * It turns coded fields into a title and a description line, shows the job and remark, and picks
 * between an action button and an adopted label from status and adoptStatus. Button taps go to the
 * listener set with setOnButtonOnClickListener.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;

import java.util.List;

public class MerchantAdoptApplyAdapter extends BaseQuickAdapter<AdoptApplyEntity, BaseViewHolder> {
    public MerchantAdoptApplyAdapter(List<AdoptApplyEntity> data) {
        super(R.layout.item_adopt_merchant_apply, data);
    }

    /**
     * These fields live on the adapter, not on a holder; every convert call rebinds them to the
     * row being converted, so they point at that row only until the next convert.
     */
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_zy)
    TextView tvZy;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_del)
    SuperTextView tvButton;
    @BindView(R.id.tv_had_adopt)
    TextView tvHadAdopt;

    private ButtonClickListener buttonClickListener;


    @Override
    protected void convert(BaseViewHolder helper, AdoptApplyEntity item) {
        // 将类与View进行绑定
        ButterKnife.bind(this, helper.itemView);

        // Placeholder and error share the grey default image, and centerCrop fills the pet image
        // view.
        Glide.with(mContext).load(item.getImage())
                .error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(ivPet);

        // Switching on a null String throws NullPointerException, so these five codes must be
        // non-null; an unknown code appends nothing.
        String ageType = item.getAgeType();
        String maritalStatus = item.getMaritalStatus();
        String sex = item.getSex();
        String houseStatus = item.getHouseStatus();
        String hasExp = item.getHasExp();

        StringBuilder title = new StringBuilder();
        StringBuilder des = new StringBuilder();


        // Title parts are appended in age, marital status, sex order, so ageType "9",
        // maritalStatus "1" and sex "0" give "90后  单身  女神".
        switch (ageType) {
            case "1":
                title.append("10后  ");
                break;
            case "2":
                title.append("20后  ");
                break;
            case "3":
                title.append("30后  ");
                break;
            case "4":
                title.append("40后  ");
                break;
            case "5":
                title.append("50后  ");
                break;
            case "6":
                title.append("60后  ");
                break;
            case "7":
                title.append("70后  ");
                break;
            case "8":
                title.append("80后  ");
                break;
            case "9":
                title.append("90后  ");
                break;
            case "10":
                title.append("00后  ");
                break;
            default:
                break;
        }

        switch (maritalStatus) {
            case "0":
                title.append("已婚  ");
                break;
            case "1":
                title.append("单身  ");
                break;
            case "2":
                title.append("热恋中  ");
                break;
            default:
                break;
        }

        switch (sex) {
            case "0":
                title.append("女神");
                break;
            case "1":
                title.append("男神");
                break;
        }

        tvTitle.setText(title.toString());

        // houseStatus "1" with hasExp "1" gives "整租  |  有养宠经验"; the separator belongs to the
        // housing part, so an unknown housing code leaves only the experience text.
        switch (houseStatus) {
            case "0":
                des.append("自有住房  |  ");
                break;
            case "1":
                des.append("整租  |  ");
                break;
            case "2":
                des.append("合租  |  ");
                break;
            default:
                break;
        }

        switch (hasExp) {
            case "0":
                des.append("无养宠经验");
                break;
            case "1":
                des.append("有养宠经验");
                break;
        }
        tvDes.setText(des.toString());
        //职业

        tvZy.setText(item.getMyJob());


        tvContent.setText(item.getRemark());

        //adoptStatus:0未领养，1已领养

        switch (item.getStatus()) {
            case "0":
                if (item.getAdoptStatus().equals("0")) {
                    tvButton.setVisibility(View.VISIBLE);
                    tvHadAdopt.setVisibility(View.GONE);

                    tvButton.setText("同意送养");
                } else {
                    tvButton.setVisibility(View.GONE);
                    tvHadAdopt.setVisibility(View.VISIBLE);
                }

                break;
            case "1":
                tvButton.setText("联系对方");
                tvButton.setVisibility(View.VISIBLE);
                tvHadAdopt.setVisibility(View.GONE);
                break;
        }


        // The position is read when the tap happens, not at bind time, and the tap does nothing if
        // no listener is set.
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.buttonClickListener(helper.getAdapterPosition(), item);
                }
            }
        });

    }

    public void setOnButtonOnClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public interface ButtonClickListener {
        void buttonClickListener(int position, AdoptApplyEntity item);
    }
}
