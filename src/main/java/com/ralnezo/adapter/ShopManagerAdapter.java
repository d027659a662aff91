/*
 * Lays out shop-management entries as cells, each with an icon, a name and a count badge. convert
 * binds the cell's views into the adapter's fields through ButterKnife, sets the cell width to a
 * fifth of the screen width and shows the badge only for a non-zero count.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ShopManagerEntity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;

import java.util.List;

public class ShopManagerAdapter extends BaseQuickAdapter<ShopManagerEntity, BaseViewHolder> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_names)
    TextView tvNames;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Set only by the two-argument constructor and null after the one-argument one; convert does
     * not read it.
     */
    private FragmentActivity baseFragment;

    public ShopManagerAdapter(List<ShopManagerEntity> data) {
        super(R.layout.item_shop_manager, data);
    }

    public ShopManagerAdapter(List<ShopManagerEntity> data, FragmentActivity baseFragment) {
        super(R.layout.item_shop_manager, data);
        this.baseFragment = baseFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManagerEntity item) {
        ButterKnife.bind(this, helper.itemView);
        // getImg supplies a drawable resource id, not a URL.
        img.setImageResource(item.getImg());
        tvNames.setText(item.getName());

        // The width uses integer division, so a screen 1080 px wide gives 216 px per cell and five
        // cells fill one row.
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(mContext) / 5;
        ll.setLayoutParams(layoutParams);

        // A missing count or a count of "0" makes the badge INVISIBLE rather than GONE, so it
        // keeps its space and the cells stay aligned.
        if (MyUtil.checkIsNotNull(item.getCount())) {
            if (!item.getCount().equals("0")) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(item.getCount() + "");
            } else {
                tvNum.setVisibility(View.INVISIBLE);
            }
        } else {
            tvNum.setVisibility(View.INVISIBLE);
        }
    }
}
