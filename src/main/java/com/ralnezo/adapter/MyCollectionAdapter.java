/*
 * Renders favourite entries of three relate types ("1", "2", "3") into one shared item layout, and
 * tracks which entries are checked in edit mode. On each call, convert first rebinds the adapter's
 * own view fields to the row being bound. It then picks the pet, product or service bean by relate
 * type, builds a list of tag strings, and fills the image, price, activity badge and shop row.
 * Checkbox clicks add or remove the entry in a LinkedHashMap keyed by relate id and notify the
 * SelectListener. getSelectedList turns that map back into a list in the order the entries were
 * checked.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FavouriteEntity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.MyUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionAdapter extends BaseQuickAdapter<FavouriteEntity, BaseViewHolder> {
    /**
     * Read only in convert, so changing it through setEdit takes effect when rows are bound again.
     */
    public boolean isEdit = false;
    public boolean isAll = false;
    /**
     * Selection state keyed by relate id, so two entries with the same relate id share one slot.
     * LinkedHashMap keeps the order of checking, and getSelectedList returns entries in that
     * order.
     */
    private LinkedHashMap<String, FavouriteEntity> map = new LinkedHashMap<>();
    /**
     * Reused buffer that getSelectedList clears and refills, so every caller gets the same list
     * instance back.
     */
    private List<FavouriteEntity> selectedList = new ArrayList<>();


    /**
     * These fields belong to the adapter, not to a view holder, and are overwritten by
     * ButterKnife.bind on every convert call. They refer to the row being bound only while convert
     * runs.
     */
    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl)
    FlowLayout fl;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_hdj)
    ImageView imgHdj;

    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.img_shop_type)
    ImageView imgShopType;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_baoyou)
    SuperTextView tvBaoYou;


    /**
     * This id comes from com.lsp.R rather than the app's own R class.
     */
    @BindView(com.lsp.R.id.checkbox)
    CheckBox checkbox;


    /**
     * Called after every checkbox toggle, whether an entry was added or removed.
     */
    public interface SelectListener {
        void onSelectChange();
    }

    public SelectListener selectListener;
    public MyCollectionAdapter(List<FavouriteEntity> data) {
        // Every relate type shares the item_common_pet_product_service layout.
        super(R.layout.item_common_pet_product_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavouriteEntity item) {

        // Must run before any field below is touched, because the fields still point at the
        // previously bound row until this rebinding.
        ButterKnife.bind(this, helper.itemView);
        FavouriteEntity.PetBean petBean = item.getPet();
        FavouriteEntity.ProductBean productBean = item.getProduct();
        FavouriteEntity.ServiceBean serviceBean = item.getService();

        // Empty defaults remain when the relate type matches no case, or when the type is "1" but
        // the pet bean is null.
        String img = "";
        String title = "";
        String price = "";
        String hasActivity = "";


        // Tags are collected here and shown as chips in the flow layout.
        List<String> strList = new ArrayList<>();
        String type = item.getRelateType();
        switch (type) {
            case "1":
                //宠物
                if (petBean != null) {
                    img = petBean.getIcon();
                    title = petBean.getTitle();
                    price = petBean.getPrice();
                    hasActivity = petBean.getHasActivity();


                    // A level of "0", "1" or "2" adds one level tag, and any other non-empty
                    // level, such as "3", adds none. A level rejected by checkIsNotNull falls back
                    // to the "0" label.
                    if (MyUtil.checkIsNotNull(petBean.getLevel())) {
                        switch (petBean.getLevel()) {
                            case "0":
                                strList.add("宠物级");
                                break;
                            case "1":
                                strList.add("繁育级");
                                break;
                            case "2":
                                strList.add("赛级");
                                break;
                        }
                    } else {
                        strList.add("宠物级");
                    }

                    // For a pet, the tags run in order: level, birthday (or 未知), then sex. A pet
                    // with level "2", no birthday and sex "1" gets 赛级, 未知, 公.
                    if (MyUtil.checkIsNotNull(petBean.getBirthday())) {
                        strList.add(petBean.getBirthday());
                    } else {
                        strList.add("未知");
                    }

                    // Sex "0" and "1" map to the two labels, and any other value adds 未知.
                    switch (petBean.getSex()) {
                        case "0":
                            strList.add("母");
                            break;
                        case "1":
                            strList.add("公");
                            break;
                        default:
                            strList.add("未知");
                            break;
                    }
                    tvBaoYou.setVisibility(View.GONE);
                }
                break;
            case "2":

                //用品
                img = productBean.getIcon();
                title = productBean.getTitle();
                price = productBean.getPrice();
                hasActivity = productBean.getHasActivity();

                // For a product, the tags are the relate names followed by the type name. Relate
                // names [a, b] and type name c give the chips a, b, c.
                if (productBean.getRelateName() != null && productBean.getRelateName().size() > 0) {
                    strList.addAll(productBean.getRelateName());
                }
                if (MyUtil.checkIsNotNull(productBean.getTypeName())) {
                    strList.add(productBean.getTypeName());
                }
                // The free-shipping badge is shown only when hasFree is exactly "1", and hidden in
                // every other case.
                if (MyUtil.checkIsNotNull(productBean.getHasFree())) {
                    if (productBean.getHasFree().equals("1")) {
                        tvBaoYou.setVisibility(View.VISIBLE);
                    } else {
                        tvBaoYou.setVisibility(View.GONE);
                    }
                } else {
                    tvBaoYou.setVisibility(View.GONE);
                }

                break;
            case "3":
                //服务项目
                img = serviceBean.getIcon();
                title = serviceBean.getTitle();
                price = serviceBean.getPrice();
                hasActivity = serviceBean.getHasActivity();

                // Services build their tags the same way as products, but never show the
                // free-shipping badge.
                if (serviceBean.getRelateName() != null && serviceBean.getRelateName().size() > 0) {
                    strList.addAll(serviceBean.getRelateName());
                }
                if (MyUtil.checkIsNotNull(serviceBean.getTypeName())) {
                    strList.add(serviceBean.getTypeName());
                }
                tvBaoYou.setVisibility(View.GONE);
                break;
        }

        // The chips are removed before refilling because row views are recycled, and otherwise the
        // previous item's tags would remain.
        if (strList.size() > 0) {
            fl.removeAllViews();
            fl.setVisibility(View.VISIBLE);
            for (int i = 0; i < strList.size(); i++) {
                fl.addView(addView(strList.get(i)));
            }
        } else {
            //隐藏流式布局
            fl.setVisibility(View.GONE);
        }


        // The same grey image serves as both placeholder and error image.
        Glide.with(mContext)
                .load(img)
                .centerCrop()
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivIcon);
        tvTitle.setText(title);
        tvPrice.setText(DefaultValue.setCostDefaultValue(price));
        // The activity badge shows only for the value "1".
        if (MyUtil.checkIsNotNull(hasActivity)) {
            if (hasActivity.equals("1")) {
                imgHdj.setVisibility(View.VISIBLE);
            } else {
                imgHdj.setVisibility(View.GONE);
            }
        } else {
            imgHdj.setVisibility(View.GONE);
        }


        tvShopName.setText(item.getMerchantName());
        // User type "2" or "3" picks the shop-type icon. Any other value leaves the icon as it was
        // before this bind.
        if (MyUtil.checkIsNotNull(item.getUserType())) {
            switch (item.getUserType()) {
                case "2":
                    imgShopType.setImageResource(R.mipmap.icon_sj2);
                    break;
                case "3":
                    imgShopType.setImageResource(R.mipmap.icon_ss2);
                    break;
            }
        }
        // Opens the store page, passing the merchant id under the extra key "merchantId".
        llShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("merchantId", item.getMerchantId());
                mContext.startActivity(intent);
            }
        });


        // Toggles the entry's relate id in map to match the click, then notifies the listener. A
        // click on an unchecked entry puts it in, and a second click removes it.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.containsKey(item.getRelateId())) {
                    map.remove(item.getRelateId());
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                } else {
                    map.put(item.getRelateId(), item);
                    if (selectListener != null) {
                        selectListener.onSelectChange();
                    }
                }
            }
        });

        // In edit mode the box shows whether this item is in the map.
        if (isEdit()) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(map.containsKey(item.getRelateId()));
        } else {
            checkbox.setVisibility(View.GONE);
        }


    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Replaces any listener set before.
     */
    public void OnSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Rebuilds the shared selectedList from map on each call. A list a caller held from an earlier
     * call changes as well.
     */
    public List<FavouriteEntity> getSelectedList() {
        selectedList.clear();
        for (Map.Entry<String, FavouriteEntity> entry : map.entrySet()) {
            selectedList.add(entry.getValue());
        }
        return selectedList;
    }

    /**
     * Returns the live map, so changes made by the caller alter the selection directly.
     */
    public LinkedHashMap<String, FavouriteEntity> getMap() {
        return map;
    }

    /**
     * Later toggles, getSelectedList and checkbox states all use the new map from this point on.
     */
    public void setMap(LinkedHashMap<String, FavouriteEntity> map) {
        this.map = map;
    }

    /**
     * Empties the selection but does not redraw. Visible checkboxes keep their state until convert
     * runs again and reads the empty map.
     */
    public void delMap() {
        selectedList.clear();
        map.clear();
    }

    /**
     * Inflates one chip and puts the text into its tv_sex view.
     */
    private View addView(String string) {
        View v = View.inflate(mContext, R.layout.item_sub_collection, null);
        TextView tvTitle = v.findViewById(R.id.tv_sex);
        tvTitle.setText(string);
        return v;
    }

}
