/*
 * Lists filter options by name and marks the selected one, the option whose id equals that of
 * searchResultFilterEntity, with a visible check image and a colored name. All other rows hide the
 * image and use black text. The selection is set from outside and read on every convert, so
 * visible rows reflect a change only after the adapter is refreshed.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.SearchResultFilterEntity;

import java.util.List;

public class ServiceFilterAdapter extends BaseQuickAdapter<SearchResultFilterEntity,
        BaseViewHolder> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img)
    ImageView img;

    public ServiceFilterAdapter(List<SearchResultFilterEntity> data) {
        // Every row uses the item_store_authh_filter layout.
        super(R.layout.item_store_authh_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultFilterEntity item) {
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());

        // The image and the text color are both set in both branches, so a recycled row never
        // keeps the selected color or check from another option.
        if (getSearchResultFilterEntity() != null && getSearchResultFilterEntity().getId()
                                                                                  .equals(item
                                                                                                  .getId())) {
            img.setVisibility(View.VISIBLE);
            tvName.setTextColor(Color.parseColor("#1BBBAF"));
        } else {
            img.setVisibility(View.GONE);
            tvName.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * The selected option, matched by id; null leaves every row unselected.
     */
    private SearchResultFilterEntity searchResultFilterEntity;

    public SearchResultFilterEntity getSearchResultFilterEntity() {
        return searchResultFilterEntity;
    }

    public void setSearchResultFilterEntity(SearchResultFilterEntity searchResultFilterEntity) {
        this.searchResultFilterEntity = searchResultFilterEntity;
    }


}
