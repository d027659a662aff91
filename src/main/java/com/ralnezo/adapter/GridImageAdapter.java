/*
 * Adapts MyGridImageAdapter to start from an empty list and to accept a whole picked list at once.
 */
package com.ralnezo.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图九宫格（评价、售后、凭证上传）：与 {@link MyGridImageAdapter} 相同，另可整体设置已选图片
 */
public class GridImageAdapter extends MyGridImageAdapter {

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(new ArrayList<>(), mOnAddPicClickListener);
    }

    /**
     * 设置已选图片
     */
    public void setList(List<LocalMedia> list) {
        // Replaces the shown items with the given list through setNewData rather than adding to
        // them.
        setNewData(list);
    }
}
