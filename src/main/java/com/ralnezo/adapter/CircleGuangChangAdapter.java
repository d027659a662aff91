/*
 * Shows one topic card per row of item_circle_guangchang: its name, view count, a horizontal strip
 * of images, a horizontal strip of round avatars and a button whose icon depends on hasFollow.
 * Each convert call points the shared @BindView fields at the current row, then builds fresh child
 * adapters for both strips. Taps go to the JiaOnClickListener: in state "0" the button calls
 * jiaOnClickListener with the row position, while image taps and other non-null states call
 * detailOnClickListener.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleGuangChangAdapter extends BaseQuickAdapter<HotEntity, BaseViewHolder> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.rv_header)
    RecyclerView rvHeader;
    @BindView(R.id.tv_views)
    TextView tvViews;
    /**
     * Null until setJiaOnClickListener is called; every tap checks for null, so taps before then
     * do nothing.
     */
    JiaOnClickListener jiaOnClickListener;

    public CircleGuangChangAdapter(List<HotEntity> data) {
        super(R.layout.item_circle_guangchang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotEntity item) {
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText(item.getName());
        // The view count is followed by a fixed text suffix.
        tvViews.setText(item.getViewCount() + "浏览");
        CircleGuangChangImageAdapter adapter = new CircleGuangChangImageAdapter(new ArrayList<>());
        rvImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvImg.setAdapter(adapter);
        adapter.setNewData(item.getImages());

        // Every image in the strip leads to the same detail callback; the tapped position is not
        // used.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (jiaOnClickListener != null) {
                    jiaOnClickListener.detailOnClickListener(item);
                }
            }
        });

        CircleGuangChangHeaderAdapter headerAdapter = new CircleGuangChangHeaderAdapter(new ArrayList<>());
        rvHeader.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvHeader.setAdapter(headerAdapter);
        headerAdapter.setNewData(item.getIcons());

        // State "0" shows a plus icon and "1" an arrow; other values leave whatever icon the
        // recycled view already showed.
        if (MyUtil.checkIsNotNull(item.getHasFollow())) {
            switch (item.getHasFollow()) {
                case "0":
                    imgJia.setImageResource(R.mipmap.icon_jia3);
                    break;
                case "1":
                    imgJia.setImageResource(R.mipmap.icon_arrow_right23);
                    break;
            }
        }

        imgJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value that fails checkIsNotNull makes the tap a no-op. "0" sends the position
                // to jiaOnClickListener, and every other value, not only "1", goes to
                // detailOnClickListener.
                if (MyUtil.checkIsNotNull(item.getHasFollow())) {
                    if (item.getHasFollow().equals("0")) {
                        if (jiaOnClickListener != null) {
                            // getLayoutPosition gives the position from the last layout pass,
                            // which can lag behind adapter changes not yet laid out.
                            jiaOnClickListener.jiaOnClickListener(helper.getLayoutPosition(), item);
                        }
                    } else {
                        if (jiaOnClickListener != null) {
                            jiaOnClickListener.detailOnClickListener(item);
                        }
                    }
                }
            }
        });
    }

    public void setJiaOnClickListener(JiaOnClickListener jiaOnClickListener) {
        this.jiaOnClickListener = jiaOnClickListener;
    }

    public interface JiaOnClickListener {
        void jiaOnClickListener(int pos, HotEntity entity);

        void detailOnClickListener(HotEntity entity);
    }


    /**
     * Non-static inner adapter for the image strip; ButterKnife rebinds its img field for each
     * cell, so that field refers to the cell currently being bound.
     */
    class CircleGuangChangImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        @BindView(R.id.img)
        ImageView img;

        public CircleGuangChangImageAdapter(List<String> data) {
            super(R.layout.item_circle_img, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ButterKnife.bind(this, helper.itemView);
            Glide.with(mContext)
                    .load(item)
                    .placeholder(R.mipmap.img_default_grey2)
                    .into(img);
        }
    }
}
