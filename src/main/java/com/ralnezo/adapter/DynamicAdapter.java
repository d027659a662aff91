/*
 * Binds each CircleEntity into a feed card: like icon and count, author, description, an optional
 * topic, a sized cover that is either a GIF or the first listed image, and a tag that opens a
 * goods, service or pet detail screen. The cover is half the screen wide, and its height follows
 * the item's aspect ratio, capped at twice the width. Edit-mode selection is kept in a
 * LinkedHashMap keyed by item id rather than in the views, so checkbox state survives row
 * recycling. Checkbox clicks toggle the map and notify a SelectListener, and getSelectedList reads
 * the map back in insertion order. Like clicks are passed out through OnLikeClickListener after a
 * login check.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lsp.R;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class DynamicAdapter extends BaseQuickAdapter<CircleEntity, BaseViewHolder> {
    @BindView(com.ralnezo.chongdu.R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(com.ralnezo.chongdu.R.id.tv_username)
    TextView tvUsername;
    @BindView(com.ralnezo.chongdu.R.id.ll_like)
    LinearLayout llLike;
    @BindView(com.ralnezo.chongdu.R.id.iv_like)
    ImageView ivLike;
    @BindView(com.ralnezo.chongdu.R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(com.ralnezo.chongdu.R.id.tv_desc)
    TextView tvDesc;
    @BindView(com.ralnezo.chongdu.R.id.view2)
    ImageView view2;
    @BindView(com.ralnezo.chongdu.R.id.img_tag)
    ImageView imgTag;
    @BindView(com.ralnezo.chongdu.R.id.tv_talk_name)
    SuperTextView tvTalkName;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(com.ralnezo.chongdu.R.id.img_play)
    ImageView imgPlay;
    @BindView(com.ralnezo.chongdu.R.id.cv_content)
    CardView cvContent;
    @BindView(com.ralnezo.chongdu.R.id.gif)
    GifImageView gif;

    private OnLikeClickListener onLikeClickListener;
    /**
     * Any value other than "1" shows the topic name when one is present.
     */
    private String type = "0";//"1" 时不显示话题名
    private boolean isEdit = false;
    /**
     * Selected items keyed by id. Insertion order is kept and sets the order of getSelectedList,
     * and duplicate ids collapse to one entry.
     */
    private LinkedHashMap<String, CircleEntity> map = new LinkedHashMap<>();
    private SelectListener selectListener;
    /**
     * Buffer reused by getSelectedList and refilled on every call.
     */
    private List<CircleEntity> selectedList = new ArrayList<>();

    public DynamicAdapter(List<CircleEntity> data, String type) {
        super(com.ralnezo.chongdu.R.layout.item_quanzi2, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleEntity item) {
        ButterKnife.bind(this, holder.itemView);

        // praiseStatus wins when non-empty, and likeStatus is checked only otherwise. "1" gives
        // the red icon and any other value the gray one; if both are empty the icon is left
        // unchanged.
        if (MyUtil.checkIsNotNull(item.getPraiseStatus())) {
            if (item.getPraiseStatus().equals("1")) {
                ivLike.setImageResource(com.ralnezo.chongdu.R.mipmap.icon_favorites_red);
            } else {
                ivLike.setImageResource(com.ralnezo.chongdu.R.mipmap.icon_favorites_gray);
            }
        } else if (MyUtil.checkIsNotNull(item.getLikeStatus())) {
            if (item.getLikeStatus().equals("1")) {
                ivLike.setImageResource(com.ralnezo.chongdu.R.mipmap.icon_favorites_red);
            } else {
                ivLike.setImageResource(com.ralnezo.chongdu.R.mipmap.icon_favorites_gray);
            }
        }

        // An empty image field marks a GIF post, so the play badge and GifImageView show and the
        // still image hides. Otherwise image is a comma-separated URL list, and only the first URL
        // is shown.
        if (TextUtils.isEmpty(item.getImage())) {
            imgPlay.setVisibility(View.VISIBLE);
            gif.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);

            // Example: a 1080 screen gives a width of 540. A height-to-width ratio of 1.5 gives
            // 810, which stays. A ratio of 3 gives 1620, and 1620/540 = 3 > 2, so the height is
            // cut to 1080. Without both dimensions the card falls back to twice the width.
            if (item.getWidth() > 0 && item.getHeight() > 0) {
                ViewGroup.LayoutParams linearParams = gif.getLayoutParams();
                linearParams.width = ScreenUtils.getScreenWidth(mContext) / 2;
                linearParams.height = (int) (linearParams.width * (item.getHeight() / item.getWidth()));
                if (linearParams.height / linearParams.width > 2) {
                    linearParams.height = linearParams.width * 2;
                    gif.setLayoutParams(linearParams);
                } else {
                    gif.setLayoutParams(linearParams);
                }

                // override makes Glide decode at the laid-out size, and RESOURCE keeps only the
                // decoded result in the disk cache.
                Glide.with(mContext).asGif().load(item.getGif())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(com.ralnezo.chongdu.R.mipmap.img_default_grey)
                        .error(com.ralnezo.chongdu.R.mipmap.img_default_grey)
                        .override(linearParams.width, linearParams.height)
                        .into(gif);
            } else {
                ViewGroup.LayoutParams linearParams = gif.getLayoutParams();
                linearParams.width = ScreenUtils.getScreenWidth(mContext) / 2;
                linearParams.height = linearParams.width * 2;
                gif.setLayoutParams(linearParams);
                Glide.with(mContext).asGif().load(item.getGif())
                        .override(linearParams.width, linearParams.height)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(com.ralnezo.chongdu.R.mipmap.img_default_grey)
                        .error(com.ralnezo.chongdu.R.mipmap.img_default_grey)
                        .into(gif);
            }
        } else {
            imgPlay.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            gif.setVisibility(View.GONE);

            // A string with no comma yields a one-element array, so urls[0] is the whole string.
            String[] urls = item.getImage().split(",");

            if (item.getWidth() > 0 && item.getHeight() > 0) {
                ViewGroup.LayoutParams linearParams = view2.getLayoutParams();
                linearParams.width = ScreenUtils.getScreenWidth(mContext) / 2;
                linearParams.height = (int) (linearParams.width * (item.getHeight() / item.getWidth()));
                if (linearParams.height / linearParams.width > 2) {
                    linearParams.height = linearParams.width * 2;
                    view2.setLayoutParams(linearParams);
                } else {
                    view2.setLayoutParams(linearParams);
                }

                // ALL keeps both the source and the resized result in the disk cache.
                Glide.with(mContext).load(urls[0])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.ralnezo.chongdu.R.mipmap.img_default_grey)
                        .error(com.ralnezo.chongdu.R.mipmap.img_default_grey)
                        .override(linearParams.width, linearParams.height)
                        .into(view2);
            } else {
                ViewGroup.LayoutParams linearParams = view2.getLayoutParams();
                linearParams.width = ScreenUtils.getScreenWidth(mContext) / 2;
                linearParams.height = linearParams.width * 2;
                view2.setLayoutParams(linearParams);

                Glide.with(mContext).load(urls[0])
                        .override(linearParams.width, linearParams.height)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(com.ralnezo.chongdu.R.mipmap.img_default_grey)
                        .error(com.ralnezo.chongdu.R.mipmap.img_default_grey)
                        .into(view2);
            }
        }

        tvDesc.setText(item.getDescription());

        // Counts from 10000 up are shown in units of ten thousand with one decimal, so 12345
        // becomes 1.2345 and then "1.2w"; smaller counts are shown as they are.
        if (item.getPraiseCount() >= 10000) {
            tvLikeNum.setText(String.format("%.1f", Double.parseDouble((item.getPraiseCount() / 10000.0) + "")) + "w");
        } else {
            tvLikeNum.setText(item.getPraiseCount() + "");
        }

        tvUsername.setText(item.getUserNickName());

        if (!type.equals("1")) {
            if (MyUtil.checkIsNotNull(item.getTalkName())) {
                tvTalkName.setText(item.getTalkName());
                tvTalkName.setVisibility(View.VISIBLE);
            } else {
                tvTalkName.setVisibility(View.GONE);
            }
        } else {
            tvTalkName.setVisibility(View.GONE);
        }

        // The avatar is skipped when convert runs off the main thread. Memory and disk caching are
        // turned off, so it is fetched again on every bind.
        if (Util.isOnMainThread()) {
            Glide.with(mContext).load(item.getUserIcon())
                    .placeholder(com.ralnezo.chongdu.R.mipmap.default_avatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new MyBitmapTransformation(mContext))
                    .into(ivUserIcon);
        }

        // Login is checked at click time, and the position is read then too, so it gives the row's
        // current place rather than its place at bind time.
        llLike.setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(mContext)) {
                if (onLikeClickListener != null) {
                    onLikeClickListener.onLikeClick(holder.getLayoutPosition(), item);
                }
            }
        });

        // The tag shows only when a related id exists. relateType "1", "2" and "3" open the goods,
        // service and pet detail screens with that id under the matching extra key; other types do
        // nothing.
        if (MyUtil.checkIsNotNull(item.getRelateId())) {
            imgTag.setVisibility(View.VISIBLE);
        } else {
            imgTag.setVisibility(View.GONE);
        }

        imgTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.checkIsNotNull(item.getRelateType())) {
                    switch (item.getRelateType()) {
                        case "1":
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", item.getRelateId());
                            mContext.startActivity(intent);
                            break;
                        case "2":
                            Intent intent2 = new Intent(mContext, ServiceDetailActivity.class);
                            intent2.putExtra("serviceId", item.getRelateId());
                            mContext.startActivity(intent2);
                            break;
                        case "3":
                            Intent intent3 = new Intent(mContext, PetDetailActivity.class);
                            intent3.putExtra("petId", item.getRelateId());
                            mContext.startActivity(intent3);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Checked state is read from the map on each bind, so a recycled checkbox never keeps
        // another item's tick.
        checkbox.setChecked(map.containsKey(item.getId()));
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles membership by id and fires onSelectChange both ways; with no listener
                // set, the change is only recorded.
                if (map.containsKey(item.getId())) {
                    map.remove(item.getId());
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                } else {
                    map.put(item.getId(), item);
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                }
            }
        });


        if (isEdit) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            checkbox.setVisibility(View.GONE);
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only flips the flag; checkboxes appear or hide when rows are next bound, so callers must
     * refresh the list afterwards.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setOnLikeListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Rebuilds the list from the map in insertion order. The same list object is returned each
     * time, so a caller holding it sees it refilled on the next call or emptied by delMap.
     */
    public List<CircleEntity> getSelectedList() {
        selectedList.clear();
        for (Map.Entry<String, CircleEntity> entry : map.entrySet()) {
            selectedList.add(entry.getValue());
        }
        return selectedList;
    }

    /**
     * Returns the live map; changes made through it show up in checkbox state on the next bind.
     */
    public LinkedHashMap<String, CircleEntity> getMap() {
        return map;
    }

    /**
     * Stores the given map object itself, so caller and adapter share it from then on.
     */
    public void setMap(LinkedHashMap<String, CircleEntity> map) {
        this.map = map;
    }

    /**
     * Empties both the selection and the buffered list without notifying the listener or redrawing
     * rows.
     */
    public void delMap() {
        selectedList.clear();
        map.clear();
    }

    /**
     * position is the holder's layout position at the moment of the click.
     */
    public interface OnLikeClickListener {
        void onLikeClick(int position, CircleEntity item);
    }

    /**
     * Passes no data; listeners read the selection through getSelectedList or getMap.
     */
    public interface SelectListener {
        void onSelectChange();
    }
}
