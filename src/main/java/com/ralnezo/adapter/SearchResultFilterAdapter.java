/*
 * Lists filter options by name and shows a check image only on the option whose id equals that of
 * the selected entity. The selection is stored in searchResultFilterEntity and set from outside.
 * convert reads the selection for every row, so rows already on screen change only when the
 * adapter is refreshed after the setter is called.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.SearchResultFilterEntity;

import java.util.List;

public class SearchResultFilterAdapter extends BaseQuickAdapter<SearchResultFilterEntity, BaseViewHolder> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img)
    ImageView img;

    public SearchResultFilterAdapter(@Nullable List<SearchResultFilterEntity> data) {
        super(R.layout.item_search_result_filter, data);
    }

    @SuppressWarnings("all")
    @Override
    protected void convert(BaseViewHolder helper, SearchResultFilterEntity item) {
        // Rebinds the shared tvName and img fields to this row before they are used.
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getName());

        // With no selection, every row hides the image. GONE also removes the image's space from
        // the layout.
        if (getSearchResultFilterEntity() != null && getSearchResultFilterEntity().getId().equals(item.getId())) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    /**
     * The currently selected option, compared by id; null means none is selected.
     */
    private SearchResultFilterEntity searchResultFilterEntity;

    public SearchResultFilterEntity getSearchResultFilterEntity() {
        return searchResultFilterEntity;
    }

    public void setSearchResultFilterEntity(SearchResultFilterEntity searchResultFilterEntity) {
        this.searchResultFilterEntity = searchResultFilterEntity;
    }
}
