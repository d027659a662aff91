/*
 * Shows one adoption entry per row: a cover image, a name and birthday line, a sex icon, and a
 * flow of status labels. It also shows a state-dependent set of action views. The type given to
 * the constructor picks which of three layouts applies, and entity status codes pick within it.
 * convert binds the adapter's own @BindView fields to the current row through ButterKnife before
 * it uses them. Clicks on the two main buttons and on the labels go to one BtnOnclickListener,
 * which setBtnOnclickListener registers.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Description: 申请领养
 *
 */
public class MyAdoptAdapter1 extends BaseQuickAdapter<MyAdoptListEntity2, BaseViewHolder> {


    /**
     * These fields belong to the adapter, not to a holder. Each convert call rebinds them to the
     * row being bound, so they are only valid for that row while convert runs.
     */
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
     * Chooses the branch in convert. 0 and 1 each react to their own status codes, and 2 shows
     * counts plus a reason. Any other value skips all state-specific view changes.
     */
    private int type;



    public MyAdoptAdapter1(List<MyAdoptListEntity2> list, int type) {
        super(R.layout.item_my_adopt1, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAdoptListEntity2 entity) {
        // This call must come before any field is used. Without it, the fields would still point
        // at the views of the row bound previously.
        ButterKnife.bind(this, helper.itemView);

        // Images come as one comma-separated string, and only the first entry is shown. For
        // "a.jpg,b.jpg", only a.jpg loads. The grey default covers loading, failure and the case
        // with no images.
        if (MyUtil.checkIsNotNull(entity.getImages())) {
            String[] imgList = entity.getImages().split(",");
            Glide.with(mContext).load(imgList[0]).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);
        } else {
            img.setImageResource(R.mipmap.img_default_grey2);
        }

        tvPetName.setText(entity.getTitle()+" | "+entity.getBirthday());

        String sex = entity.getSex();
        // Only the codes "0" and "1" change the icon. Other values leave it as it was.
        if (MyUtil.checkIsNotNull(sex)) {
            switch (sex) {
                case "0":
                    imgSex.setImageResource(R.mipmap.pet_woman);
                    break;
                case "1":
                    imgSex.setImageResource(R.mipmap.pet_man);
                    break;
            }
        }

        String orginPetStatus = entity.getPetStatus();
        // The status string is split on commas, and each piece becomes one label chip. "x,y"
        // yields two chips, and a string with no comma yields one.
        String[] orginPetStatusArr = orginPetStatus.split(",");
        List<String> showPetStatusList = new ArrayList<>();
        for (int j = 0; j < orginPetStatusArr.length; j++) {
            showPetStatusList.add(orginPetStatusArr[j]);
        }

        // A new label adapter and a new flow layout manager are attached on every bind. The labels
        // are handed over afterwards through setNewData.
        PetLabelAdapter petLabelAdapter = new PetLabelAdapter(new ArrayList<>());
        rvLabel.setLayoutManager(new FlowLayoutManager());

        rvLabel.setAdapter(petLabelAdapter);
        petLabelAdapter.setNewData(showPetStatusList);
        // A tap on any label is reported as a tap on the whole row. The label index i is dropped.
        petLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (btnOnclickListener != null) {
                    btnOnclickListener.itemOnclickListener(helper.getLayoutPosition(), entity);
                }
            }
        });


        String status2 = entity.getStatus();
        String status3 = entity.getFailStatus();   // 拒绝原因
        entity.getSuccessStatus();
        switch (type) {
            case 0:
                // Only the codes "0" and "4" change views here. In both, tv0 stays visible and the
                // counts line is hidden but still takes its space.
                switch (status2) {
                    case "0":
                        tvViews.setVisibility(View.INVISIBLE);
                        tv0.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        break;
                    case "4":
                        tvViews.setVisibility(View.INVISIBLE);
                        tv0.setVisibility(View.VISIBLE);
                        // Filled style: white text on a solid green background with no stroke. It
                        // is set in full each time because the same view may carry the outlined
                        // style from another row.
                        tv1.setText("签署协议");
                        tv1.setTextColor(Color.parseColor("#ffffff"));
                        tv1.setSolid(Color.parseColor("#1BBBAF"));
                        tv1.setStrokeWidth(0);
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.GONE);
                        break;
                }
                break;

            case 1:
                switch (status2) {
                    case "1":
                        tvViews.setVisibility(View.VISIBLE);
                        // The counts line shows a waiting message in blue instead. Both buttons
                        // are removed, though tv1 still takes its space.
                        tvViews.setText("等待送养人确认宠物送出");
                        tvViews.setTextColor(Color.parseColor("#1296DB"));

                        tv0.setVisibility(View.GONE);
                        tv1.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.GONE);
                        break;
                    case "5":
                        tvViews.setVisibility(View.INVISIBLE);
                        tv0.setVisibility(View.GONE);
                        // Outlined style, the reverse of the filled one: green text on white with
                        // a 1.5 stroke.
                        tv1.setText("确认到家");
                        tv1.setTextColor(Color.parseColor("#1BBBAF"));
                        tv1.setSolid(Color.parseColor("#ffffff"));
                        tv1.setStrokeWidth(1.5f);
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.GONE);
                        break;
                }
                break;

            case 2:
                // The counts line joins the browse, collection and application counts with " · ",
                // and tv2 shows the reason chosen below.
                tvViews.setVisibility(View.VISIBLE);
                tvViews.setTextColor(Color.parseColor("#999999"));
                tvViews.setText("浏览" + entity.getBrowser() + " · 收藏" + entity.getCollectionCount() + " · 申请" + entity.getApplyCount());
                tv0.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.VISIBLE);
                // Codes "0" to "4" each map to a fixed reason text. Any other code leaves tv2's
                // previous text.
                switch (status3) {
                    case "0":   // 申请取消
                        tv2.setText("申请取消");
                        break;
                    case "1":   // 初审不通过
                        tv2.setText("初审未通过");
                        break;
                    case "2":   // 守护违约
                        tv2.setText("守护违约");
                        break;
                    case "3":   // 送养人违约
                        tv2.setText("送养人违约");
                        break;
                    case "4":   // 送养人关闭
                        tv2.setText("送养人关闭");
                        break;
                }
                break;

        }

        // Only tv0 and tv1 get click handlers. tv2 is display-only.
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnOnclickListener != null) {
                    // getLayoutPosition is read when the click happens, so it reflects where the
                    // row is at that moment.
                    btnOnclickListener.btn0OnclickListener(helper.getLayoutPosition(), entity);
                }
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnOnclickListener != null) {
                    btnOnclickListener.btn1OnclickListener(helper.getLayoutPosition(), entity);
                }
            }
        });

    }

    private SpaceItemDecoration spaceItemDecoration = null;

    /**
     * This field is shared by every row and may be null, so each handler checks it before calling.
     */
    BtnOnclickListener btnOnclickListener;

    /**
     * Each callback receives the row position and the entity bound to that row.
     */
    public interface BtnOnclickListener {
        void btn0OnclickListener(int position, MyAdoptListEntity2 entity);

        void btn1OnclickListener(int position, MyAdoptListEntity2 entity);

        void itemOnclickListener(int position, MyAdoptListEntity2 entity);
    }

    public void setBtnOnclickListener(BtnOnclickListener btnOnclickListener) {
        this.btnOnclickListener = btnOnclickListener;
    }


}
