/*
 * Fills each sub-topic row with a header image, the name wrapped in '#', the content text, and a
 * line counting participants and views.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.TalkTypeSubEntity;

import java.util.List;

public class TalkTypeSubAdapter extends BaseQuickAdapter<TalkTypeSubEntity, BaseViewHolder> {

    public TalkTypeSubAdapter(@Nullable List<TalkTypeSubEntity> data) {
        super(R.layout.item_talk_sort_sub, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkTypeSubEntity item) {
        ImageView img = helper.getView(R.id.img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvBrowser = helper.getView(R.id.tv_browser);

        // The name is wrapped on both sides: "Cats" becomes "#Cats#".
        tvTitle.setText("#" + item.getName() + "#");
        tvContent.setText(item.getContent());
        // For example, releaseCount 12 and viewCount 340 give "12人参与·340浏览", meaning 12
        // participants and 340 views.
        tvBrowser.setText(item.getReleaseCount() + "人参与·" + item.getViewCount() + "浏览");
        // DiskCacheStrategy.ALL keeps the downloaded image on disk. The grey placeholder shows
        // while it loads, and the same grey image shows if loading fails.
        Glide.with(mContext)
                .load(item.getHeadImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey)
                .placeholder(R.mipmap.img_default_grey)
                .into(img);
    }
}
