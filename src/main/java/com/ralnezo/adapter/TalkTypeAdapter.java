/*
 * Shows topic-category titles and highlights the row whose adapter position equals index. That row
 * gets a selected background and white text; the other rows get a white background and
 * main_bottom_font_color text. setIndex only stores the value, so rows restyle only when they are
 * bound again.
 */
package com.ralnezo.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.TalkTypeEntity;

import java.util.List;

public class TalkTypeAdapter extends BaseQuickAdapter<TalkTypeEntity, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row starts out highlighted.
     */
    private int index;

    public TalkTypeAdapter(@Nullable List<TalkTypeEntity> data) {
        super(R.layout.item_talk_sort_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkTypeEntity item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getName());
        if (helper.getAdapterPosition() == getIndex()) {
            tvTitle.setBackgroundResource(R.mipmap.icon_talk_sort_select_bg);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_bottom_font_color));
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
