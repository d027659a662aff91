/*
 * Binds each MyAdoptListEntity2 into an item_my_adopt2 row: the start time, the user's avatar and
 * nickname, the first pet image and the title. It then shows either a guarded-days count or a
 * heart icon, chosen by the item's status and the list type given at construction. The view fields
 * belong to the adapter itself, not to a holder. Each convert call re-points them at the current
 * row, so they only refer to that row while the call runs.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyAdoptListEntity2;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;

import java.util.List;

public class MyAdoptAdapter2 extends BaseQuickAdapter<MyAdoptListEntity2, BaseViewHolder> {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.img_heart)
    ImageView imgHeart;
    @BindView(R.id.img_pet)
    ImageView imgPet;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    /**
     * List mode fixed at construction; only the values 3 and 4 change tvDay and imgHeart, and only
     * for items whose status is "3".
     */
    private int type;

    public MyAdoptAdapter2(List<MyAdoptListEntity2> data, int type) {
        super(R.layout.item_my_adopt2, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAdoptListEntity2 item) {
        // Must run first: it re-points every field at this row's views, otherwise the calls below
        // would change the row that was bound last.
        ButterKnife.bind(this, helper.itemView);
        tvTime.setText("起始时间: " + TimeUtils.formatTimeDifference4(item.getCt()));
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(imgHeader);
        tvUserName.setText(item.getNickname());
        if (MyUtil.checkIsNotNull(item.getImages())) {
            // Images is a comma-separated list and only its first entry is shown, e.g.
            // "a.jpg,b.jpg" loads "a.jpg".
            String[] images = item.getImages().split(",");
            Glide.with(mContext)
                    .load(images[0])
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(imgPet);
        } else {
            // Setting the default here keeps a recycled row from showing the previous item's pet
            // picture.
            imgPet.setImageResource(R.mipmap.img_default_grey2);
        }
        tvPetName.setText(item.getTitle());
        llDay.setVisibility(View.VISIBLE);
        // Status must be non-null, since a switch on a null String throws NullPointerException;
        // any status other than "3" leaves tvDay and imgHeart as they were.
        switch (item.getStatus()) {
            case "3":
                switch (type) {
                    case 3:
                        tvDay.setText("已守护" + item.getDay() + "天");
                        imgHeart.setVisibility(View.GONE);
                        break;
                    case 4:
                        tvDay.setVisibility(View.GONE);
                        imgHeart.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
    }
}
