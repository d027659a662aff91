/*
 * Shows each point of interest found by the search as a row holding its title and a full address
 * line built from its province, city, district and snippet.
 */
package com.ralnezo.map;

import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;

import java.util.List;

public class LocationAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public LocationAddressAdapter(List<PoiItem> list) {
        super(R.layout.item_address_info2, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_message = helper.getView(R.id.tv_message);
        ImageView img = helper.getView(R.id.img);

        tv_title.setText(item.getTitle());
        // Parts are concatenated with no separator, in the same order the picker uses when
        // building its own address extra.
        tv_message.setText(item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet());
    }
}
