/*
 * Shows a pinyin-indexed list of cities read from a bundled JSON file and returns the tapped
 * city's code and name to the caller as an OK result. init() builds the views, the adapter, a
 * one-entry header for the stored current city and, when the caller passed isShowQG, a second
 * header. initData() then turns the JSON into CityEntity items, and setData() hands them to the
 * adapter. Typing in the SearchView shows a SearchFragment that holds the same list and the query
 * text. The back key closes that fragment before leaving the screen.
 */
package com.ralnezo.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.CityAdapter;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CityBeans;
import com.ralnezo.entity.CityEntity;
import com.ralnezo.ui.search.SearchFragment;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.GetJsonDataUtil;
import com.ralnezo.utils.GsonUtils2;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class PickCityActivity extends BaseFragmentActivity {

    CityAdapter adapter;
    SimpleHeaderAdapter gpsHeaderAdapter;
    SimpleHeaderAdapter wholeCountryHeaderAdapter;
    private List<CityEntity> gpsCity;
    /**
     * Starts true, and onBackPressed only finishes while it is true; when it is false, a back
     * press resets it to true and shows the top bar instead of the region list.
     */
    private boolean isProvience = true;//标记是否是二级列表

    /**
     * Read from the "isShowQG" intent extra, defaulting to false; when true, init() adds a second
     * header holding a single entity with id "00000".
     */
    private boolean isShowQG;

    private FrameLayout mProgressBar;
    private SearchView mSearchView;
    private RelativeLayout rlClose;
    private LinearLayout ll_top;
    private List<CityEntity> mDatas;
    private SearchFragment mSearchFragment;
    private RecyclerView recy_region;
    IndexableLayout indexableLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pick_city;
    }

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        isShowQG = intent.getBooleanExtra("isShowQG", false);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void initData() {
        // Each CityBeans code becomes the entity id and its name the display name, in file order;
        // an empty file list still reaches setData() as an empty list. setData() uses the adapter
        // and search fragment, so init() must have run before this.
        List<CityBeans> citys = (List<CityBeans>) GsonUtils2.fromJsonList(new GetJsonDataUtil().getJson(this, "new_city.json"), CityBeans.class);
        mDatas = new ArrayList<>();
        for(int i = 0; i < citys.size(); i++){
            CityEntity entity = new CityEntity();
            entity.setId(citys.get(i).getCode());
            entity.setName(citys.get(i).getName());
            mDatas.add(entity);
        }
        setData();
    }

    @Override
    protected void initEvents() {

    }

    protected void init() {
        ll_top = findViewById(R.id.ll_top);
        recy_region = findViewById(R.id.recy_region);
        recy_region.setLayoutManager(new LinearLayoutManager(this));
        recy_region.setHasFixedSize(true);
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        mSearchView = findViewById(R.id.searchview);
        mProgressBar = (FrameLayout) findViewById(R.id.progress);
        rlClose = (RelativeLayout) findViewById(R.id.rl_close);
        rlClose.setOnClickListener(v -> finish());

        // The inner text field is looked up inside the SearchView by its id so the query text size
        // can be set to 14.
        EditText editText = (EditText) mSearchView.findViewById(com.lsp.R.id.search_src_text);
        editText.setTextSize(14);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        // Configures TinyPinyin with its Chinese city dictionary, so the pinyin behind the index
        // letters follows city-name readings.
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this)));

        indexableLayout.setCompareMode(0);

        adapter = new CityAdapter(PickCityActivity.this);
        indexableLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        indexableLayout.setOverlayStyle_Center();
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                // Items whose id is null or empty are ignored and the activity stays open;
                // otherwise the id goes back as "code" and the name as "city".
                if (!TextUtils.isEmpty(entity.getId())){
                    Intent intent = new Intent();
                    intent.putExtra("code", entity.getId());
                    intent.putExtra("city", entity.getName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

        });

        adapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {
            }
        });
        // The same list object backs gpsHeaderAdapter, so code that edits gpsCity.get(0) in place
        // only needs notifyDataSetChanged() on that header to redraw it.
        gpsCity = iniyGPSCityDatas();


        gpsHeaderAdapter = new SimpleHeaderAdapter<>(adapter, "当前", "当前定位城市", gpsCity);
        indexableLayout.addHeaderAdapter(gpsHeaderAdapter);
        if (this.isShowQG) {
            List<CityEntity> qgs = new ArrayList<>();
            qgs.add(new CityEntity("00000","全国"));
            wholeCountryHeaderAdapter = new SimpleHeaderAdapter<>(adapter, "全国", "全国", qgs);
            indexableLayout.addHeaderAdapter(wholeCountryHeaderAdapter);
        }
        // A relocate tap shows a toast and rewrites the header's single entry to the placeholder
        // text; this relies on gpsCity holding one entry, which iniyGPSCityDatas() provides in
        // both branches.
        adapter.setmOnReLocClickListener(() -> {
            ToastUtils.showToast(PickCityActivity.this,"开始重新定位");
            gpsCity.get(0).setName(" 定位中...");
            gpsHeaderAdapter.notifyDataSetChanged();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            } else {

            }
        });
        initSearch();
    }

    private void setData(){
        // setDatas indexes the list and then calls onFinished. Only then does the search fragment
        // get mDatas and the progress overlay get hidden, so the overlay stays up until indexing
        // ends.
        adapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                // 数据处理完成后回调
                mSearchFragment.bindDatas(mDatas);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 构造一个gps城市数据
     */
    private List<CityEntity> iniyGPSCityDatas() {
        // Builds exactly one entry. It is the placeholder when Hawk has no stored "city";
        // otherwise it takes the stored "cityCode" as id and the city name run through
        // DefaultValue.stringReplace. Missing keys default to empty strings.
        List<CityEntity> gps = new ArrayList<>();
        String curCity = Hawk.get("city", "");
        String cityCode = Hawk.get("cityCode", "");
        if (TextUtils.isEmpty(curCity)) {
            //地址为空的时候，需要定位。
            gps.add(new CityEntity(" 定位中..."));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            } else {
            }
        } else {
            gps.add(new CityEntity(cityCode, DefaultValue.stringReplace(curCity)));
        }
        return gps;
    }

    private void initSearch() {
        // The search fragment starts hidden, so the indexed list is visible until the user types.
        getSupportFragmentManager().beginTransaction().hide(mSearchFragment).commit();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty and hides the fragment. Show and hide are
                // committed only when the hidden state actually changes, and the raw text is
                // forwarded to the fragment in every case.
                if (newText.trim().length() > 0) {
                    //显示搜索界面
                    if (mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .show(mSearchFragment).commit();
                    }

                } else {
                    //隐藏搜索界面
                    if (!mSearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction()
                                .hide(mSearchFragment).commit();
                    }
                }

                mSearchFragment.bindQueryText(newText);
                // Returning false leaves SearchView's own handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: an open search is closed first by clearing the query and
        // hiding the fragment, then the second-level flag is checked, and only after both does the
        // activity finish.
        if (!mSearchFragment.isHidden()) {
            mSearchView.setQuery(null, false);
            getSupportFragmentManager().beginTransaction()
                    .hide(mSearchFragment).commit();
        } else if (!isProvience) {
            isProvience = true;
            ll_top.setVisibility(View.VISIBLE);
            recy_region.setVisibility(View.GONE);

        } else {
            super.onBackPressed();
        }
    }

    private void onLocSuccess(String city, String cityCode) {
        // The last two characters of the code are replaced with "00" before it becomes the header
        // id, e.g. "310115" becomes "310100". cityCode needs at least two characters, or replace
        // throws StringIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder(cityCode);
        sb.replace(sb.length() - 2, sb.length(), "00");
        gpsCity.get(0).setName(" " + city);
        gpsCity.get(0).setId(sb.toString());
        gpsHeaderAdapter.notifyDataSetChanged();
    }

    private void onLocFail() {
        // Keeps the leading space used by the other header texts.
        gpsCity.get(0).setName(" 定位失败");
        gpsHeaderAdapter.notifyDataSetChanged();
    }
}
