/*
 * Draws a row of count options where every option up to and including selectIndex is lit, so the
 * lit run grows from the left. kind picks the lit colour set, and type changes only the text
 * colour of unlit options. The caller owns the selection: it sets the index and then refreshes the
 * list.
 */
package com.ralnezo.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;

import java.util.List;

/**
 * 疫苗（"zhen"）/驱虫（"chong"）次数：一排选项，selectIndex 之前（含）的都点亮，表示已打到第几针、
 * 驱过几次虫；-1 为未选。type 1 为普通发布（在本行点选），其它为精品发布（点了去填写详细记录）。
 */
public class CommonAddZhenChongAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final String kind;
    private final int type;
    private int selectIndex = -1;

    public CommonAddZhenChongAdapter(List<String> data, String kind, int type) {
        super(R.layout.item_add_zhen_chong, data);
        this.kind = kind;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SuperTextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setText(item);
        // Header rows shift adapter positions, so they are subtracted to get the data index
        // compared with selectIndex. For example, selectIndex 2 lights data rows 0, 1 and 2. At -1
        // nothing is lit, because every index is at least 0.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        boolean done = position <= selectIndex;
        if (done) {
            // Any kind other than "chong" gets the second colour set.
            tvItem.setSolid(Color.parseColor("chong".equals(kind) ? "#FFF1E0" : "#DAF4F2"));
            tvItem.setStrokeColor(Color.parseColor("chong".equals(kind) ? "#FF9A2E" : "#1BBBAF"));
            tvItem.setTextColor(Color.parseColor("chong".equals(kind) ? "#FF9A2E" : "#1BBBAF"));
        } else {
            tvItem.setSolid(Color.parseColor("#FFFFFF"));
            tvItem.setStrokeColor(Color.parseColor("#D3D0D1"));
            tvItem.setTextColor(Color.parseColor(type == 1 ? "#333333" : "#999999"));
        }
        tvItem.setSelected(done);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /** 只记下位置，调用方随后 notifyDataSetChanged。 */
    public void setSelectIndex(int selectIndex) {
        // Any int is accepted, and a value at or past the last index lights every option.
        this.selectIndex = selectIndex;
    }
}
