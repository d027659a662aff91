/*
 * Shows my adoption posts split by status. initMagicIndicator creates every tab's fragment up
 * front, puts them in a ViewPager and binds the tab strip to it, so taps move the pager and swipes
 * move the strip. The start tab comes from the intent before the views are built. After that, a
 * page-change listener keeps currentItem equal to the visible page, and the fragments read it
 * through getCurrentItem.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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

/**
 * 我的送养: my adoption posts in five tabs. The tab index is the list "type" its fragment sends:
 * 0 审核中, 1 待领养, 2 进行中, 4 已关闭 (BaseMyReleaseAdoptFragment1) and 3 已送养
 * (BaseMyReleaseAdoptFragment2). The fragments ask getCurrentItem() which tab loads at once.
 * Extra "index" picks the first tab shown.
 */
public class MyReleaseAdoptActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator_order)
    MagicIndicator indicatorOrder;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * The position of each title is the index passed to getInstance, so reordering this array
     * would change which list each tab requests.
     */
    private String[] titleStr = {
            "审核中",
            "待领养",
            "进行中",
            "已送养",
            "已关闭"
    };
    /**
     * Starts from the extra index (0 when absent) and then tracks the selected page.
     */
    private int currentItem = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_release_adopt;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        currentItem = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的送养");
        initMagicIndicator();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    private void initMagicIndicator() {
        final List<Fragment> mFragments = new ArrayList<>();
        // Example: i = 3 gives BaseMyReleaseAdoptFragment2.getInstance(3) for 已送养, and i = 4 gives
        // BaseMyReleaseAdoptFragment1.getInstance(4) for 已关闭.
        for (int i = 0; i < titleStr.length; i++) {
            if (i == 3) {
                mFragments.add(BaseMyReleaseAdoptFragment2.getInstance(i));
            } else {
                mFragments.add(BaseMyReleaseAdoptFragment1.getInstance(i));
            }
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

        };

        viewPage.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps all five fragments alive once created,
        // so switching tabs never rebuilds them.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the five titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleStr[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int padding = UIUtil.dip2px(context, 10);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // WRAP_CONTENT sizes the line to each title's text width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(Color.parseColor("#1BBBAF"));
                return linePagerIndicator;
            }
        });
        indicatorOrder.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicatorOrder, viewPage);
        // Set after bind so the indicator opens on the same tab. ViewPager clamps an index outside
        // 0 to 4.
        viewPage.setCurrentItem(currentItem);
        // Added after the first setCurrentItem, so currentItem already holds the start tab; from
        // here it follows taps and swipes.
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }
        });
    }

    /**
     * Until the first page change, this returns the start index taken from the intent.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
