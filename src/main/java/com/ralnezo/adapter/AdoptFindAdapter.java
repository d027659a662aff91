/*
 * Renders an adoption follow-up post: the author's avatar through MyBitmapTransformation,
 * nickname, relative time and title, followed by media taken from the images string. That string
 * selects one of three layouts. Several comma-separated URLs fill a three-column grid, and a tap
 * opens PreviewPicActivity at the tapped index. A single value containing ".mp4" shows a thumbnail
 * in the video block, which opens PlayVideoActivity. Any other single value goes into the grid as
 * a one-item list. Views are fetched from the holder on each bind, so no fields are shared between
 * rows except the grid adapter.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptRecordFindEntity;
import com.ralnezo.ui.my.imgvideo.PlayVideoActivity;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdoptFindAdapter extends BaseQuickAdapter<AdoptRecordFindEntity, BaseViewHolder> {
    /**
     * Replaced on every bind, so it holds only the grid adapter of the most recently bound row.
     */
    private SubTalkImageAdapter subTalkImageAdapter;

    public AdoptFindAdapter(List<AdoptRecordFindEntity> data) {
        super(R.layout.item_adopt_pet_find, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdoptRecordFindEntity entity) {
        ImageView imgHeader = (ImageView) holder.getView(R.id.img_header);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvDes = (TextView) holder.getView(R.id.tv_des);
        RecyclerView rvImg = (RecyclerView) holder.getView(R.id.rv_img);
        ImageView imgVideo = (ImageView) holder.getView(R.id.img_video);
        RelativeLayout relVideo = (RelativeLayout) holder.getView(R.id.rel_video);
        ImageView imgVideoBtn = (ImageView) holder.getView(R.id.img_video_btn);
        // getUser() must not be null here, or the bind throws a NullPointerException.
        Glide.with(mContext)
                .load(entity.getUser().getIcon())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MyBitmapTransformation(mContext))
                .placeholder(R.mipmap.img_default_grey2)
                .into(imgHeader);
        tvName.setText(entity.getUser().getNickname());
        tvTime.setText(TimeUtils.formatTimeDifference(entity.getCt()));
        tvDes.setText(entity.getTitle());
        String images = entity.getImages();
        // A new adapter and layout manager are attached on every bind, so a recycled row starts
        // with an empty grid and keeps no earlier images.
        subTalkImageAdapter = new SubTalkImageAdapter(new ArrayList<>());
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvImg.setAdapter(subTalkImageAdapter);
        if (MyUtil.checkIsNotNull(images)) {
            // A comma is checked before ".mp4", so any comma-separated value goes to the grid even
            // if it names a video.
            if (images.contains(",")) {
                relVideo.setVisibility(View.GONE);
                rvImg.setVisibility(View.VISIBLE);
                // String.split drops trailing empty pieces, so "a.jpg,b.jpg," yields two cells,
                // not three.
                String[] s = entity.getImages().split(",");
                List<String> listImage = new ArrayList<>();
                for (int i = 0; i < s.length; i++) {
                    listImage.add(s[i]);
                }
                subTalkImageAdapter.setNewData(listImage);
                subTalkImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, PreviewPicActivity.class);
                        // The list is an ArrayList, which is Serializable. The "urls" and
                        // "currentPosition" keys must match what PreviewPicActivity reads.
                        intent.putExtra("urls", (Serializable) listImage);
                        intent.putExtra("currentPosition", position);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // ".mp4" can appear anywhere in the single value. Glide is given the video URL
                // itself to draw the thumbnail.
                if (images.contains(".mp4")) {
                    relVideo.setVisibility(View.VISIBLE);
                    rvImg.setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(images)
                            .error(R.mipmap.img_default_grey2)
                            .placeholder(R.mipmap.img_default_grey2)
                            .centerCrop()
                            .into(imgVideo);
                    relVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PlayVideoActivity.class);
                            // The whole images string is passed as the video address under the
                            // "videoUrl" key.
                            intent.putExtra("videoUrl", images);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    relVideo.setVisibility(View.GONE);
                    rvImg.setVisibility(View.VISIBLE);
                    // The single URL is wrapped in a list so it takes the same grid and preview
                    // path as several images.
                    List<String> listImage = new ArrayList<>();
                    listImage.add(images);
                    subTalkImageAdapter.setNewData(listImage);
                    subTalkImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, PreviewPicActivity.class);
                            intent.putExtra("urls", (Serializable) listImage);
                            intent.putExtra("currentPosition", position);
                            mContext.startActivity(intent);
                        }
                    });
                }

            }
        } else {
            // Only the video block is hidden here. The grid keeps its visibility but holds the
            // fresh empty adapter, so it shows no cells.
            relVideo.setVisibility(View.GONE);
        }
    }
}
