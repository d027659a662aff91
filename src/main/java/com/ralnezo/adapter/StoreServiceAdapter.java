/*
 * Binds store services either as two-column cards or as list rows, with the same data in both. The
 * choice comes from layout through the view type. Tapping a row's content area opens the service
 * detail with the service id.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Service;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.DefaultValue;

import java.util.List;

/**
 * Services of a store. `layout` 1 is the two-column card (item_store_service1), 2 the list row
 * (item_store_service2), as StoreGoodAdapter does for goods. A tap opens the service detail.
 */
public class StoreServiceAdapter extends BaseQuickAdapter<Service, BaseViewHolder> {

    /**
     * Read on each view-type lookup. Setting it refreshes nothing by itself; rows change layout
     * only once the adapter is notified and they are bound again.
     */
    private int layout = 1;

    private Context context;

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public StoreServiceAdapter(Context context, List<Service> data) {
        super(R.layout.item_store_service1, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Service item) {
        ImageView ivService = helper.getView(R.id.iv_service);
        Glide.with(context).load(item.icon).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2).into(ivService);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_price, DefaultValue.setCostDefaultValue(String.valueOf(item.price)));
        // A null sale count shows as 已售0.
        helper.setText(R.id.tv_sale, "已售" + (item.sale == null ? 0 : item.sale));
        // The listener is replaced on each bind, so a recycled row opens the service it now shows.
        helper.getView(R.id.ll_content).setOnClickListener(v -> {
            Intent intent = new Intent(context, ServiceDetailActivity.class);
            intent.putExtra("serviceId", item.id);
            context.startActivity(intent);
        });
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every row returns the same type, so all rows of the list share one layout at a time.
        return getLayout();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only view type 2 gets the list row, and 1 or any other value gets the card. Both layouts
        // must hold the ids that convert looks up.
        return createBaseViewHolder(parent, viewType == 2 ? R.layout.item_store_service2 : R.layout.item_store_service1);
    }
}
