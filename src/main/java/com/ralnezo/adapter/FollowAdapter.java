/*
 * Binds one row per FollowEntity for either a follow list or a fan list. The mode is the int set
 * through setType: 0 means follow, any other value means fans. Each row shows the user's name and
 * avatar and a badge picked by the entity's type string. It also shows a follow button whose text
 * and colours depend on followStatus and the mode. Tapping the row opens the user's detail page.
 * Tapping the button hands the row position and entity to the listener.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FollowEntity;
import com.ralnezo.ui.store.MerchantPrivateDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowEntity, BaseViewHolder> {
    /**
     * The list mode: 0 for the follow list, anything else for the fan list. It defaults to 0.
     */
    private int type = 0;
    /**
     * The grey is used for the settled states (already following, or mutual follow). The teal
     * below is used for the prompt states, so it also serves as the solid fill of the "+关注"
     * button.
     */
    private int colorFollow = Color.parseColor("#A6A6A6");
    private int colorUnFollow = Color.parseColor("#1BBBAF");
    private int colorWhite = Color.parseColor("#ffffff");

    public FollowAdapter(List<FollowEntity> data) {
        super(R.layout.item_follow_fans, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FollowEntity item) {
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        ImageView img_header = helper.getView(R.id.img_header);
        ImageView img_type = helper.getView(R.id.img_type);
        TextView tv_name = helper.getView(R.id.tv_name);
        SuperTextView tv_follow = helper.getView(R.id.tv_follow);

        tv_name.setText(item.getUserName());
        // The same default avatar is shown while loading and when the load fails.
        // MyBitmapTransformation reshapes the photo before display.
        Glide.with(mContext).load(
                item.getUserPhoto()).transform(new MyBitmapTransformation(mContext)).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(img_header);
        String followStatus = item.getFollowStatus();
        // This local String shadows the int field of the same name. The getType() check further
        // down still reads the field.
        String type = item.getType();
        if (MyUtil.checkIsNotNull(type)) {
            // "0" and "1" hide the badge, and "2" and "3" show different icons. Any other value
            // leaves the badge's visibility and image unchanged.
            switch (type) {
                case "0":
                case "1":
                    img_type.setVisibility(View.GONE);
                    break;
                case "2":
                    img_type.setVisibility(View.VISIBLE);
                    img_type.setImageResource(R.mipmap.icon_sj2);
                    break;
                case "3":
                    img_type.setVisibility(View.VISIBLE);
                    img_type.setImageResource(R.mipmap.icon_ss2);
                    break;
            }
        }

        // In follow mode, the button is styled only when followStatus passes
        // MyUtil.checkIsNotNull. "0" gives a filled teal "+关注", and any other value gives a white
        // "已关注" outlined in grey.
        if (getType() == 0) {
            //关注
            if (MyUtil.checkIsNotNull(followStatus)) {
                if (followStatus.equals("0")) {
                    tv_follow.setText("+关注");
                    tv_follow.setTextColor(colorWhite);
                    tv_follow.setSolid(colorUnFollow);
                    tv_follow.setStrokeColor(colorUnFollow);
                } else {
                    tv_follow.setText("已关注");
                    tv_follow.setTextColor(colorFollow);
                    tv_follow.setSolid(colorWhite);
                    tv_follow.setStrokeColor(colorFollow);
                }
            }
        } else {
            //粉丝
            if ("0".equals(followStatus)) {
                // In fan mode, "0" shows a teal-outlined "回粉". Any other status, including null
                // since "0".equals handles it, shows the grey "互相关注".
                tv_follow.setText("回粉");
                tv_follow.setTextColor(colorUnFollow);
                tv_follow.setSolid(colorWhite);
                tv_follow.setStrokeColor(colorUnFollow);
            } else {
                tv_follow.setText("互相关注");
                tv_follow.setTextColor(colorFollow);
                tv_follow.setSolid(colorWhite);
                tv_follow.setStrokeColor(colorFollow);
            }

        }

        ll_content.setOnClickListener(view -> {
            //跳转到用户主页
            Intent intent2 = new Intent(mContext, MerchantPrivateDetailActivity.class);
            // The detail activity receives the user id under the "userId" extra.
            intent2.putExtra("userId", item.getUserId());
            mContext.startActivity(intent2);
        });
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != followOnClickListener) {
                    // getLayoutPosition is read at click time rather than bind time, so the
                    // reported index matches the row's current place in the list.
                    followOnClickListener.setOnFollowListener(helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public void setFollowOnClickListener(FollowOnClickListener followOnClickListener) {
        this.followOnClickListener = followOnClickListener;
    }

    /**
     * This listener is optional; with none set, button taps are ignored.
     */
    private FollowOnClickListener followOnClickListener;

    public interface FollowOnClickListener {
        void setOnFollowListener(int i, FollowEntity item);
    }

    public int getType() {
        return type;
    }

    /**
     * @param type 0 关注，其他 粉丝
     */
    public void setType(int type) {
        this.type = type;
    }
}
