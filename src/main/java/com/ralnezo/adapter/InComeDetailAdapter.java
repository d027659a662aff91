/*
 * Renders wallet income records as item_income_detail rows showing an avatar, title, relative
 * time, signed amount, category badge and progress label. convert first binds the adapter's own
 * annotated fields to the current row's views, then writes each one from the WalletRecordEntity.
 * Because every row shares those fields, each write in convert goes to the row that was just
 * bound. Every branch of the badge and status switches sets visibility explicitly, so a recycled
 * row shows only this record's badge and label.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.WalletRecordEntity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class InComeDetailAdapter extends BaseQuickAdapter<WalletRecordEntity, BaseViewHolder> {
    /**
     * These fields are bound again by ButterKnife at the start of each convert call. They hold
     * whichever row is being filled and are meaningful only inside that call.
     */
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    SuperTextView tvType;
    @BindView(R.id.tv_danbao)
    SuperTextView tvDanbao;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Badge colors come in pairs, one pair per type. Each background uses the same RGB as its text
     * with an added leading alpha byte, so the badge fill is a translucent tint of its text color.
     */
    private int petColorBg = Color.parseColor("#201BBBAF");
    private int petColorTv = Color.parseColor("#1BBBAF");
    private int productColorBg = Color.parseColor("#201743E2");
    private int productColorTv = Color.parseColor("#1743E2");
    private int serviceColorBg = Color.parseColor("#209432EF");
    private int serviceColorTv = Color.parseColor("#9432EF");
    private int redColorTv = Color.parseColor("#FF0303");
    private int blackColorTv = Color.parseColor("#ff000000");

    public InComeDetailAdapter(List<WalletRecordEntity> data) {
        super(R.layout.item_income_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecordEntity item) {
        // This must run before any field below is touched, or the writes would land on the views
        // of the previously bound row.
        ButterKnife.bind(this, helper.itemView);
        // The avatar bypasses both the memory and disk caches and is passed through
        // MyBitmapTransformation, with default_avatar shown while it loads.
        Glide
                .with(mContext)
                .load(item.getImage())
                .skipMemoryCache(true)
                .placeholder(R.mipmap.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new MyBitmapTransformation(mContext))
                .into(imgHeader);
        tvTitle.setText(item.getTitle());                                                                       //钱包提示
        tvTime.setText(TimeUtils.formatTimeDifference(item.getCt()));                                      //距离当前更新时间
        // The sign prefix stays empty unless useType is 1 or 2. For example, a price of 12.5 shows
        // "+12.5" in red for useType 1 and "-12.5" in black for useType 2. For any other value, or
        // one rejected by checkIsNotNull, the text color is not touched here.
        String moneyHead = "";                                                                                 //金额符号
        String useType = item.getUseType();
        if (MyUtil.checkIsNotNull(useType)) {
            switch (useType) {
                case "0":
                    tvMoney.setTextColor(blackColorTv);
                    moneyHead = "";
                    break;
                case "1":                                                                                  //收入
                    tvMoney.setTextColor(redColorTv);
                    moneyHead = "+";
                    break;
                case "2":                                                                                   //支出
                    tvMoney.setTextColor(blackColorTv);
                    moneyHead = "-";
                    break;
                default:

            }
        }
        tvMoney.setText(moneyHead + item.getPrice());//收款赏金数目


        //收益明细 类型（1宠物 2商品 3服务）
        String type = item.getType();
        // Types 1, 2 and 3 show the badge with their own label and color pair. Any other value, or
        // one rejected by checkIsNotNull, hides the badge. tvDanbao is hidden in every branch.
        if (MyUtil.checkIsNotNull(type)) {
            switch (type) {
                case "1":
                    tvType.setText("宠物");
                    tvType.setSolid(petColorBg);
                    tvType.setTextColor(petColorTv);
                    tvType.setVisibility(View.VISIBLE);
                    tvDanbao.setVisibility(View.GONE);
                    break;
                case "2":
                    tvType.setText("商品");
                    tvType.setSolid(productColorBg);
                    tvType.setTextColor(productColorTv);
                    tvType.setVisibility(View.VISIBLE);
                    tvDanbao.setVisibility(View.GONE);
                    break;
                case "3":
                    tvType.setText("服务");
                    tvType.setSolid(serviceColorBg);
                    tvType.setTextColor(serviceColorTv);
                    tvType.setVisibility(View.VISIBLE);
                    tvDanbao.setVisibility(View.GONE);
                    break;
                default:

                    tvType.setVisibility(View.GONE);
                    tvDanbao.setVisibility(View.GONE);
                    break;

            }

        } else {
            tvType.setVisibility(View.GONE);
            tvDanbao.setVisibility(View.GONE);
        }
        //预期进度：0无状态  1进行中 2已完成 3待收收益 4有退款
        String progressType = item.getProgressType();
        // Progress values 1 to 4 show their label. A value of 0, an unknown value, or one rejected
        // by checkIsNotNull hides tvStatus.
        if (MyUtil.checkIsNotNull(progressType)) {
            switch (progressType) {
                case "0":
                    tvStatus.setText("");
                    tvStatus.setVisibility(View.GONE);
                    break;
                case "1":
                    tvStatus.setText("进行中");
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvStatus.setText("已完成");
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvStatus.setText("待收收益");
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    tvStatus.setText("有退款");
                    tvStatus.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvStatus.setVisibility(View.GONE);

            }

        } else {
            tvStatus.setVisibility(View.GONE);
        }


    }
}
