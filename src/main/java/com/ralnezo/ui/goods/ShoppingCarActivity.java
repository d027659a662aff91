/*
 * Shows the user's cart as a paged list and keeps the selection made for checkout, with its line
 * count and total price. Loading goes through GoodsTrolleyPresenter, which answers through the
 * IGoodsTrolleyView callbacks. page holds the page to request, and refresh sends it with a page
 * size of 10. The adapter reports ticks and quantity changes, and the activity records ticked
 * products by sku id and their cart item ids in sets. Those sets drive the price display, the
 * settle screen and the delete request. The title bar's right button toggles an edit mode that
 * swaps the price and settle controls for a delete button.
 */
package com.ralnezo.ui.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.ShoppingCarAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CartList;
import com.ralnezo.entity.CartProduct;
import com.ralnezo.mvp.iface.IGoodsTrolleyView;
import com.ralnezo.mvp.presenter.GoodsTrolleyPresenter;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ShoppingCarActivity extends BaseActivity implements IGoodsTrolleyView {

    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.rv)
    RecyclerView rvTrolley;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(com.lsp.R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;


    /**
     * Built over cartLists itself, so any change to that list appears once notifyDataSetChanged is
     * called.
     */
    private ShoppingCarAdapter adapter;
    private List<CartList> cartLists = new ArrayList<>();
    /**
     * True while edit mode is on; only the right title button flips it.
     */
    private boolean isDel = false;
    /**
     * Holds the ids that getTotalPrice and parseData compare with getSku().id. Being a set,
     * ticking the same product twice counts it once.
     */
    private Set<Integer> productList = new HashSet<>();//商品集合
    private Set<String> petList = new HashSet<>();//宠物集合
    /**
     * Delete sends exactly these ids; they are added and removed together with productList
     * entries.
     */
    private Set<String> cardIds = new HashSet<>();//购物车项id

    private GoodsTrolleyPresenter trolleyPresenter;
    private RLoadingDialog mLoadingDialog;//加载条
    /**
     * 1-based page for the next request. It goes back to 1 on pull-to-refresh, on resume, after an
     * add result and after a successful checkout.
     */
    private int page = 1;
    private String userId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("购物车");
        tvRight.setText("编辑");
        tvDel.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(ShoppingCarActivity.this, false);
        userId = UserHelpUtils.getInstance().getUserId();
        // refresh relies on trolleyPresenter, which is only assigned at the end of this method.
        adapter = new ShoppingCarAdapter(ShoppingCarActivity.this, cartLists);
        rvTrolley.setLayoutManager(new LinearLayoutManager(this));
        rvTrolley.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load more may start even when the rows do not fill the screen, and auto load more
        // triggers it on reaching the bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // With a zero finish duration, the footer disappears as soon as loading ends.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data flag set by an earlier empty page, so loading more works
                // again after returning to page 1.
                refreshLayout.setLoadmoreFinished(false);
                page = 1;
                refresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page moves forward before the request goes out, so the next callback treats the
                // data as an appended page.
                page = page + 1;
                refresh();
            }
        });
        //点击事件
        adapter.setOnCheckChangeListener(new ShoppingCarAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChange(boolean ischeck, String petId) {
                // setChecked does not fire the OnClick handler, so this only updates the box and
                // does not re-run select-all.
                checkbox.setChecked(ischeck);
            }

            @Override
            public void onItemCheckChange(boolean ischeck, Integer id, String position, String cardId) {
                LogUtils.d("dev", "cardId==" + cardId);
                // An empty position marks a product row, tracked by product id and cart id;
                // otherwise the position string is added to petList. Both paths recompute the
                // totals.
                if (TextUtils.isEmpty(position)) {
                    if (ischeck) {
                        productList.add(id);
                        cardIds.add(cardId);
                    } else {
                        productList.remove(id);
                        cardIds.remove(cardId);
                    }
                } else {
                    if (ischeck) {
                        petList.add(position);
                    } else {
                        petList.remove(position);
                    }
                }
                getTotalPrice(cartLists);
            }

            @Override
            public void onItemChangeNum(String id, Integer code, int num) {
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("num", num);
                // A code of -1 marks a pet entry, sent as petId; any other code is the sku id,
                // sent with productId. Example: id "12", code 5, num 3 gives {num=3, productId=12,
                // skuId=5}.
                if (-1 == code) {
                    map.put("petId", id);
                } else {
                    map.put("productId", id);
                    map.put("skuId", code);
                }
                trolleyPresenter.updateNum(ShoppingCarActivity.this, map, userId);
            }
        });

        trolleyPresenter = new GoodsTrolleyPresenter(this, ShoppingCarActivity.this);
    }

    private void refresh() {
        // TreeMap keeps the keys sorted, so "current" always comes before "limit".
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", page);
        map.put("limit", 10);
        trolleyPresenter.getTrolleyList(ShoppingCarActivity.this, map, userId);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showAddResult() {//加入购物车结果
        // Reloads from page 1 and resets every selection set, the select-all box and both totals
        // to zero.
        page = 1;
        refresh();
        productList.clear();
        cardIds.clear();
        petList.clear();
        checkbox.setChecked(false);
        tvSettle.setText("结算(" + 0 + ")");
        tvTotalPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(0)));

    }

    @Override
    public void showTrolleyResult(List<CartList> list, int total) {

        // Stops whichever spinner, load more or refresh, started this request.
        if (refreshLayout != null) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
        }
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }

        // Page 1 replaces the whole list and chooses between the list and the empty view; later
        // pages append. addAll throws on null, so later pages expect a non-null list.
        if (page == 1) {
            if (list != null && list.size() > 0) {
                rlBottom.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);

                cartLists.clear();
                cartLists.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                llNoData.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.INVISIBLE);

                cartLists.clear();
                adapter.notifyDataSetChanged();
            }

        } else {
            cartLists.addAll(list);
            adapter.notifyDataSetChanged();
        }

        // New rows from a later page are not selected. performClick unticks the box first and then
        // runs onClick's checkbox branch, which clears every selection and zeroes the totals.
        if (checkbox.isChecked()) {
            if (page > 1) {
                checkbox.performClick();
            }
        }


        getCount(list);
        getTotalPrice(cartLists);


        // An empty or null page marks the end of the data and stops further load more, including
        // when page 1 is empty.
        if (list == null || list.size() == 0) {

            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showEditNumResult() {
        // After a quantity change, the totals are recomputed from the adapter's current list.
        getCount(adapter.getList());
        getTotalPrice(adapter.getList());
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }


    private void getCount(List<CartList> lists) {
        for (CartList item : lists) {
            int total = 0;
            if (item.products != null) {
                for (CartProduct temp : item.products) {
                    total += temp.cartNum;
                }
            }
        }
    }

    /**
     * Counts selected lines, not units. Each selected product adds its sku price times its
     * quantity. With an activity, the quantity is capped at activityVO.stock and the result is
     * multiplied by discount; without one, it is capped at the sku's num. Example: price 20,
     * cartNum 5, stock "3", discount "0.8" gives 20 × 3 × 0.8 = 48. Pets never add to the total,
     * so a selection of pets only shows a count of 0.
     */
    private void getTotalPrice(List<CartList> lists) {
        if (productList.size() == 0 && petList.size() == 0) {
            tvSettle.setText("结算(" + 0 + ")");
            tvTotalPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(0.00)));
            return;
        }

        int count = 0;
        Double price = 0.0;
        for (CartList st : lists) {
            if (st.products != null) {
                for (CartProduct temp : st.products) {
                    if (temp.activityVO != null) {
                        if (productList.contains(temp.getSku().id)) {
                            count += 1;
                            // discount and stock arrive as strings; if they are not numbers, these
                            // parse calls throw.
                            double discount = Double.parseDouble(temp.activityVO.discount);//折扣
                            double tempPrice;
                            if (temp.cartNum > Integer.parseInt(temp.activityVO.stock)) {
                                tempPrice = temp.getSku().price * Integer.parseInt(temp.activityVO.stock) * discount;
                            } else {
                                tempPrice = temp.getSku().price * temp.cartNum * discount;
                            }

                            price += tempPrice;
                        }
                    } else {

                        if (productList.contains(temp.getSku().id)) {
                            count += 1;
                            double tempPrice;
                            if (temp.cartNum > temp.getSku().num) {
                                tempPrice = temp.getSku().price * temp.getSku().num;
                            } else {
                                tempPrice = temp.getSku().price * temp.cartNum;
                            }

                            price += tempPrice;
                        }

                    }
                }
            }
        }
        tvSettle.setText("结算(" + count + ")");
        tvTotalPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(price)));
    }

    @OnClick({R.id.iv_back, R.id.tv_right, com.lsp.R.id.checkbox, R.id.tv_settle, R.id.tv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lsp.R.id.checkbox:
                // By the time onClick runs, the CheckBox has already toggled, so isChecked gives
                // the new state.
                adapter.setCheck(checkbox.isChecked());
                adapter.notifyDataSetChanged();
                if (checkbox.isChecked()) {
                    // Select-all adds every product's sku id and cart id but no pets; unticking
                    // clears pets as well.
                    for (CartList item : cartLists) {
                        if (item.products != null) {
                            for (CartProduct temp : item.products) {
                                productList.add(temp.getSku().id);
                                cardIds.add(temp.cartId);
                            }
                        }
                    }
                } else {
                    productList.clear();
                    cardIds.clear();
                    petList.clear();
                }
                getTotalPrice(cartLists);

                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_del:
                // Does nothing when no cart items are selected.
                if (cardIds == null || cardIds.size() == 0) {
                    return;
                }
                // Set order is arbitrary, so the ids in listReq come in no fixed order.
                String[] delArray = new String[cardIds.size()];
                cardIds.toArray(delArray);
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("listReq", delArray);
                trolleyPresenter.delTrolley(this, map);
                break;
            case R.id.tv_right:
                // Each press flips between edit mode, where delete shows and price and settle
                // hide, and normal mode.
                isDel = !isDel;
                if (isDel) {
                    tvRight.setText("完成");
                    llPrice.setVisibility(View.GONE);
                    tvSettle.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("编辑");
                    llPrice.setVisibility(View.VISIBLE);
                    tvSettle.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_settle:
                // Settle needs at least one selected product; selected pets alone do nothing.
                if (productList == null || productList.size() == 0) {
                    return;
                }

                // The selected products are regrouped by shop, then flattened into a list of sku
                // id strings for the order screen. Request code 1 is the one onActivityResult
                // checks for.
                List<CartList> list = parseData(cartLists);
                ArrayList<String> skuIdList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).products.size(); j++) {
                            skuIdList.add(list.get(i).products.get(j).getSku().id + "");
                        }
                    }
                }
                Intent intent = new Intent(this, GoodsCommitOrderActivity.class);
                intent.putExtra("skuIdList", skuIdList);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;

        }
    }

    /**
     * 数据重新整理
     */
    private List<CartList> parseData(List<CartList> cartLists) {
        // Each shop's name, id and icon are joined with single spaces into one key, which is split
        // again below. Shops with the same three values share a key, and the later shop's
        // selection replaces the earlier one. Shops with nothing selected are dropped. Because
        // HashMap iteration order is not fixed, the output shop order can differ from the input
        // order. Example: "Pets", "7", "a.png" gives the key "Pets 7 a.png", which splits back
        // into three parts.
        List<CartList> shopList = new ArrayList<>();
        Map<String, List<CartProduct>> hashMap = new HashMap<>();
        for (CartList st : cartLists) {
            List<CartProduct> selected = new ArrayList<>();
            if (st.products != null) {
                for (CartProduct e : st.products) {
                    if (productList.contains(e.getSku().id)) {
                        selected.add(e);
                    }
                }
            }
            hashMap.put(st.name + " " + st.id + " " + st.icon, selected);
        }

        Iterator<String> keys = hashMap.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            String[] keyParts = key.split(" ");
            List<CartProduct> value = hashMap.get(key);
            if (value.size() == 0) {
                continue;
            }
            CartList cartList = new CartList();
            // Three parts fill name, id and icon; two fill name and id. Any other count leaves
            // them unset, and only products and totals are copied.
            if (keyParts.length == 3) {
                cartList.name = keyParts[0];
                cartList.id = keyParts[1];
                cartList.icon = keyParts[2];
            } else if (keyParts.length == 2) {
                cartList.name = keyParts[0];
                cartList.id = keyParts[1];
            }
            cartList.products = value;

            Double totalPrice = 0.0;
            int totalCount = 0;
            // Shop totals use each product's own price and its full cartNum, with no stock cap or
            // discount, unlike getTotalPrice.
            for (CartProduct ee : value) {
                totalCount += ee.cartNum;
                totalPrice += ee.price * ee.cartNum;
            }
            cartList.totalNum = totalCount;
            cartList.totalPrice = totalPrice;
            shopList.add(cartList);
        }

        return shopList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful checkout, reloads page 1 and clears the product and pet selections
        // and the displayed totals.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                page = 1;
                refresh();
                productList.clear();
                petList.clear();
                checkbox.setChecked(false);
                tvSettle.setText("结算(" + 0 + ")");
                tvTotalPrice.setText(DefaultValue.setCostDefaultValue(String.valueOf(0)));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, including the first time, so the
        // cart is reloaded from page 1 with load more re-enabled.
        refreshLayout.setLoadmoreFinished(false);
        page = 1;
        refresh();
    }
}
