/*
 * Builds a search screen with four tabbed pages. A ViewPager holds four BaseQuanziGuanlianFragment
 * instances, and a MagicIndicator title bar is bound to it so that taps and swipes stay in step.
 * Every page is created up front with an empty query and its index from 0 to 3. Text typed later
 * is not handed to the pages directly; it is broadcast as a SearchContentEvent on the default
 * EventBus when the keyboard search action fires. initView uses etSearch, viewPager and
 * magicIndicator straight away, so those bound views must already be set when it runs.
 */
package com.ralnezo.ui.circle;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.SearchContentEvent;
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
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

public class QuanziGuanlianActivity extends BaseFragmentActivity {


    private CommonNavigator commonNavigator;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Holds the tab titles by page index. getTitleView reads strings[index] for every index below
     * the fragment count, so this array needs at least as many entries as the pages built in
     * initView, or building the title bar throws ArrayIndexOutOfBoundsException.
     */
    private String[] strings = {"全部", "宠物", "商品", "服务"};


    /**
     * This is the empty initial query given to each page at creation. Nothing here updates it
     * later, because later queries go out only through EventBus.
     */
    private String searchContent = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quanzi_guanlian;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#f7f7f7"));
        setImmersiveStatusBar(true);

        mFragments = new ArrayList<>();
        // Index i is passed to each page and also picks its title at strings[i], so changing the
        // count here also means changing strings.
        for (int i = 0; i < 4; i++) {
            mFragments.add(BaseQuanziGuanlianFragment.newInstance(searchContent, i));
        }

        // Serves pages straight from mFragments, so a position maps one to one onto the list.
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
        // Setting the offscreen limit to the page count keeps all four pages created instead of
        // rebuilding them on swipe.
        viewPager.setOffscreenPageLimit(mFragments.size());

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // In adjust mode the four titles share the bar width equally, so the scroll pivot only
        // comes into play if the titles ever overflow.
        commonNavigator.setAdjustMode(true);//标签均匀分布
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard lets the navigator ask for a count before mFragments exists and
                // get 0 instead of a NullPointerException.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches between the normal and selected colors as the pager moves.
                // The click listener captures its own index, so tapping a title jumps the pager
                // straight to that page.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(strings[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1BBBAF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Line height, width and corner radius are all 0 dp, so the indicator draws no
                // visible bar, and the selected tab shows only through its title styling.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 0));
                indicator.setLineWidth(UIUtil.dip2px(context, 0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setColors(getResources().getColor(com.mobile.auth.R.color.colorAccent));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, which
        // keeps the highlighted title in step with swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);


        // Text passes MyInputFilter and is then capped at 30 characters.
        etSearch.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(30)});
        // The empty-text check runs before the action check. So whenever MyUtil.checkIsNotNull
        // rejects the text, any editor action shows the prompt toast and is consumed. With text
        // present, only IME_ACTION_SEARCH hides the keyboard and posts the query; other actions
        // return false and fall through to default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (!MyUtil.checkIsNotNull(etSearch.getText().toString())) {
                ToastUtils.showToast(QuanziGuanlianActivity.this, "请输入搜索内容");
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The query travels only through this event. Nothing here tracks which page is
                // showing, so every subscriber gets the same text.
                EventBus.getDefault().post(new SearchContentEvent(etSearch.getText().toString()));
                return true;
            }
            return false;
        });
    }

    /**
     * Returns the live text of the search box rather than searchContent, so the result reflects
     * whatever is typed even before a search is submitted.
     */
    public String getContent() {
        return etSearch.getText().toString();
    }

    @Override
    protected void initData() {

    }

    /**
     * The cancel view just closes the screen, without posting any event.
     */
    @OnClick(R.id.tv_search_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }
}
