/*
 * A bottom sheet where the user picks one value in each spec group, sees the price and stock of
 * the matching SKU, sets a quantity and confirms. initData flattens the spec groups into one
 * adapter list, with a header row before each group's values. It restores any preset selection
 * from the key it is given and fills in price and stock. On each item click one selection per
 * group is kept, and once every group has a pick the comma-joined key is rebuilt and looked up in
 * getSkuMaps. skuId, price and findSkuListVo hold the last match, and confirm passes them to
 * OnConfirmClick, which setOnConfirmClick must set beforehand.
 */
package com.ralnezo.widget;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.ralnezo.adapter.GoodSukPriceAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodSpecEntity;
import com.ralnezo.entity.ProductDetailEntity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class PopTrolleyV2 extends BasePopupWindow {

    private BaseFragmentActivity context;

    /**
     * Preset selection key, in the comma-joined form that is looked up in getSkuMaps; item clicks
     * build their own local key and never change this field.
     */
    private String mKey0;

    private GoodSukPriceAdapter goodSukPriceAdapter;

    private ImageView ivIcon;
    private TextView tvDec, tvPrice, tvOldPrice, tvStock;
    private TrolleyNumCounterView tvNum;
    private TextView tvConfirm;
    private RecyclerView rv;

    //当前选中sku
    private String skuId = "-1";
    //当前选中价格
    private double price = 0.00;
    //当前选中的sku
    private ProductDetailEntity.FindSkuListVo findSkuListVo = null;

    //0：加购物车；1：直接购买
    private int type;

    private ProductDetailEntity productDetailEntity;

    /**
     * The order matters: the content view must be set before initView looks up its views, and
     * initView must create the adapter before initData fills it.
     */
    public PopTrolleyV2(BaseFragmentActivity context, ProductDetailEntity productDetailEntity, String mKey0) {
        super(context);
        setContentView(R.layout.pop_trolley);
        this.context = context;
        this.productDetailEntity = productDetailEntity;
        this.mKey0 = mKey0;
        setPopupGravity(Gravity.BOTTOM);
        initView();
        initData();
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    private void initView() {
        ivIcon = findViewById(R.id.iv_icon);
        tvDec = findViewById(R.id.tv_des);
        tvPrice = findViewById(R.id.tv_price);
        tvOldPrice = findViewById(R.id.tv_old_price);
        tvStock = findViewById(R.id.tv_stock);
        tvNum = findViewById(R.id.tv_num);
        tvConfirm = findViewById(R.id.tv_confirm);
        rv = findViewById(R.id.rv_attr);

        // check(true) shows the "请选择规格" toast and stops here unless every spec group has a pick,
        // or unless there are no spec rows at all.
        tvConfirm.setOnClickListener(v -> {
            if (check(true)) {
                // Confirm is still refused when no SKU matched (skuId "-1"), when a product
                // without specs has no sku id, or when the quantity is zero. A spec-less sku with
                // an empty num sets the quantity to zero. The toast text depends on type, where 0
                // means add to cart.
                if (!MyUtil.checkIsNotNull(skuId) || skuId.equals("-1") || tvNum.mGoodsNumber <= 0) {
                    if (getType() == 0) {
                        ToastUtils.showToast(context, "抱歉，暂时无法加入购物车");
                    } else {
                        ToastUtils.showToast(context, "抱歉，暂时无法购买");
                    }
                    return;
                }
                // The quantity comes from the counter view, and price is the value parsed from the
                // last match.
                onConfirmClick.onConfirmClick(skuId,
                        tvNum.mGoodsNumber,
                        price, findSkuListVo);
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        //tag布局
        goodSukPriceAdapter = new GoodSukPriceAdapter(new ArrayList<>());
        // A 10dp gap is put between tags, and the flow layout wraps them onto new lines.
        rv.addItemDecoration(new SpaceItemDecoration(MyUtil.dp2px(context, 10)));
        FlowLayoutManager manager = new FlowLayoutManager();
        rv.setLayoutManager(manager);
        rv.setAdapter(goodSukPriceAdapter);

        goodSukPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("yang", "position==" + position);
                // Only rows whose specNameValue contains a '-' respond. The part before the first
                // '-' names the group: "12-34" gives the key "12".
                String key = goodSukPriceAdapter.getData().get(position).getSpecNameValue();
                if (MyUtil.checkIsNotNull(key) && key.contains("-")) {
                    key = key.split("-")[0];
                } else {
                    return;
                }
                // Within the clicked row's group only that row stays selected, so clicking an
                // already selected row keeps it selected. Headers carry objectId "-1", which a key
                // with no dash can never equal, so headers are never selected.
                for (int i = 0; i < goodSukPriceAdapter.getData().size(); i++) {
                    if (key.equals(goodSukPriceAdapter.getData().get(i).getObjectId())) {
                        if (i == position) {
                            goodSukPriceAdapter.getData().get(i).setSelect(true);
                        } else {
                            goodSukPriceAdapter.getData().get(i).setSelect(false);
                        }
                    }
                }
                goodSukPriceAdapter.notifyDataSetChanged();
                // Nothing below runs until every group has a pick. Until then price, stock and
                // skuId keep the values from the last full match.
                if (check(false)) {
                    //获取名字拼接文字
                    String mKey0 = "";
                    for (int i = 0; i < goodSukPriceAdapter.getData().size(); i++) {
                        if (goodSukPriceAdapter.getData().get(i).isSelect()) {
                            mKey0 += (MyUtil.checkIsNotNull(mKey0) ? "," : "") + goodSukPriceAdapter.getData().get(i).getSpecNameValue();
                        }
                    }
                    Map<String, ProductDetailEntity.FindSkuListVo> map = productDetailEntity.getSkuMaps();
                    findSkuListVo = map.get(mKey0);
                    if (findSkuListVo != null) {
                        skuId = findSkuListVo.getId();
                        if (MyUtil.checkIsNotNull(findSkuListVo.getPrice())) {
                            // tvPrice shows Double's own text, so "12.50" is shown as "12.5".
                            price = Double.parseDouble(findSkuListVo.getPrice());
                            tvPrice.setText(price + "");
                        }
                        // When an activity exists, its stock sets both the counter's mMaxCount and
                        // the stock label. Otherwise the matched SKU's num sets them. Both are
                        // parsed as int.
                        if (productDetailEntity.getActivityVO() != null) {
                            tvNum.mMaxCount = Integer.parseInt(productDetailEntity.getActivityVO().getStock());
                            tvStock.setText(productDetailEntity.getActivityVO().getStock());
                        } else {
                            tvNum.mMaxCount = Integer.parseInt(findSkuListVo.getNum());
                            tvStock.setText(findSkuListVo.getNum());
                        }
                        // The quantity resets to 1 on every new match.
                        tvNum.setGoodsNumber(1);
                        tvDec.setText("已选择:" + findSkuListVo.getSpecName());
                        showDiscountPrice(mKey0);
                    } else {
                        tvPrice.setText("0.00");
                        tvStock.setText("0");
                        skuId = "-1";
                        tvDec.setText("已选择:");
                        tvOldPrice.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initData() {
        if (MyUtil.checkIsNotNull(productDetailEntity.getIcon())) {
            Glide.with(context).load(productDetailEntity.getIcon()).into(ivIcon);
        }
        // Each group adds a header row (built with true and the group name, objectId "-1")
        // followed by its value rows. Each value row's objectId is set to the group's id so clicks
        // can find the other rows in its group. For example, groups with 2 and 3 values give 7
        // rows, 2 of them headers.
        List<GoodSpecEntity> list = productDetailEntity.getSkuSpecList();
        if (list != null && list.size() > 0) {
            List<GoodSpecEntity.ValuesBean> adapterList = new ArrayList<>();
            for (int i=0; i<list.size(); i++) {
                GoodSpecEntity.ValuesBean valuesBean = new GoodSpecEntity.ValuesBean(true, list.get(i).getName());
                valuesBean.setObjectId("-1");
                adapterList.add(valuesBean);
                for (int j=0; j<list.get(i).getValues().size(); j++) {
                    GoodSpecEntity.ValuesBean valuesBean1 = list.get(i).getValues().get(j);
                    valuesBean1.setObjectId(list.get(i).getId());
                    valuesBean1.setHeadName(list.get(i).getName());
                    adapterList.add(valuesBean1);
                }
            }
            goodSukPriceAdapter.setNewData(adapterList);
            // This is the product-level stock, shown until a SKU match replaces it.
            tvStock.setText(productDetailEntity.getStock());
            if (MyUtil.checkIsNotNull(mKey0)) {
                // With a comma, only the first two parts of the preset key are used. Each part's
                // segment after its first '-' is compared with row ids, and only the first
                // matching row is selected. For example, "12-34,15-40" selects the rows with ids
                // "34" and "40".
                if (mKey0.contains(",")) {
                    String[] arr = mKey0.split(",");
                    String key1 = arr[0];
                    String key2 = arr[1];
                    String[] key1Arr = key1.split("-");
                    String[] key2Arr = key2.split("-");
                    for (int i=0; i<goodSukPriceAdapter.getData().size(); i++) {
                        if (key1Arr[1].equals(goodSukPriceAdapter.getData().get(i).getId())) {
                            goodSukPriceAdapter.getData().get(i).setSelect(true);
                            break;
                        }
                    }
                    for (int i=0; i<goodSukPriceAdapter.getData().size(); i++) {
                        if (key2Arr[1].equals(goodSukPriceAdapter.getData().get(i).getId())) {
                            goodSukPriceAdapter.getData().get(i).setSelect(true);
                            break;
                        }
                    }
                } else {
                    String key1 = mKey0;
                    String[] key1Arr = key1.split("-");
                    for (int i=0; i<goodSukPriceAdapter.getData().size(); i++) {
                        if (key1Arr[1].equals(goodSukPriceAdapter.getData().get(i).getId())) {
                            goodSukPriceAdapter.getData().get(i).setSelect(true);
                            break;
                        }
                    }
                }
                //取原先选择的规格，以此来计算价格
                findSkuListVo = productDetailEntity.getSkuMaps().get(mKey0);
                if (findSkuListVo != null) {
                    skuId = findSkuListVo.getId();
                    if (MyUtil.checkIsNotNull(findSkuListVo.getPrice())) {
                        price = Double.parseDouble(findSkuListVo.getPrice());
                        tvPrice.setText(price + "");
                        // On this path the discount line is updated only when the SKU has a price.
                        showDiscountPrice(mKey0);
                    }
                    if (productDetailEntity.getActivityVO() != null) {
                        tvNum.mMaxCount = Integer.parseInt(productDetailEntity.getActivityVO().getStock());
                        tvStock.setText(productDetailEntity.getActivityVO().getStock());
                    } else {
                        tvNum.mMaxCount = Integer.parseInt(findSkuListVo.getNum());
                        tvStock.setText(findSkuListVo.getNum());
                    }
                    tvNum.setGoodsNumber(1);
                    tvDec.setText("已选择:" + findSkuListVo.getSpecName());
                } else {
                    tvPrice.setText("0.00");
                    tvStock.setText("0");
                    skuId = "-1";
                    tvDec.setText("已选择:");
                    tvOldPrice.setVisibility(View.GONE);
                }
                // One refresh shows all preset selections at once.
                goodSukPriceAdapter.notifyDataSetChanged();
            }
        } else {//无规格
            // With no spec groups the adapter list stays empty, so check() passes and the
            // product's single sku supplies price and stock.
            if (productDetailEntity.getSku() != null) {
                if (MyUtil.checkIsNotNull(productDetailEntity.getSku().getPrice())) {
                    price = Double.parseDouble(productDetailEntity.getSku().getPrice());
                    tvPrice.setText(price + "");
                    //显示折扣价格
                    if (productDetailEntity.getActivityVO() != null) {
                        tvOldPrice.setVisibility(View.VISIBLE);
                        // The "折后" line uses the product-level show price rather than a SKU's.
                        tvOldPrice.setText("折后" + "¥" + productDetailEntity.getShowPrice());
                    } else {
                        tvOldPrice.setVisibility(View.GONE);
                    }
                }
                if (MyUtil.checkIsNotNull(productDetailEntity.getSku().getNum())) {
                    if (productDetailEntity.getActivityVO() != null) {
                        tvNum.mMaxCount = Integer.parseInt(productDetailEntity.getActivityVO().getStock());
                        tvStock.setText(productDetailEntity.getActivityVO().getStock());
                    } else {
                        tvNum.mMaxCount = Integer.parseInt(productDetailEntity.getSku().getNum());
                        tvStock.setText(productDetailEntity.getSku().getNum());
                    }
                    tvNum.setGoodsNumber(1);
                } else {
                    // An empty num zeroes both the quantity and the stock, so confirm will show
                    // the refusal toast.
                    tvNum.mMaxCount = 0;
                    tvNum.setGoodsNumber(0);
                    tvStock.setText("0");
                    tvOldPrice.setVisibility(View.GONE);
                }
            }
            // skuId is taken from the product even when getSku() is null; findSkuListVo stays null
            // on this path.
            skuId = productDetailEntity.getSkuId();
        }
    }

    /**
     * Looks the key up in getSkuMaps again, so the key must have a match. Both callers here call
     * it only right after a non-null lookup with the same key.
     */
    public void showDiscountPrice(String mKey0) {
        if (productDetailEntity.getActivityVO() != null) {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.setText("折后" + "¥" + productDetailEntity.getSkuMaps().get(mKey0).getShowPrice());
        } else {
            tvOldPrice.setVisibility(View.GONE);
        }
    }


    /**
     * Counts header rows and selected rows. Clicks keep at most one pick per group, so equal
     * non-zero counts mean every group has a pick. For example, 2 headers with 1 selection fails.
     * An empty list passes. The toast is shown only when isToast is true.
     */
    private boolean check(boolean isToast) {
        if (goodSukPriceAdapter.getData() != null && goodSukPriceAdapter.getData().size() > 0) {
            int specCount = 0, selectCount = 0;
            for (int i = 0; i < goodSukPriceAdapter.getData().size(); i++) {
                if (goodSukPriceAdapter.getData().get(i).isHeader) {
                    specCount++;
                }
                if (goodSukPriceAdapter.getData().get(i).isSelect()) {
                    selectCount++;
                }
            }
            if (specCount == selectCount && selectCount != 0 && selectCount != 0) {
                return true;
            }
        } else {
            return true;
        }
        if (isToast) {
            ToastUtils.showToast(context, "请选择规格");
        }
        return false;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TextView getTvDec() {
        return tvDec;
    }

    /**
     * Views set here receive later description updates, because all writes go through this field.
     */
    public void setTvDec(TextView tvDec) {
        this.tvDec = tvDec;
    }

    public interface OnConfirmClick {
        /**
         * price is the double parsed from the matched SKU. findSkuListVo is null for products
         * without specs.
         */
        void onConfirmClick(String sku, int count, double price, ProductDetailEntity.FindSkuListVo findSkuListVo);
    }

    private OnConfirmClick onConfirmClick;
}
