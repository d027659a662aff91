/*
 * Lets the user type a keyword and pick a place from POI search results in a chosen city, then
 * returns the pick to the caller. Each text change starts an asynchronous search through
 * doSearchQuery. The shared listener then refills mList, which backs the adapter, but only for the
 * query currently held in mQuery. Tapping a row returns the item, keyword and city with RESULT_OK
 * and finishes. The city row opens PickCityActivity, whose result changes city for later searches,
 * and on resume a cached location is read from Hawk if none is held.
 */
package com.ralnezo.map;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.address.PickCityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 地址搜索
 */

public class AddressSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.img_jt)
    ImageView imgJt;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private MapAddressAdapter mSearchAddressAdapter;
    /**
     * Search callbacks clear and refill this list in place, and item clicks read it by adapter
     * position, so the rows shown must come from it.
     */
    private List<PoiItem> mList;
    private PoiSearch mPoiSearch;
    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener;
    /**
     * Holds the latest query; each search replaces it, and callbacks for any other query are
     * dropped.
     */
    private PoiSearch.Query mQuery;
    private String city;
    public AMapLocation location;
    private Gson gson;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address_search;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // The arrow stays disabled except while the city picker is open: it is enabled when the
        // picker is launched and disabled again only on an OK result.
        imgJt.setEnabled(false);
        initDatas();
        initListener();

        // This is set after the watcher is added, which works because the watcher reads the field
        // on every change; it is null if the intent has no "city" extra.
        city = getIntent().getStringExtra("city");
        tvCity.setText(city);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location is loaded at most once: a parsed value is kept, while a missing, empty or
        // unparsable entry leaves location null so the next resume tries again.
        if (location == null) {
            String locationInfo = Hawk.get(DatasKey.LOCATION_INFO);
            if (!TextUtils.isEmpty(locationInfo)) {
                try {
                    location = gson.fromJson(locationInfo,AMapLocation.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        mList = new ArrayList<>();
        mSearchAddressAdapter = new MapAddressAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSearchAddressAdapter);
        gson = new Gson();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null){
                    // An empty box clears the list instead of searching, so an empty keyword never
                    // reaches doSearchQuery.
                    if (editable.length() == 0){
                        mList.clear();
                        mSearchAddressAdapter.setList(mList);
                    }else {
                        doSearchQuery(editable.toString(), city, null);
                    }

                }
            }
        });

        mSearchAddressAdapter.setOnItemClickLisenter(new MapAddressAdapter.OnItemClickLisenter() {
            @Override
            public void onItemClick(int position) {
                PoiItem poiItem = mList.get(position);
                if (poiItem != null) {
                    Intent intent = new Intent();
                    // The caller receives the item under DatasKey.SEARCH_INFO, plus the raw
                    // keyword and the city label text.
                    intent.putExtra(DatasKey.SEARCH_INFO, poiItem);
                    intent.putExtra("keyWord",mEtSearch.getText().toString());
                    intent.putExtra("selectCity",tvCity.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });


        mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {

                // Only code 1000 with a non-null query is used; any other response leaves the list
                // as it was.
                if (code == 1000) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        // Each keystroke starts a search and responses may arrive out of order.
                        // Matching against mQuery, which each call replaces, stops a late response
                        // for an older keyword from overwriting newer results.
                        if (result.getQuery().equals(mQuery)) {// 是否是同一条
                            if (mList != null) {
                                mList.clear();
                            }
                            mList.addAll(result.getPois());
                            if (mSearchAddressAdapter != null) {
                                // The adapter takes the new results and marks the first row.
                                mSearchAddressAdapter.setList(mList);
                                mRecyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poi, int code) {

            }
        };
    }


    /**
     * 搜索周边地址
     */
    protected void doSearchQuery(String key, String city, LatLonPoint centerLatLng) {
        // keyWord表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        mQuery = new PoiSearch.Query(key, "", city);
        // 设置每页最多返回多少条poiitem
        mQuery.setPageSize(100);
        // 设置查第一页
        mQuery.setPageNum(0);

        // Exceptions from creating or starting the search are swallowed, so the list keeps its
        // previous contents. The listener attached here is assigned in initListener, before any
        // text change can reach this method.
        try {
            mPoiSearch = new PoiSearch(this, mQuery);
            mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
            if (centerLatLng != null) {
                // 设置搜索区域为以${centerLatLng}为圆心，范围${10000}米以内
                mPoiSearch.setBound(new PoiSearch.SearchBound(centerLatLng, 10000, true));
            }
            mPoiSearch.searchPOIAsyn();
        } catch (Exception e) {

        }
    }


    @OnClick({R.id.ll_city, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                imgJt.setEnabled(true);
                // onActivityResult takes the picked city only for this request code.
                startActivityForResult(new Intent(this, PickCityActivity.class), 1001);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK){
            imgJt.setEnabled(false);
            // Only the field and the label change; the results shown stay until the next keystroke
            // searches with the new city.
            city = data.getStringExtra("city");
            tvCity.setText(city);
        }

    }
}
