/*
 * Shows search results for a query in tabbed pages, with a search box and two sort dropdowns.
 * There are five pages, or four when MyUtil.checkIsNotNull accepts the merchant id. The query
 * comes from the launching intent's "content" extra and is passed to each page fragment when it is
 * created. Later searches typed into the box are appended to the Hawk-stored history and broadcast
 * as a SearchContentEvent over EventBus. Sort choices are broadcast as a SearchSortEvent, so pages
 * are updated through subscribers rather than direct calls. One PopSearchResultFilter popup is
 * created lazily and shared by the distance and price controls, and each tap reloads its entries
 * and listeners.
 */
package com.ralnezo.ui.search.product;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.SearchContentEvent;
import com.ralnezo.entity.SearchResultFilterEntity;
import com.ralnezo.entity.SearchSortEvent;
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopSearchResultFilter;
import com.ralnezo.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

import razerdp.basepopup.BasePopupWindow;

public class SearchProductResultActivity extends BaseFragmentActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab titles by page index; only the first mFragments.size() entries are displayed, so the
     * fifth title is unused when the store page is not built.
     */
    private String[] strings = new String[]{"全部", "宠物", "商品", "服务", "店铺"};
    /**
     * Page fragments in tab order: indices 0 to 3 are SearchBaseResultFragment instances created
     * with their own index, and index 4, when present, is the store search page.
     */
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private CommonNavigator commonNavigator;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_zh)
    ImageView ivZh;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    /**
     * Created on the first tap of either sort control and reused by both; whichever control was
     * tapped last owns its entries and listeners.
     */
    private PopSearchResultFilter popSearchResultFilter;
    /**
     * Initial query; stays the empty string when the intent has no non-empty "content" extra, and
     * is set only at launch, not by later searches.
     */
    private String content = "";
    /**
     * May be null; decides whether the store page is built and is forwarded to every general
     * result page.
     */
    private String merchantId;

    @Override
    protected void initBundleData() {
        // Only a non-empty extra replaces the default, and the cursor is placed after the
        // prefilled text. content must be set before initView, which hands it to every fragment.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            content = getIntent().getStringExtra("content");
            etSearch.setText(content);
            etSearch.setSelection(content.length());
        }
        merchantId = getIntent().getStringExtra("merchantId");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_resultv2;
    }

    @Override
    protected void initView() {

        // Each arrow icon's enabled state mirrors whether the sort popup is open below it, and
        // both start closed.
        ivZh.setEnabled(false);
        ivPrice.setEnabled(false);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#f7f7f7"));
        setImmersiveStatusBar(true);
        mFragments = new ArrayList<>();
        // Four general result pages, each given its index, the initial query and the merchant id.
        for (int i = 0; i < 4; i++) {
            mFragments.add(SearchBaseResultFragment.newInstance(content, i,merchantId));
        }
        // The store page is appended only when checkIsNotNull rejects merchantId, giving five
        // pages; otherwise there are four.
        if(!MyUtil.checkIsNotNull(merchantId))mFragments.add(SearchStoreFragment.newInstance(content));
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page's fragment alive once created, so none
        // is torn down when swiped away.
        viewPager.setOffscreenPageLimit(mFragments.size());
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count follows the fragment list, so titles and pages stay in step
                // whether there are four or five.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(strings[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1BBBAF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager; ViewPagerHelper.bind below makes the
                        // indicator follow the pager in the other direction.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Zero height, width and radius leave the line indicator nothing to draw, so the
                // selected tab is shown only by its title colour.
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setLineWidth(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(com.mobile.auth.R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The sort bar is shown on pages 0 to 3 and hidden on page 4, the store page; with
                // only four pages it stays visible.
                if (position == 0 || position == 1 || position == 2 || position == 3) {
                    llScreen.setVisibility(View.VISIBLE);
                } else if (position == 4) {
                    llScreen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Input passes through MyInputFilter first and is then capped at 30 characters.
        etSearch.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(30)});
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean bool = false;
            // Only the keyboard's search action is handled. Returning false for other actions, or
            // for an empty query after its toast, leaves the action unconsumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!MyUtil.checkIsNotNull(etSearch.getText().toString())) {
                    ToastUtils.showToast(this, "请输入搜索内容");
                    return false;
                }
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // History is a list stored under the key "PRODUCT_SEARCH", and a missing entry
                // starts a new list. Each search is appended even if it is already present, and
                // then the whole list is written back.
                List<String> searchHistory = Hawk.get("PRODUCT_SEARCH");
                if (searchHistory == null) {
                    searchHistory = new ArrayList<>();
                }
                searchHistory.add(etSearch.getText().toString());
                Hawk.put("PRODUCT_SEARCH", searchHistory);
                // Subscribers such as SearchStoreFragment restart at page one with this text; the
                // content field is not updated here.
                EventBus.getDefault().post(new SearchContentEvent(etSearch.getText().toString()));
                bool = true;
            }
            return bool;
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Returns the box's current text, which can differ from content after a new search or an edit.
     */
    public String getContent() {
        return etSearch.getText().toString();
    }

    @OnClick({R.id.iv_back, R.id.tv_search_cancel, R.id.ll_distance, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel both just close the screen.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.ll_distance:
                // Distance control: fills the shared popup with ids "1" and "2" and anchors it
                // below llDistance. Picking an item marks it selected, closes the popup, posts its
                // id as a SearchSortEvent and shows its name in tvDistance. For example, choosing
                // position 1 posts "2".
                if (popSearchResultFilter == null) {
                    popSearchResultFilter = new PopSearchResultFilter(SearchProductResultActivity.this);
                }
                popSearchResultFilter.getFilterAdapter().setNewData(searchResultFilterList1());
                popSearchResultFilter.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchResultFilterEntity searchResultFilterEntity = popSearchResultFilter.getFilterAdapter().getData().get(position);
                        popSearchResultFilter.getFilterAdapter().setSearchResultFilterEntity(searchResultFilterEntity);
                        popSearchResultFilter.getFilterAdapter().notifyDataSetChanged();
                        popSearchResultFilter.dismiss();
                        EventBus.getDefault().post(new SearchSortEvent(searchResultFilterEntity.getId()));
                        tvDistance.setText(searchResultFilterEntity.getName());
                    }
                });
                popSearchResultFilter.showPopupWindow(llDistance);
                // Enables the arrow while the popup is up. The dismiss listener set next disables
                // it again and replaces any listener left by the price control.
                if (popSearchResultFilter != null && popSearchResultFilter.isShowing()) {
                    ivZh.setEnabled(true);
                } else ivZh.setEnabled(false);

                popSearchResultFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivZh.setEnabled(false);
                    }
                });
                break;
            case R.id.ll_price:
                // Price control: follows the distance flow but uses ids "3" and "4", anchors to
                // llPrice and updates tvPrice and ivPrice. For example, picking position 0 posts
                // "3".
                if (popSearchResultFilter == null) {
                    popSearchResultFilter = new PopSearchResultFilter(SearchProductResultActivity.this);
                }
                popSearchResultFilter.getFilterAdapter().setNewData(searchResultFilterList2());
                popSearchResultFilter.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchResultFilterEntity searchResultFilterEntity = popSearchResultFilter.getFilterAdapter().getData().get(position);
                        popSearchResultFilter.getFilterAdapter().setSearchResultFilterEntity(searchResultFilterEntity);
                        popSearchResultFilter.getFilterAdapter().notifyDataSetChanged();
                        popSearchResultFilter.dismiss();
                        EventBus.getDefault().post(new SearchSortEvent(searchResultFilterEntity.getId()));
                        tvPrice.setText(searchResultFilterEntity.getName());
                    }
                });
                popSearchResultFilter.showPopupWindow(llPrice);
                if (popSearchResultFilter != null && popSearchResultFilter.isShowing()) {
                    ivPrice.setEnabled(true);
                } else ivPrice.setEnabled(false);

                popSearchResultFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivPrice.setEnabled(false);
                    }
                });
                break;
        }
    }

    /**
     * A fresh list is built on each tap, so the adapter's data never holds entries left from the
     * price list.
     */
    private List<SearchResultFilterEntity> searchResultFilterList1() {
        List<SearchResultFilterEntity> entities = new ArrayList<>();
        entities.add(new SearchResultFilterEntity("离我最近", "1"));
        entities.add(new SearchResultFilterEntity("通用排序", "2"));
        return entities;
    }

    /**
     * Ids "3" and "4" do not overlap the distance ids "1" and "2", so a SearchSortEvent id alone
     * shows which list it came from.
     */
    private List<SearchResultFilterEntity> searchResultFilterList2() {
        List<SearchResultFilterEntity> entities = new ArrayList<>();
        entities.add(new SearchResultFilterEntity("由低到高", "3"));
        entities.add(new SearchResultFilterEntity("由高到低", "4"));
        return entities;
    }

}
