/*
 * Lists plain strings as rows through BaseQuickAdapter and colors the row at the stored position
 * #1BBBAF and every other row #333333.
 */
package com.ralnezo.adapter;

import android.graphics.Color;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

import java.util.List;

public class ChatReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @BindView(R.id.tv_name)
    SuperTextView tvName;
    /**
     * Highlighted row, 0 by default, so the first row starts highlighted. setPosition only stores
     * the value, so the caller must refresh the list to recolor rows.
     */
    private int position = 0;

    public ChatReportAdapter(List<String> data) {
        super(R.layout.item_chat_report, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ButterKnife.bind(this, baseViewHolder.itemView);
        tvName.setText(item);
        if (getPosition() == baseViewHolder.getAdapterPosition()) {
            tvName.setTextColor(Color.parseColor("#1BBBAF"));
        } else {
            tvName.setTextColor(Color.parseColor("#333333"));
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
