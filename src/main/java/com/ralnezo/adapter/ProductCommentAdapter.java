/*
 * Binds each goods line to an editable comment form and writes every change straight back into
 * that row's ProductCommentEntity, which the screen later reads. Rows are recycled, so every
 * widget that carries a listener first has it removed or nulled. Its value is then set from the
 * entity, and only after that is a new listener bound to the current entity attached. The photo
 * grid gets a fresh GridImageAdapter on each bind, backed by the entity's imgList and refilled
 * from the PictureSelector result.
 */
package com.ralnezo.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ProductCommentEntity;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * One editable comment per goods line of an order (AddProductCommentV2Activity): stars, text,
 * anonymity and up to 6 photos or videos. Each row writes straight into its ProductCommentEntity:
 * starNum, mContent, anonymity ("1" anonymous, else "0") and imgList, which the screen uploads.
 */
public class ProductCommentAdapter extends BaseQuickAdapter<ProductCommentEntity, BaseViewHolder> {

    public ProductCommentAdapter(List<ProductCommentEntity> data) {
        super(R.layout.item_add_goods_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCommentEntity item) {
        Glide.with(mContext).load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_des, item.getContent());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_number, "x" + item.getNum());

        // An untouched row rates five stars and is not anonymous.
        if (item.getStarNum() == null) {
            // The defaults go into the entity itself, not just the views, so the screen reads a
            // star count and a flag even if the user never touches the row.
            item.setStarNum("5");
        }
        if (item.getAnonymity() == null) {
            item.setAnonymity("0");
        }
        TextView tvRating = helper.getView(R.id.tv_rating);
        BaseRatingBar ratingBar = helper.getView(R.id.rating_bar);
        // The old listener is cleared first so that setting the stored rating does not write into
        // the entity this row showed before.
        ratingBar.setOnRatingChangeListener(null);
        ratingBar.setRating(Float.parseFloat(item.getStarNum()));
        tvRating.setText(ratingText(ratingBar.getRating()));
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar bar, float rating, boolean fromUser) {
                // Half stars round up: a rating of 3.5 is stored as "4", while the label for 3.5
                // reads 满意.
                item.setStarNum(String.valueOf((int) Math.ceil(rating)));
                tvRating.setText(ratingText(rating));
            }
        });

        // A recycled row still carries the watcher of the entity it showed before: drop it first.
        EditText etComment = helper.getView(R.id.et_comment);
        TextView tvInputNum = helper.getView(R.id.tv_input_num);
        Object old = etComment.getTag();
        if (old instanceof TextWatcher) {
            etComment.removeTextChangedListener((TextWatcher) old);
        }
        // The text is set only after the old watcher is gone and before the new one is added, so
        // this assignment writes into no entity.
        etComment.setText(item.getmContent());
        // The counter starts from the restored text, so a 12-character comment reads 12/100.
        tvInputNum.setText(etComment.length() + "/100");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setmContent(s.toString());
                tvInputNum.setText(s.length() + "/100");
            }
        };
        etComment.addTextChangedListener(watcher);
        // The watcher is kept in the tag so the next bind of this view can find and remove it.
        etComment.setTag(watcher);

        Switch switchNiMing = helper.getView(R.id.switch_ni_ming);
        // Cleared before setChecked so that restoring the state does not flip the previous
        // entity's flag.
        switchNiMing.setOnCheckedChangeListener(null);
        switchNiMing.setChecked("1".equals(item.getAnonymity()));
        switchNiMing.setOnCheckedChangeListener((button, checked) -> item.setAnonymity(checked ? "1" : "0"));

        RecyclerView rvImage = helper.getView(R.id.rv_image);
        // A new layout manager and adapter are set on each bind, so the grid reflects only the
        // entity bound now.
        rvImage.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        // A one-element array lets the add-picture callback refer to the adapter that is still
        // being built in the same statement.
        final GridImageAdapter[] holder = new GridImageAdapter[1];
        holder[0] = new GridImageAdapter(mContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for images and videos, up to 6, with the grid's current items
                // pre-selected, so the result is the whole new selection rather than an addition.
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofAll())
                        .setMaxSelectNum(6)
                        .isWithSelectVideoImage(true)
                        .setSelectedData(holder[0].getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The whole result replaces both the entity's list and the grid's
                                // data, so the two hold the same list.
                                item.setImgList(result);
                                holder[0].setList(result);
                                holder[0].notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // Matches the picker's limit of 6.
        holder[0].setSelectMax(6);
        // Starts the grid from the media already chosen, so a row that is bound again shows them.
        holder[0].setList(item.getImgList());
        rvImage.setAdapter(holder[0]);
    }

    /** The same labels as the pet and service comment screens, one star per step. */
    private static String ratingText(float mark) {
        // Each range includes its upper bound: 1 or less gives 差 and anything above 4 gives 强烈推荐.
        // So 4.5 reads 强烈推荐 while the stored star count becomes "5".
        if (mark <= 1) {
            return "差";
        } else if (mark <= 2) {
            return "一般";
        } else if (mark <= 3) {
            return "马马虎虎";
        } else if (mark <= 4) {
            return "满意";
        }
        return "强烈推荐";
    }
}
