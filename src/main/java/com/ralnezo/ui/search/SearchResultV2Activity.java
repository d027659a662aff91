/*
 * Hosts the search results screen: a ViewPager of five pages under a tab strip, plus a search box
 * and two sort menus. The first four pages are SearchResultFragment instances given tab indices 0
 * to 3, and the fifth is a SearchStoreFragment. Every page is created with the text from the
 * launching intent. Pages never get new text or sorts through direct calls: the search box posts
 * SearchContentEvent and the menus post SearchSortEvent. Each registered result fragment receives
 * these over EventBus and reloads from page 1. The sort bar is shown only on the first four pages.
 */
package com.ralnezo.ui.search;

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
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.SearchContentEvent;
import com.ralnezo.entity.SearchResultFilterEntity;
import com.ralnezo.entity.SearchSortEvent;
import com.ralnezo.utils.MyInputFilter;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

import razerdp.basepopup.BasePopupWindow;

public class SearchResultV2Activity extends BaseFragmentActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.et_search)
    EditText etSearch;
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

    private List<Fragment> mFragments;
    private CommonNavigator commonNavigator;
    private FragmentPagerAdapter mAdapter;
    /**
     * Tab titles in page order; getTitleView indexes this array by page, so it must stay as long
     * as mFragments, which holds five.
     */
    private String[] strings = {"全部", "宠物", "商品", "服务", "店铺"};
    private PopSearchResultFilter popSearchResultFilter;
    /**
     * Stays empty unless the intent carries a non-empty "content"; it is passed into every page at
     * creation.
     */
    private String searchContent = "";

    @Override
    protected void initBundleData() {
        // An empty or missing extra leaves both the search box and searchContent untouched.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            searchContent = getIntent().getStringExtra("content");
            etSearch.setText(searchContent);
            // Puts the cursor after the prefilled text.
            etSearch.setSelection(searchContent.length());
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_resultv2;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        // Both sort arrows start disabled and are enabled only while their menu's popup is
        // showing.
        ivZh.setEnabled(false);
        ivPrice.setEnabled(false);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#f7f7f7"));
        setImmersiveStatusBar(true);
        mFragments = new ArrayList<>();
        // Indices 0 to 3 become each fragment's type, which SearchResultFragment then maps to
        // server types.
        for (int i = 0; i < 4; i++) {
            mFragments.add(SearchResultFragment.newInstance(searchContent, i));
        }
        mFragments.add(SearchStoreFragment.newInstance(searchContent));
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
        // A limit equal to the page count keeps every page's view in place instead of tearing it
        // down when it scrolls off screen.
        viewPager.setOffscreenPageLimit(mFragments.size());
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The null check covers the navigator asking for a count before mFragments exists.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(strings[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1BBBAF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to that page; ViewPagerHelper.bind below
                        // keeps the strip following swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Zero height, width and radius mean the indicator line does not show, so only
                // title color and scale mark the selected tab.
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setLineWidth(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages 0 to 3 are result lists that take sort ids; page 4, the store list, hides
                // the sort bar.
                switch (i) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        llScreen.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        llScreen.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Input passes through MyInputFilter and is then capped at 30 characters.
        etSearch.setFilters(new InputFilter[]{new MyInputFilter(),new InputFilter.LengthFilter(30)});
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false leaves other actions
            // to their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The text is posted as an event rather than passed by a direct call, so every
                // registered result fragment picks up the new text and restarts at page 1.
                EventBus.getDefault().post(new SearchContentEvent(etSearch.getText().toString()));
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.tv_search_cancel, R.id.ll_distance, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            case R.id.ll_distance:
                // One popup serves both menus. It is created on first use and refilled with the
                // chosen menu's items and click handler every time it opens.
                if (popSearchResultFilter == null) {
                    popSearchResultFilter = new PopSearchResultFilter(SearchResultV2Activity.this);
                }
                popSearchResultFilter.getFilterAdapter().setNewData(searchResultFilterList1());
                popSearchResultFilter.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchResultFilterEntity searchResultFilterEntity = popSearchResultFilter.getFilterAdapter().getData().get(position);
                        // Stores the picked entry in the adapter so the list can mark it, then
                        // redraws the list.
                        popSearchResultFilter.getFilterAdapter().setSearchResultFilterEntity(searchResultFilterEntity);
                        popSearchResultFilter.getFilterAdapter().notifyDataSetChanged();
                        popSearchResultFilter.dismiss();
                        // The entry id, "1" or "2" here, becomes the sort that each result
                        // fragment sends, and the entry name replaces the distance heading.
                        EventBus.getDefault().post(new SearchSortEvent(searchResultFilterEntity.getId()));
                        tvDistance.setText(searchResultFilterEntity.getName());
                    }
                });
                popSearchResultFilter.showPopupWindow(llDistance);
                // The popup was just shown, so this enables the arrow if showing took effect; the
                // dismiss listener below disables it again.
                if (popSearchResultFilter != null && popSearchResultFilter.isShowing()) {
                    //代表当前显示
                    ivZh.setEnabled(true);
                } else {
                    ivZh.setEnabled(false);
                }
                // Replaces the listener left by the other menu, so only this menu's arrow is reset
                // on dismiss.
                popSearchResultFilter.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivZh.setEnabled(false);
                    }
                });
                break;
            case R.id.ll_price:
                if (popSearchResultFilter == null) {
                    popSearchResultFilter = new PopSearchResultFilter(SearchResultV2Activity.this);
                }
                popSearchResultFilter.getFilterAdapter().setNewData(searchResultFilterList2());
                popSearchResultFilter.getFilterAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchResultFilterEntity searchResultFilterEntity = popSearchResultFilter.getFilterAdapter().getData().get(position);
                        popSearchResultFilter.getFilterAdapter().setSearchResultFilterEntity(searchResultFilterEntity);
                        popSearchResultFilter.getFilterAdapter().notifyDataSetChanged();
                        popSearchResultFilter.dismiss();
                        // Price ids "3" or "4" go out the same way, and the entry name replaces
                        // the price heading.
                        EventBus.getDefault().post(new SearchSortEvent(searchResultFilterEntity.getId()));
                        tvPrice.setText(searchResultFilterEntity.getName());
                    }
                });
                popSearchResultFilter.showPopupWindow(llPrice);
                if (popSearchResultFilter != null && popSearchResultFilter.isShowing()) {
                    //代表当前显示
                    ivPrice.setEnabled(true);
                } else {
                    ivPrice.setEnabled(false);
                }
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
     * Entries for the distance menu, with sort ids "1" and "2"; "1" is also the fragments' default
     * sort.
     */
    private List<SearchResultFilterEntity> searchResultFilterList1() {
        List<SearchResultFilterEntity> searchResultFilterEntities = new ArrayList<>();
        searchResultFilterEntities.add(new SearchResultFilterEntity("离我最近", "1"));
        searchResultFilterEntities.add(new SearchResultFilterEntity("通用排序", "2"));
        return searchResultFilterEntities;
    }

    /**
     * Entries for the price menu, with sort ids "3" and "4".
     */
    private List<SearchResultFilterEntity> searchResultFilterList2() {
        List<SearchResultFilterEntity> searchResultFilterEntities = new ArrayList<>();
        searchResultFilterEntities.add(new SearchResultFilterEntity("由低到高", "3"));
        searchResultFilterEntities.add(new SearchResultFilterEntity("由高到低", "4"));
        return searchResultFilterEntities;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
    }

}
