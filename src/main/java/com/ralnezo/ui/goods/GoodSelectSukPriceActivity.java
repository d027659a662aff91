/*
 * Shows and keeps a list of single-item specs with their stock and price, stored under the Hawk
 * key SELECT_SPEC_DATA so entries outlast this screen. Each time the screen opens, initData merges
 * the spec combination passed as "selectSpecList" into the stored list. It either updates the
 * matching entry's stock and price or appends a new entry, writes the list back, and shows it in a
 * list whose layout type depends on the entries. Deleting a row also rewrites the store, and the
 * confirm button returns copies of all rows as "skuEntityList".
 */
package com.ralnezo.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.GoodSelectSkuPriceAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.GoodSpecEntity;
import com.ralnezo.entity.SelectGoodSpecEntity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品单品价格及库存设置
 */
public class GoodSelectSukPriceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add)
    SuperTextView tvAdd;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    private GoodSelectSkuPriceAdapter goodSelectSkuPriceAdapter;
    /**
     * Holds the spec values chosen on the previous screen, one per spec group. It is null when the
     * extra is absent, and then only the stored entries are shown.
     */
    private List<GoodSpecEntity.ValuesBean> selectSpecList;
    //Hawk存储数据的key
    public static final String SELECT_SPEC_DATA = "SELECT_SPEC_DATA";
    /**
     * 规格属性ID
     */
    private String id = "";
    /**
     * 规格属性值
     */
    private String value = "";
    /**
     * 规格库存
     */
    private String num = "";
    /**
     * 规格价格
     */
    private String price = "";
    /**
     * 规格组名字
     */
    private String specName = "";
    /**
     * 规格组名字的属性名字
     */
    private String specNameValue = "";

    /**
     * Set when the incoming combination matched a stored entry, so that no new entry is appended.
     */
    private boolean isHave = false;

    /**
     * Stays true unless a single incoming spec has a header name that fails MyUtil.checkIsNotNull.
     * When false, it forces adapter type 0.
     */
    private boolean isHaveHead = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_good_select_sku_price;
    }

    @Override
    protected void initBundleData() {
        selectSpecList = (List<GoodSpecEntity.ValuesBean>) getIntent().getSerializableExtra("selectSpecList");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("价格及库存");
    }

    @Override
    protected void initData() {
        //获取hawk本地数据
        List<SelectGoodSpecEntity> hawkList = Hawk.get(SELECT_SPEC_DATA);
        if (hawkList == null) {
            hawkList = new ArrayList<>();
        }

        if (selectSpecList != null && selectSpecList.size() > 0) {
            //记录传递过来规格属性及属性值ID
            for (int i = 0; i < selectSpecList.size(); i++) {
                // Ids, values and names are joined with commas in list order, while num and price
                // keep only the last element's values. Example: two values with ids 3 and 7 yield
                // id "3,7".
                id = id + (MyUtil.checkIsNotNull(id) ? "," : "") + selectSpecList.get(i).getId();
                value = value + (MyUtil.checkIsNotNull(value) ? "," : "") + selectSpecList.get(i).getValue();
                num = selectSpecList.get(i).getNum();
                price = selectSpecList.get(i).getPrice();
                specName = specName + (MyUtil.checkIsNotNull(specName) ? "," : "") + selectSpecList.get(i).getSpecName();
                specNameValue = specNameValue + (MyUtil.checkIsNotNull(specNameValue) ? "," : "") + selectSpecList.get(i).getSpecNameValue();
            }

            //本地有数据(如果有数据重复，则覆盖),没数据，直接加进去
            if (hawkList != null && hawkList.size() > 0) {
                for (int i = 0; i < hawkList.size(); i++) {
                    // Entries are matched on the joined id string. The first match has only its
                    // num and price updated.
                    if (id.equals(hawkList.get(i).getId())) {
                        hawkList.get(i).setNum(num);
                        hawkList.get(i).setPrice(price);
                        isHave = true;
                        break;
                    }
                }
            }
            // Both branches end with the store rewritten, so the change is kept even if the user
            // then leaves with back.
            if (!isHave)
                hawkList.add(new SelectGoodSpecEntity(id, value, num, price, specName, specNameValue));
            //存放已选择的单品规格属性值及多少库存，多少钱，规格组名字，规格id集合，规格属性id集合
            Hawk.put(SELECT_SPEC_DATA, hawkList);

            //设置列表头信息
            switch (selectSpecList.size()) {
                case 1:
                    tv1.setText(selectSpecList.get(0).getHeadName());
                    if (MyUtil.checkIsNotNull(selectSpecList.get(0).getHeadName())) {
                        isHaveHead = true;
                    } else {
                        isHaveHead = false;
                    }
                    tv2.setVisibility(View.GONE);
                    tv3.setVisibility(View.GONE);
                    break;
                case 2:
                    tv1.setText(selectSpecList.get(0).getHeadName());
                    tv2.setText(selectSpecList.get(1).getHeadName());
                    tv3.setVisibility(View.GONE);
                    break;
                case 3:
                    tv1.setText(selectSpecList.get(0).getHeadName());
                    tv2.setText(selectSpecList.get(1).getHeadName());
                    tv3.setText(selectSpecList.get(2).getHeadName());
                    break;
            }
        }

        int adapterType = 1;
        //这里判断adapter的type，有三种type：
        //规格组名字带逗号（多个规格组）为2，否则为1，没有列表头时为0
        for (int i = 0; i < hawkList.size(); i++) {
            if (hawkList.get(i).getSpecName().contains(",")) {
                adapterType = 2;
                break;
            }
        }
        if (!isHaveHead) {
            adapterType = 0;
        }
        goodSelectSkuPriceAdapter = new GoodSelectSkuPriceAdapter(new ArrayList<>(), adapterType);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(goodSelectSkuPriceAdapter);
        goodSelectSkuPriceAdapter.setNewData(hawkList);
        goodSelectSkuPriceAdapter.setOnDelItemClick(new GoodSelectSkuPriceAdapter.DelItemClick() {
            @Override
            public void OnDelItem(int position) {
                // The store is rewritten from the adapter's remaining data, so a deleted row does
                // not come back the next time this screen opens.
                goodSelectSkuPriceAdapter.remove(position);
                goodSelectSkuPriceAdapter.notifyDataSetChanged();
                //存放已选择的单品规格属性值及多少库存，多少钱，规格组名字，规格id集合，规格属性id集合
                Hawk.put(SELECT_SPEC_DATA, goodSelectSkuPriceAdapter.getData());
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // The add button closes this screen without setting a result, just like back. The
            // merged entries are already saved by then.
            case R.id.tv_add:
                finish();
                break;
            case R.id.tv_sure:
                setResult();
                break;
        }
    }

    /**
     * 设置返回值，并finish
     */
    private void setResult() {
        // With no rows, the user is told to add a spec and the screen stays open.
        if (goodSelectSkuPriceAdapter.getData().size() == 0) {
            ToastUtils.showToast(this, "请添加规格");
            return;
        }
        // New objects are built field by field, so the returned list shares no entries with the
        // adapter. The Hawk store is left as it is.
        List<SelectGoodSpecEntity> list = new ArrayList<>();
        for (int i = 0; i < goodSelectSkuPriceAdapter.getData().size(); i++) {
            SelectGoodSpecEntity bean = goodSelectSkuPriceAdapter.getData().get(i);
            String id = bean.getId();
            String value = bean.getValue();
            String num = bean.getNum();
            String price = bean.getPrice();
            String specName = bean.getSpecName();
            String specNameValue = bean.getSpecNameValue();
            list.add(new SelectGoodSpecEntity(id, value, num, price, specName, specNameValue));
        }

        Intent intent = new Intent();
        intent.putExtra("skuEntityList", (Serializable) list);
        // 设置结果，并进行传送
        GoodSelectSukPriceActivity.this.setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
