/*
 * Lets the user pick one value per spec group, or define custom groups when none come back, then
 * enter a price and a stock count, and forwards the chosen values to GoodSelectSukPriceActivity,
 * passing its result back to the caller. On start it reads brandId and typeId from the intent and
 * asks GoodSpecPresenter for spec groups. It flattens them into a header-plus-values list shown in
 * a flow layout. The Sure handler checks the selection and inputs, may clear cached selections in
 * Hawk, then either has the presenter check price and stock or opens the next screen directly.
 * isCheckPrice, set when groups load, picks that branch and is returned to the caller.
 */
package com.ralnezo.ui.goods;

import android.content.Intent;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.GoodSukPriceAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodSpecEntity;
import com.ralnezo.entity.SelectGoodSpecEntity;
import com.ralnezo.mvp.iface.IGoodsSpecView;
import com.ralnezo.mvp.presenter.GoodSpecPresenter;
import com.ralnezo.utils.DecimalInputTextWatcher;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopCodeValidTip;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 商品规格和库存
 * 
 */
public class GoodSukPriceActivity extends BaseActivity implements IGoodsSpecView {

    private GoodSpecPresenter goodSpecPresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    NestedRecyclerView rv;

    @BindView(R.id.tv_add)
    SuperTextView tvAdd;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_sku)
    EditText etSku;

    /**
     * Request code for GoodCustomerSpecActivity; its OK result appends custom spec groups to the
     * list in onActivityResult.
     */
    private static final int ADD = 0x100;//是否添加自定义规格
    /**
     * Request code for GoodSelectSukPriceActivity, opened either directly from Sure or from
     * showCheckPrice; its OK result is relayed to this screen's caller.
     */
    private static final int SURE = 0x101;//去选择商品库存
    private RLoadingDialog rLoadingDialog;
    private String brandId;
    private String typeId;
    /**
     * Holds every custom group returned so far; its size is sent as addSize, reaching 2 hides the
     * add button, and reset clears it.
     */
    private List<GoodSpecEntity> addCustomerSpecAllList = new ArrayList<>();//增加自定义后的集合
    private GoodSukPriceAdapter goodSukPriceAdapter;
    /**
     * True when the server returned spec groups; Sure then goes through presenter.checkPrice
     * first. It is also sent back to the caller with the final result.
     */
    private boolean isCheckPrice = true;//是否需要进行库存和价格检测

    @Override
    protected int getContentViewId() {
        return R.layout.activity_good_sku_price;
    }

    @Override
    protected void initBundleData() {
        brandId = getIntent().getStringExtra("brandId");
        typeId = getIntent().getStringExtra("typeId");
    }

    @Override
    protected void initView() {
        tvTitle.setText("价格及库存");
        // The watcher limits the price format as set by its two arguments; the key listener below
        // admits only digits and dots, so repeated dots are screened again on Sure.
        etPrice.addTextChangedListener(new DecimalInputTextWatcher(etPrice, 5, 2));
        etPrice.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        rLoadingDialog = new RLoadingDialog(this, false);
        goodSpecPresenter = new GoodSpecPresenter(this, this);

        goodSukPriceAdapter = new GoodSukPriceAdapter(new ArrayList<>());
        rv.addItemDecoration(new SpaceItemDecoration(MyUtil.dp2px(this, 10.0F)));
        //流式布局管理类
        FlowLayoutManager manager = new FlowLayoutManager();
        rv.setLayoutManager(manager);
        rv.setAdapter(goodSukPriceAdapter);

        // Selection is one value per group: the clicked item's specNameValue is split on '-', and
        // every item whose objectId equals the first part is set selected only if it is the
        // clicked one. For example, clicking "7-Red" in group 7 selects Red and clears Blue in
        // group 7 only. Items whose specNameValue has no '-' ignore clicks.
        goodSukPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断如果点击了选中颜色则其他颜色都还原
                String specNameValue = goodSukPriceAdapter.getData().get(position).getSpecNameValue();
                if (MyUtil.checkIsNotNull(specNameValue) && specNameValue.contains("-")) {
                    String[] ss = specNameValue.split("-");
                    for (int j = 0; j < goodSukPriceAdapter.getData().size(); j++) {
                        if (ss[0].equals(goodSukPriceAdapter.getData().get(j).getObjectId())) {
                            if (j == position) {
                                goodSukPriceAdapter.getData().get(j).setSelect(true);
                            } else {
                                goodSukPriceAdapter.getData().get(j).setSelect(false);
                            }
                        }
                    }
                    goodSukPriceAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        getData();
    }


    /**
     * Requests the first page of 10 spec groups for this brand and type; the presenter answers
     * through skuSpecGroupView.
     */
    private void getData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", "1");
        map.put("limit", "10");
        map.put("brandId", brandId);
        map.put("typeId", typeId);
        goodSpecPresenter.skuSpecGroupList(this, map);
    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * With groups present, the add and reset buttons are hidden and price checking is on; with
     * none, custom specs can be added and checking is off.
     */
    @Override
    public void skuSpecGroupView(List<GoodSpecEntity> list) {
        if (list != null && list.size() > 0) {
            tvAdd.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            isCheckPrice = true;
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            isCheckPrice = false;
        }
        // Each group becomes a header item with objectId "-1", followed by its values tagged with
        // the group id and name. For example, group 7 "Color" with Red and Blue gives [Color
        // header, Red(7), Blue(7)], so the click handler can match values by group id.
        List<GoodSpecEntity.ValuesBean> list1 = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                GoodSpecEntity.ValuesBean valuesBean = new GoodSpecEntity.ValuesBean(true, list.get(i).getName());
                valuesBean.setObjectId("-1");
                list1.add(valuesBean);
                for (int j = 0; j < list.get(i).getValues().size(); j++) {
                    GoodSpecEntity.ValuesBean valuesBean1 = list.get(i).getValues().get(j);
                    valuesBean1.setObjectId(list.get(i).getId());
                    valuesBean1.setHeadName(list.get(i).getName());
                    list1.add(valuesBean1);
                }
            }
        }
        // setNewData replaces whatever the adapter held, including any custom items.
        goodSukPriceAdapter.setNewData(list1);
    }

    @Override
    public void addCustomerSkuSpecView(List<GoodSpecEntity> list) {

    }

    /**
     * Called by the presenter when the price check passes; opens the spec list screen with the
     * given values, like the unchecked branch of Sure.
     */
    @Override
    public void showCheckPrice(List<GoodSpecEntity.ValuesBean> list) {
        //跳转到商品规格列表
        Intent intent = new Intent(this, GoodSelectSukPriceActivity.class);
        intent.putExtra("selectSpecList", (Serializable) list);
        startActivityForResult(intent, SURE);
    }

    /**
     * Shows the failed check's message in a popup that closes on its confirm button.
     */
    @Override
    public void showCheckPriceError(String msg) {
        PopCodeValidTip popCodeValidTip = new PopCodeValidTip(this, msg);
        popCodeValidTip.setOnItemClicked(new PopCodeValidTip.OnItemClicked() {
            @Override
            public void onSureClicked() {
                popCodeValidTip.dismiss();
            }
        });
        popCodeValidTip.showPopupWindow();
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }


    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_sure, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // addSize tells the custom spec screen how many custom groups already exist.
            case R.id.tv_add:
                Intent intent = new Intent(GoodSukPriceActivity.this, GoodCustomerSpecActivity.class);
                intent.putExtra("addSize", addCustomerSpecAllList.size());
                startActivityForResult(intent, ADD);
                break;
            // Reset drops the cached selections, all custom groups and all list items, and shows
            // the add button again.
            case R.id.tv_right:
                Hawk.delete("SELECT_SPEC_DATA");
                tvAdd.setVisibility(View.VISIBLE);//设置可以添加
                addCustomerSpecAllList.clear();
                goodSukPriceAdapter.getData().clear();
                goodSukPriceAdapter.notifyDataSetChanged();
                tvRight.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                // Every header needs exactly one selected value: flagSize counts headers and count
                // counts selected items. With two groups and only Red chosen, 1 != 2 and the toast
                // stops here. An empty list skips this check.
                int count = 0;
                int flagSize = 0;
                if (goodSukPriceAdapter.getData() != null && goodSukPriceAdapter.getData().size() > 0) {
                    for (int i = 0; i < goodSukPriceAdapter.getData().size(); i++) {
                        if (goodSukPriceAdapter.getData().get(i).isHeader) {
                            flagSize++;
                        }
                        if (goodSukPriceAdapter.getData().get(i).isSelect()) {
                            count++;
                        }
                    }
                    if (flagSize != count || count == 0) {
                        ToastUtils.showToast(this, "请选择规格");
                        return;
                    }
                }

                String price = etPrice.getText().toString();
                String sku = etSku.getText().toString();
                if (!MyUtil.checkIsNotNull(price)) {
                    ToastUtils.showToast(this, "请填写价格");
                    etPrice.requestFocus();
                    return;
                }

                // Rejects prices with consecutive dots, which the digit key listener cannot block.
                if (price.contains("..") || price.contains("...")) {
                    ToastUtils.showToast(this, "请填写正确的价格");
                    etPrice.requestFocus();
                    return;
                }

                if (!MyUtil.checkIsNotNull(sku)) {
                    ToastUtils.showToast(this, "请填写库存数量");
                    etSku.requestFocus();
                    return;
                }

                // Every selected value gets the same price and stock. With no spec items at all,
                // one nameless non-header value carries the price and stock alone.
                List<GoodSpecEntity.ValuesBean> selectList = new ArrayList<>();
                if (goodSukPriceAdapter.getData() != null && goodSukPriceAdapter.getData().size() > 0) {
                    for (int i = 0; i < goodSukPriceAdapter.getData().size(); i++) {
                        if (goodSukPriceAdapter.getData().get(i).isSelect()) {
                            goodSukPriceAdapter.getData().get(i).setPrice(price);
                            goodSukPriceAdapter.getData().get(i).setNum(sku);
                            selectList.add(goodSukPriceAdapter.getData().get(i));
                        }
                    }
                } else {
                    GoodSpecEntity.ValuesBean valuesBean = new GoodSpecEntity.ValuesBean(false, "");
                    valuesBean.setNum(sku);
                    valuesBean.setPrice(price);
                    selectList.add(valuesBean);
                }

                // Hawk.get yields null when nothing is cached, so an empty list stands in.
                List<SelectGoodSpecEntity> list = Hawk.get("SELECT_SPEC_DATA");
                if (list == null) {
                    list = new ArrayList<>();
                }

                // Cached selections are dropped when any entry's specName has no comma while more
                // than one group is shown, meaning the entries are not joined across groups.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).getSpecName().contains(",") && flagSize > 1) { //判斷是否沒關聯
                            Hawk.delete("SELECT_SPEC_DATA");
                            break;
                        }
                    }
                }
                //需要验证下库存,价钱
                if (isCheckPrice) {
                    String parentNameS = "";
                    String subNameS = "";
                    for (int i = 0; i < selectList.size(); i++) {
                        parentNameS += (!MyUtil.checkIsNotNull(parentNameS) ? "" : ",") + selectList.get(i).getSpecName();
                        subNameS += (!MyUtil.checkIsNotNull(subNameS) ? "" : ",") + selectList.get(i).getSpecNameValue();
                    }
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("brandId", brandId);
                    map.put("num", sku);
                    map.put("price", price);
                    map.put("specName", parentNameS);
                    map.put("specNameValue", subNameS);
                    map.put("typeId", typeId);
                    goodSpecPresenter.checkPrice(this, map, selectList);
                } else {
                    //跳转到商品规格列表
                    Intent intent1 = new Intent(this, GoodSelectSukPriceActivity.class);
                    intent1.putExtra("selectSpecList", (Serializable) selectList);
                    startActivityForResult(intent1, SURE);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only OK results are handled; a cancelled child leaves the screen as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // New custom groups are appended in the same header-plus-values form as server
                // groups, and the reset button is shown. Once two custom groups exist in total,
                // the add button is hidden.
                case ADD:
                    //更新
                    List<GoodSpecEntity> list = (List<GoodSpecEntity>) intent.getSerializableExtra("addCustomerSpecList");
                    addCustomerSpecAllList.addAll(list);
                    List<GoodSpecEntity.ValuesBean> list1 = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        tvRight.setText("重置");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                        for (int i = 0; i < list.size(); i++) {
                            GoodSpecEntity.ValuesBean valuesBean = new GoodSpecEntity.ValuesBean(true, list.get(i).getName());
                            valuesBean.setObjectId("-1");
                            list1.add(valuesBean);
                            for (int j = 0; j < list.get(i).getValues().size(); j++) {
                                GoodSpecEntity.ValuesBean valuesBean1 = list.get(i).getValues().get(j);
                                valuesBean1.setObjectId(list.get(i).getId());
                                valuesBean1.setHeadName(list.get(i).getName());
                                list1.add(valuesBean1);
                            }
                        }
                    }
                    goodSukPriceAdapter.addData(list1);
                    if (addCustomerSpecAllList.size() == 2) {
                        tvAdd.setVisibility(View.GONE);
                    } else {
                        tvAdd.setVisibility(View.VISIBLE);
                    }
                    break;
                // Relays the finished sku list from the spec list screen, together with
                // isCheckPrice, to this screen's caller, then closes.
                case SURE:
                    List<SelectGoodSpecEntity> list2 = (List<SelectGoodSpecEntity>) intent.getSerializableExtra("skuEntityList");
                    Intent intent1 = new Intent();
                    intent1.putExtra("skuEntityList", (Serializable) list2);
                    intent1.putExtra("isCheckPrice", isCheckPrice);
                    setResult(RESULT_OK, intent1);
                    finish();
                    break;
            }
        }
    }
}
