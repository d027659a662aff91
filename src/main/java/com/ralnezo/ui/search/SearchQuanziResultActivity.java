/*
 * Shows the results of one search keyword, passed in the "content" extra, as two pages: post
 * results and user results. Each page's fragment gets the keyword through its public key field
 * before it is handed to the pager, so its first request already includes it. A
 * FragmentPagerAdapter serves the two fragments from mFragments, and a MagicIndicator tab strip is
 * kept in step with the ViewPager through ViewPagerHelper. The back arrow, the cancel text and the
 * title each close the screen.
 */
package com.ralnezo.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;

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

public class SearchQuanziResultActivity extends BaseFragmentActivity {
    private String TAG = "SearchGoodsActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private String key;
    /**
     * Tab labels are looked up by page index, so this array must list as many entries as
     * mFragments, in the same order.
     */
    private String[] strings = {"圈子", "用户"};
    private static final int REQ_SEARCH = 222;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_quanzi_result;
    }

    @Override
    protected void initImageLoad() {


    }

    @Override
    protected void initBundleData() {
        // getStringExtra returns null when the extra is absent, and that null is then shown as the
        // title and passed to both fragments.
        key = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(v -> finish());
        tvSearchCancel.setOnClickListener(v -> finish());
        tvTitle.setText(key);
        tvTitle.setOnClickListener(v -> finish());
        mFragments = new ArrayList<>();
        SearchQuanziFragment fragment = new SearchQuanziFragment();
        // Set before the fragment is attached; SearchQuanziFragment reads key on every request,
        // including the first one in initData.
        fragment.key = key;
        mFragments.add(fragment);
        SearchUserFragment userFragment = new SearchUserFragment();
        userFragment.key = key;
        mFragments.add(userFragment);
        // getItem returns the instances built above rather than new ones, so each page keeps the
        // keyword it was given.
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
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(1f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs if the fragment list has not been created.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(strings[index]);
                simplePagerTitleView.setTextSize(14f);
                // A 30dp horizontal padding on each side, converted to pixels for this screen.
                int padding = UIUtil.dip2px(context, 30);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager; the binding below carries pager swipes
                        // back to the tab strip.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width set below rather than the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's leading edge speeds up and its trailing edge slows down, so it
                // stretches while moving between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
