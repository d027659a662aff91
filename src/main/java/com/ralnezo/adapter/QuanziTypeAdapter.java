/*
 * Binds each HotEntity's name into a category title row and styles the row at the selected
 * position differently from the others. The selected position lives in index, and convert compares
 * each holder's adapter position with it. setIndex only stores the value, so the caller has to
 * refresh the rows before the new highlight appears.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HotEntity;

import java.util.List;

public class QuanziTypeAdapter extends BaseQuickAdapter<HotEntity, BaseViewHolder> {

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setIndex is called.
     */
    private int index;

    public QuanziTypeAdapter(List<HotEntity> dataList) {
        super(R.layout.item_quanzi_sort_title, dataList);

    }

    @Override
    protected void convert(BaseViewHolder helper, HotEntity item) {
        View line = helper.getView(R.id.view_line);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        // Both branches set the background, the text colour and the line visibility, so a recycled
        // holder never keeps the highlight of the row it showed before.
        if (helper.getAdapterPosition() == (getIndex())) {
            tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvTitle.setTextColor(mContext.getResources().getColor(com.mobile.auth.R.color.colorPrimary));
            line.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.colorf2));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.txtLight));
            line.setVisibility(View.GONE);
        }
    }
}
