/*
 * Renders a mixed merchant list where each MerchantAllEntity carries a type string, and opens the
 * matching detail screen when a row is tapped. Each convert call binds the adapter's own view
 * fields to the row being drawn through ButterKnife, so those fields point at the most recent row
 * and are only meaningful inside convert and the listener it installs. The single layout value
 * drives both getItemViewType and onCreateViewHolder, choosing one of two row layouts for the
 * whole list. Rows of type "3" also get level, sex and age labels.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MerchantAllEntity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class StoreAllAdapter extends BaseQuickAdapter<MerchantAllEntity, BaseViewHolder> {


    /**
     * View fields are reassigned on every convert call by StoreAllAdapter_ViewBinding, and each id
     * must exist in both row layouts because the binding uses required lookups.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private Context context;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_level)
    SuperTextView tvLevel;
    @BindView(R.id.tv_birthday)
    SuperTextView tvBirthday;
    @BindView(R.id.tv_sex)
    SuperTextView tvSex;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * 1 selects item_recommend_pet_new_v33 and 2 selects item_pet_kind33; any other value falls
     * back to the first layout.
     */
    private int layout = 1;

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public StoreAllAdapter(Context context, List<MerchantAllEntity> data) {
        super(R.layout.item_recommend_pet_new_v33, data);
        this.context = context;
    }

    /**
     * Every position reports the same type, so the layout choice applies to all rows at once
     * rather than per item.
     */
    @Override
    public int getItemViewType(int position) {
        return getLayout();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_pet_new_v33, parent, false));
        } else if (viewType == 2) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pet_kind33, parent, false));
        }
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_pet_new_v33, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantAllEntity item) {
        // Rebinding first points the fields below at this row's views before anything is written
        // to them.
        ButterKnife.bind(this, helper.itemView);
        Glide.with(context).load(item.getIcon()).error(R.mipmap.img_default_grey2).
                placeholder(R.mipmap.img_default_grey2).centerCrop().into(ivPet);
        tvTitle.setText(item.getTitle());
        tvPrice.setText(item.getPrice() + "");
        // A row whose type fails the check, or is not "1", "2" or "3", keeps whatever visibility
        // the recycled view last had for the description and pet rows.
        if(MyUtil.checkIsNotNull(item.getType())){
            switch (item.getType()) {
                case "1":
                case "2":
                    tvDes.setVisibility(View.GONE);
                    tvDes.setVisibility(View.GONE);
                    llPet.setVisibility(View.GONE);
                    break;
                case "3":
                    tvDes.setVisibility(View.GONE);

                    llPet.setVisibility(View.VISIBLE);
                    // Levels 0, 1 and 2 map to three labels; any other value keeps the level-0
                    // label that level_s starts with.
                    int level = item.getLevel();
                    boolean notNull0 = MyUtil.checkIsNotNull(level + "");
                    String level_s = "宠物级";
                    if (notNull0) {
                        switch (level) {
                            case 0:
                                level_s = "宠物级";
                                break;
                            case 1:
                                level_s = "繁育级";
                                break;
                            case 2:
                                level_s = "赛级";
                                break;
                        }
                    }
                    tvLevel.setText(level_s);

                    // 0 and 1 pick the two sex labels; -1 and any value outside -1..1 keep the
                    // unknown label.
                    int sex = item.getSex();
                    String sex_s = "未知";
                    boolean notNull = MyUtil.checkIsNotNull(sex + "");
                    if (notNull) {
                        switch (sex) {
                            case -1:
                                sex_s = "未知";
                                break;
                            case 0:
                                sex_s = "母";
                                break;
                            case 1:
                                sex_s = "公";
                                break;
                        }
                    }
                    tvSex.setText(sex_s);
                    String birthday = item.getBirthday();
                    // The elapsed age from DateUtil is shown when it succeeds; if getTimeBetween
                    // throws, the raw birthday string is shown instead, and a birthday rejected by
                    // checkIsNotNull shows the unknown label.
                    if (MyUtil.checkIsNotNull(birthday)) {
                        try {
                            String timeBetwween = DateUtil.getTimeBetween(birthday);
                            tvBirthday.setText(timeBetwween);
                        } catch (Exception e) {
                            tvBirthday.setText(birthday);
                        }
                    } else {
                        tvBirthday.setText("未知");
                    }
                    break;
            }
        }

        // A fresh listener is set on each bind so a recycled row opens the item it now shows; the
        // type picks the detail activity and the extra key (goodsId, serviceId or petId) that
        // carries the item id, and any other type does nothing.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是类型（1商品，2服务，3宠物）
                if(MyUtil.checkIsNotNull(item.getType())){
                    switch (item.getType()){
                        case "1":
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("goodsId",item.getId());
                            context.startActivity(intent);
                            break;
                        case "2":
                            Intent intent2 = new Intent(context, ServiceDetailActivity.class);
                            intent2.putExtra("serviceId",item.getId());
                            context.startActivity(intent2);
                            break;
                        case "3":
                            Intent intent1 = new Intent(context, PetDetailActivity.class);
                            intent1.putExtra("petId",item.getId());
                            context.startActivity(intent1);
                            break;
                    }
                }

            }
        });

    }
}
