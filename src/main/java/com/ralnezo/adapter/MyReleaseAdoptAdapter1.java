/*
 * Binds MyAdoptListEntity2 rows into item_my_adopt1 for one list mode, type, fixed at
 * construction. Each convert rebinds the shared ButterKnife fields to the row and loads the first
 * image of a comma-separated list with Glide. It shows the title, birthday and sex icon, and fills
 * a nested flow-layout list of labels. It then writes the browse, collection and apply counts.
 * type then decides which of tv0, tv1 and tv2 appear and what they say. Clicks on tv0, tv1 and any
 * label go to BtnOnclickListener with the row's layout position and its item.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyAdoptListEntity2;
import com.ralnezo.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseAdoptAdapter1 extends BaseQuickAdapter<MyAdoptListEntity2, BaseViewHolder> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv0)
    SuperTextView tv0;
    @BindView(R.id.tv1)
    SuperTextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    /**
     * May be null. Every click handler below checks it, so clicks before setBtnOnclickListener are
     * ignored.
     */
    BtnOnclickListener btnOnclickListener;
    /**
     * Only 0, 1, 2 and 4 are handled. With any other value, the buttons keep the layout's or a
     * recycled row's visibility.
     */
    private int type;

    private SpaceItemDecoration spaceItemDecoration = null;

    public MyReleaseAdoptAdapter1(@Nullable List<MyAdoptListEntity2> data, int type) {
        super(R.layout.item_my_adopt1, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyAdoptListEntity2 item) {
        // Retargets the shared view fields to this row. They must not be used outside this call.
        ButterKnife.bind(this, helper.itemView);
        if (MyUtil.checkIsNotNull(item.getImages())) {
            // For "a.jpg,b.jpg" only "a.jpg" is loaded. Glide shows img_default_grey2 while
            // loading and on error.
            String[] images = item.getImages().split(",");
            Glide.with(mContext).load(images[0]).error(R.mipmap.img_default_grey2).
                    placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);
        } else {
            img.setImageResource(R.mipmap.img_default_grey2);
        }
        // String concatenation prints "null" for a missing part, e.g. "Lucky | null".
        tvPetName.setText(item.getTitle() + " | " + item.getBirthday());
        //性别 0:女 1:男
        String sex = item.getSex();
        // Values other than "1" and "0" leave imgSex unchanged. A recycled view then keeps the
        // previous row's icon.
        if (MyUtil.checkIsNotNull(sex)) {
            switch (sex) {
                case "1":
                    imgSex.setImageResource(R.mipmap.pet_man);
                    break;
                case "0":
                    imgSex.setImageResource(R.mipmap.pet_woman);
                    break;
            }
        }
        //label
        String[] label = item.getPetStatus().split(",");
        // For petStatus "healthy,vaccinated" this list becomes ["healthy", "vaccinated"], one
        // label each.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < label.length; i++) {
            list.add(label[i]);
        }

        // A fresh label adapter and FlowLayoutManager are attached on every bind, so a recycled
        // row never shows the previous row's labels.
        PetLabelAdapter labelAdapter = new PetLabelAdapter(new ArrayList<>());
        rvLabel.setLayoutManager(new FlowLayoutManager());
        rvLabel.setAdapter(labelAdapter);
        labelAdapter.setNewData(list);

        // Tapping any label reports the whole row through itemOnclickListener. The label's own
        // position is ignored.
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (btnOnclickListener != null) {
                    // getLayoutPosition is read at click time, so the position stays current if
                    // rows have moved since binding.
                    btnOnclickListener.itemOnclickListener(helper.getLayoutPosition(), item);
                }
            }
        });
        //label结束

        tvViews.setText("浏览" + item.getBrowser() + " · 收藏" + item.getCollectionCount() + " · 申请" + item.getApplyCount());

        String status = item.getStatus();
        String failStatus = item.getFailStatus();
        // Type 0 shows only tv0 as "删除" and hides the stats line. Type 1 shows the grey-stroked
        // tv1 "查看" with grey stats.
        switch (type) {
            case 0:
                tvViews.setVisibility(View.INVISIBLE);
                tv0.setVisibility(View.VISIBLE);
                tv0.setText("删除");
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                break;
            case 1:
                tvViews.setVisibility(View.VISIBLE);
                tvViews.setTextColor(Color.parseColor("#999999"));
                tv0.setVisibility(View.GONE);

                tv1.setVisibility(View.VISIBLE);
                tv1.setText("查看");
                tv1.setStrokeColor(Color.parseColor("#CDCDCD"));
                tv1.setTextColor(Color.parseColor("#333333"));

                tv2.setVisibility(View.GONE);
                break;
            // Only status "1" (confirm button shown) and "4" (button hidden) change the row. For
            // any other status, tvViews keeps the stats text and tv1 keeps its earlier visibility.
            case 2:
                tv0.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                // 1:领养人已签署领养协议 4:等待领养人签署领养协议
                switch (status) {
                    case "1":
                        tvViews.setText("领养人已签署领养协议");
                        tvViews.setTextColor(Color.parseColor("#1296DB"));

                        tv1.setVisibility(View.VISIBLE);
                        tv1.setText("确认送出");
                        tv1.setStrokeColor(Color.parseColor("#1BBBAF"));
                        tv1.setTextColor(Color.parseColor("#1BBBAF"));
                        break;
                    case "4":
                        tvViews.setText("等待领养人签署领养协议");
                        tvViews.setTextColor(Color.parseColor("#1296DB"));

                        tv1.setVisibility(View.GONE);
                        break;
                }
                break;
            // tv2 shows the failure reason and both buttons are hidden. For example, failStatus
            // "2" gives "守护违约". A failStatus that fails the null check shows "审核驳回", the same as
            // "5". Unknown codes leave tv2's previous text.
            case 4:
                tv2.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.GONE);
                tv0.setVisibility(View.GONE);

                tvViews.setVisibility(View.INVISIBLE);

                if (MyUtil.checkIsNotNull(failStatus)) {
                    switch (failStatus) {
                        case "0":
                            tv2.setText("领养人取消");
                            break;
                        case "1":
                            tv2.setText("初审未通过");
                            break;
                        case "2":
                            tv2.setText("守护违约");
                            break;
                        case "3":
                            tv2.setText("违规关闭");
                            break;
                        case "4":
                            tv2.setText("关闭领养");
                            break;
                        case "5":
                            tv2.setText("审核驳回");
                            break;
                    }
                } else {
                    tv2.setText("审核驳回");
                }

                break;
        }

        // The status passed for tv0 is the text of tv1, not of tv0. In type 0 tv1 is GONE, so this
        // is whatever text tv1 last held.
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnOnclickListener != null) {
                    btnOnclickListener.btn0OnclickListener(helper.getLayoutPosition(), ((TextView) helper.getView(R.id.tv1)).getText().toString(), item);
                }
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnOnclickListener != null) {
                    // Passes tv1's own text, e.g. "查看" or "确认送出", which lets one callback tell the
                    // actions apart by label.
                    btnOnclickListener.btn1OnclickListener(helper.getLayoutPosition(), ((TextView) view).getText().toString(), item);
                }
            }
        });
    }

    public void setBtnOnclickListener(BtnOnclickListener btnOnclickListener) {
        this.btnOnclickListener = btnOnclickListener;
    }

    /**
     * position is the row's layout position at click time. bean is the entity bound to that row.
     */
    public interface BtnOnclickListener {
        void btn0OnclickListener(int position, String status, MyAdoptListEntity2 bean);

        void btn1OnclickListener(int position, String status, MyAdoptListEntity2 bean);

        void itemOnclickListener(int position, MyAdoptListEntity2 bean);
    }
}
