/*
 * Fills each topic-list row with a background image, the topic name and a participant count.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.TalkTypeEntity;

import java.util.List;

public class TypeTalkListAdapter extends BaseQuickAdapter<TalkTypeEntity, BaseViewHolder> {

    public TypeTalkListAdapter(@Nullable List<TalkTypeEntity> data) {
        super(R.layout.item_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkTypeEntity item) {
        ImageView img = helper.getView(R.id.img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvJoinCount = helper.getView(R.id.tv_join_count);

        tvTitle.setText(item.getName());
        // For example, a releaseCount of 25 shows "25人参与", meaning 25 participants.
        tvJoinCount.setText(item.getReleaseCount() + "人参与");
        // The grey placeholder shows while bgImage loads, and the same grey image replaces it if
        // the load fails.
        Glide.with(mContext)
                .load(item.getBgImage())
                .error(R.mipmap.img_default_grey)
                .placeholder(R.mipmap.img_default_grey)
                .into(img);

    }
}
