/*
 * Lists Goods with image, title and price, and opens GoodsDetailActivity with the goods id on tap.
 * Each convert call rebinds the adapter's view fields to the current row through ButterKnife
 * before writing to them. The layout value is returned as the view type for every position, and
 * onCreateViewHolder turns it into one of two goods row layouts.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Goods;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.LogUtils;

import java.util.List;

public class StoreGoodAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * 1 selects item_store_goods1, 2 selects item_store_goods2, and any other value falls back to
     * item_store_goods1; both layouts must hold every bound id.
     */
    private int layout = 1;

    private Context context;

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public StoreGoodAdapter(Context context, List<Goods> data) {
        super(R.layout.item_store_goods1, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        ButterKnife.bind(this, helper.itemView);
        LogUtils.d("dev","title=="+item.title);
        // Glide caches both the original and the transformed image on disk; the grey default shows
        // while loading and on failure.
        Glide.with(context).load(item.icon).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2).into(ivPet);
        tvTitle.setText(item.title);
        // The price is turned into a String before DefaultValue.setCostDefaultValue formats it for
        // display.
        tvPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(item.price)));

        // The listener is set on every bind so a recycled row opens the goods it currently shows.
        llContent.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId",item.id);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemViewType(int position) {
        return getLayout();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_goods1, parent, false));
        } else if (viewType == 2) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_goods2, parent, false));
        }
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_store_goods1, parent, false));
    }
}
