/*
 * Shows picked media in a draggable grid, with an extra "add" cell at the end while fewer than
 * selectMax items are held. getItemCount adds that slot, and getItemViewType marks the position
 * equal to the data size as TYPE_CAMERA. For the add cell, convert shows an add icon chosen by
 * type and forwards clicks to the listener. Every other cell shows a thumbnail, a duration label,
 * a delete button and, on position 0, an optional "first" badge. Deletes remove the item straight
 * from the data list and notify the grid.
 */
package com.ralnezo.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.dkvideo.VideoUtils;

import java.util.List;

public class MyGridImageAdapter extends BaseItemDraggableAdapter<LocalMedia, BaseViewHolder> {
    /**
     * These constants serve both as view types (add cell or media cell) and as values of type,
     * which picks the add icon.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * With the default of 9, three items give four cells with the add cell at position 3. Nine
     * items give nine cells and no add cell.
     */
    private int selectMax = 9;

    private onAddPicClickListener mOnAddPicClickListener;
    /**
     * When this is TYPE_CAMERA the add cell shows the video-add icon, and otherwise it shows the
     * image-add icon.
     */
    private int type = TYPE_PICTURE;

    public boolean isShowFirst() {
        return isShowFirst;
    }

    public void setShowFirst(boolean showFirst) {
        isShowFirst = showFirst;
    }

    /**
     * Controls the badge on the item at position 0.
     */
    private boolean isShowFirst = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MyGridImageAdapter(List<LocalMedia> list, onAddPicClickListener mOnAddPicClickListener) {
        super(R.layout.gv_filter_image2, list);
        // The listener is called on every click of the add cell and must not be null.
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView mImg = helper.getView(R.id.fiv);
        ImageView mImgDel = helper.getView(R.id.iv_del);

        TextView mTvDuration = helper.getView(R.id.tv_duration);
        SuperTextView tvFirst = helper.getView(R.id.tv_first1);

        // The view type depends only on position, so the add cell is always the last cell and
        // never shows the badge or delete button.
        if (getItemViewType(helper.getLayoutPosition()) == TYPE_CAMERA) {
            if (getType() == TYPE_CAMERA) {
                mImg.setImageResource(R.mipmap.icon_img_video_add);
            } else {
                mImg.setImageResource(R.mipmap.ic_add_image);
            }
            mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            mImgDel.setVisibility(View.INVISIBLE);
            tvFirst.setVisibility(View.INVISIBLE);
        } else {
            // Only the media cell at position 0 can show the badge, and only while isShowFirst is
            // true.
            if (helper.getLayoutPosition() == 0) {
                if (isShowFirst()) {
                    tvFirst.setVisibility(View.VISIBLE);
                } else {
                    tvFirst.setVisibility(View.GONE);
                }
            } else {
                tvFirst.setVisibility(View.GONE);
            }
            mImgDel.setVisibility(View.VISIBLE);
            // The position is read at click time rather than bind time, because earlier removals
            // shift positions. Notifying the range after index rebinds the following cells, so
            // after index 0 is removed the new first item gets the badge.
            mImgDel.setOnClickListener(v -> {
                int index = helper.getLayoutPosition();
                if (index != RecyclerView.NO_POSITION && getData().size() > index) {
                    getData().remove(index);
                    notifyItemRemoved(index);
                    notifyItemRangeChanged(index, getData().size());
                }
            });
            // The data index matches the layout position here, because the add cell only ever sits
            // at the index equal to the data size.
            LocalMedia media = getData().get(helper.getLayoutPosition());
            if (media != null && !TextUtils.isEmpty(media.getPath())) {
                int chooseModel = media.getChooseModel();
                String path;
                // A cut image that is not compressed uses its cut path. Any compressed image uses
                // its compress path, whether or not it was cut. Everything else uses the original
                // path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                long duration = media.getDuration();
                // The duration label shows for video. For the audio choose model it is always
                // shown, with an audio icon in place of the video tip.
                mTvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
                if (chooseModel == SelectMimeType.ofAudio()) {
                    mTvDuration.setVisibility(View.VISIBLE);
                    mTvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio,
                            0, 0, 0);
                } else {
                    mTvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_video_tip,
                            0, 0, 0);
                }
                mTvDuration.setText(DateUtils.formatDurationTime(duration));
                // A checked video gets its thumbnail built in an AsyncTask from the real path and
                // set on the main thread. An unchecked video gets a 512x512 thumbnail built
                // synchronously during the bind.
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    //通过本地文件路径加载图片
                    if (media.isChecked()) {
                        new AsyncTask<Void, Void, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Void... voids) {

                                Bitmap realBitmap = VideoUtils.getInstance().createVideoThumbnail(media.getRealPath(),MediaStore.Video.Thumbnails.MINI_KIND);
                                if(realBitmap != null){
                                    return realBitmap;
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                super.onPostExecute(bitmap);
                                // If createVideoThumbnail returned null, a null bitmap is set
                                // here.
                                mImg.setImageBitmap(bitmap);
                            }
                        }.execute();
                    }else {
                        mImg.setImageBitmap(VideoUtils.getInstance().getVideoThumbnail(media.getRealPath(),512,512,MediaStore.Video.Thumbnails.MINI_KIND));
                    }
                } else {
                    // A content path for an original that was neither cut nor compressed is parsed
                    // into a Uri. Cut and compressed paths are passed to Glide as plain strings.
                    Glide.with(mContext).load(PictureMimeType.isContent(path) && !media.isCut()
                            && !media.isCompressed() ? Uri.parse(path) : path)
                            .centerCrop()
                            .placeholder(R.mipmap.img_default_grey)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(mImg);
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        }
        return TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell while below the limit.
        if (getData().size() < selectMax) {
            return getData().size() + 1;
        } else {
            return getData().size();
        }
    }

    /**
     * The add cell sits at the index equal to the data size. With four items, position 4 is the
     * add cell.
     */
    private boolean isShowAddItem(int position) {
        int size = getData().size() == 0 ? 0 : getData().size();
        return position == size;
    }

    /**
     * Does not notify the adapter, so the cell count changes on the next layout pass.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
