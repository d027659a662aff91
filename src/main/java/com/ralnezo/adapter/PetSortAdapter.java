/*
 * Shows entries that each have an image resource and a name, using the item_pet_sort layout.
 * convert rebinds the adapter's fields to the current row with ButterKnife, then fills them and
 * sizes the row container to a quarter of the screen width.
 */
package com.ralnezo.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ShopManagerEntity;
import com.ralnezo.utils.ScreenUtils;

import java.util.List;

public class PetSortAdapter extends BaseQuickAdapter<ShopManagerEntity, BaseViewHolder> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_names)
    TextView tvNames;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Set only by the two-argument constructor and read only when the context is a
     * FragmentActivity but not a BaseActivity.
     */
    private FragmentActivity baseFragment;

    public PetSortAdapter(@Nullable List<ShopManagerEntity> data) {
        super(R.layout.item_pet_sort, data);
    }

    public PetSortAdapter(@Nullable List<ShopManagerEntity> data, FragmentActivity baseFragment) {
        super(R.layout.item_pet_sort, data);
        this.baseFragment = baseFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManagerEntity item) {
        ButterKnife.bind(this, helper.itemView);
        img.setImageResource(item.getImg());
        tvNames.setText(item.getName());
        ViewGroup.LayoutParams lp = ll.getLayoutParams();
        if (mContext instanceof BaseActivity) {
            // A quarter of the screen width, so a 1080-pixel screen gives 270-pixel rows; if the
            // context is neither type, the width stays as laid out.
            lp.width = ScreenUtils.getScreenWidth((BaseActivity) mContext) / 4;
        } else if (mContext instanceof FragmentActivity) {
            lp.width = ScreenUtils.getScreenWidth2(baseFragment) / 4;
        }
        ll.setLayoutParams(lp);
    }
}
