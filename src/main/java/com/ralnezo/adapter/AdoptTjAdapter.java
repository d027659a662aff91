/*
 * Binds each requirement string straight into tv_name of item_adopt_tj. The base adapter keeps the
 * list and calls convert once for each row it shows.
 */
package com.ralnezo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;

import java.util.List;

/**
 * Adoption requirements of a listing (AdoptDetailEntity.adoptTypeNameList), one line each with a
 * bullet. The names arrive as display text, so no codes are mapped here.
 */
public class AdoptTjAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdoptTjAdapter(List<String> data) {
        super(R.layout.item_adopt_tj, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The text is used exactly as given, so the list order is the display order.
        helper.setText(R.id.tv_name, item);
    }
}
