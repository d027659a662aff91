/*
 * Binds each ActiveEntity.ItemsBean to a sale row. It loads the item icon with Glide and shows the
 * title and new price. The original price appears struck through only when one is given. A corner
 * badge is picked from the type passed to the constructor. ButterKnife binds the views onto this
 * adapter's own fields on every convert call, so those fields point at whichever row is being
 * filled at that moment and hold no meaning outside convert.
 */
package com.ralnezo.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class ShopTodaySaleAdapter extends BaseQuickAdapter<ActiveEntity.ItemsBean, BaseViewHolder> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;

    /**
     * Fixed for the adapter's life. 1 and 2 each map to their own badge image. Any other value
     * sets nothing, so the row keeps whatever image the layout or a recycled row already shows.
     */
    private int type;


    public ShopTodaySaleAdapter(List<ActiveEntity.ItemsBean> data, int type) {
        super(R.layout.item_shop_today_sale, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveEntity.ItemsBean item) {
        // Rebinding per row is needed because the view fields live on the adapter, not on the
        // holder; without it they would still point at the previous row's views.
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext)
                .load(item.getItemIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into(img);
        tvName.setText(item.getItemTitle());
        tvPrice.setText("¥" + item.getNewPrice());
        // The old price is hidden when it fails MyUtil.checkIsNotNull or is exactly "0"; a value
        // such as "0.00" would still be shown. Example: price "59" shows "¥59" struck through.
        if (MyUtil.checkIsNotNull(item.getPrice()) && !item.getPrice().equals("0")) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText("¥" + item.getPrice());
            // setFlags replaces every paint flag with just strike-through plus anti-alias, so any
            // other flag the TextView paint carried is dropped.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }

        switch (type) {
            case 1:
                imgPetType.setImageResource(R.mipmap.icon_xinshang);
                break;
            case 2:
                imgPetType.setImageResource(R.mipmap.icon_jinxuan);
                break;
        }
    }
}
