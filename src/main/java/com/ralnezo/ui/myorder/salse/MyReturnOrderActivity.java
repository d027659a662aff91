/*
 * Builds a four-tab pager of after-sales order lists. initView makes one MyReturnOrderFragment for
 * each entry of types and hands them to a FragmentPagerAdapter. It then builds a MagicIndicator
 * tab strip whose titles and ids come from the parallel arrays by the same index.
 * ViewPagerHelper.bind keeps the strip and the pager in step, and the start tab from "index" is
 * applied last.
 */
package com.ralnezo.ui.myorder.salse;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
 * 售后/退换: the buyer's after-sales orders in one MyReturnOrderFragment per kind. The tab's
 * "type" is the after-sales kind the list asks for: -1 all, 1 refund, 2 return and refund, 3
 * exchange. Extra "index" picks the first tab.
 */
public class MyReturnOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator_order)
    MagicIndicator indicatorOrder;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * titleStr, types and titleIds are read by the same index. getTitleView gets indexes up to
     * mFragments.size() - 1, which equals types.length - 1, so a shorter titleStr or titleIds
     * throws ArrayIndexOutOfBoundsException.
     */
    private final String[] titleStr = new String[]{"全部", "退款", "退货退款", "换货"};
    private final int[] types = new int[]{-1, 1, 2, 3};
    private final int[] titleIds = new int[]{R.id.return_tab_0, R.id.return_tab_1, R.id.return_tab_2, R.id.return_tab_3};
    private List<Fragment> mFragments;
    private int currentItem = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_return_order;
    }

    @Override
    protected void initBundleData() {
        // A missing extra selects tab 0 (全部). ViewPager clamps values out of range, so "index" 7
        // opens the last tab, 换货.
        currentItem = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("售后/退换");
        mFragments = new ArrayList<>();
        // Each fragment gets its list kind under "type"; the second tab, for example, receives
        // type 1 for 退款.
        for (int type : types) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            mFragments.add(MyReturnOrderFragment.getInstance(bundle));
        }
        // getItem returns the pre-built instances from mFragments rather than creating new ones,
        // so position 2 always gives the 退货退款 fragment made above.
        viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // A limit equal to the page count (4) keeps every page alive, so list fragments are not
        // torn down and rebuilt while the user swipes.
        viewPage.setOffscreenPageLimit(mFragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // the strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setId(titleIds[index]);
                titleView.setText(titleStr[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager; the indicator then follows through
                        // the bind below.
                        viewPage.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        indicatorOrder.setNavigator(commonNavigator);
        // Without this bind, swiping the pager would not move the highlighted title or the line.
        ViewPagerHelper.bind(indicatorOrder, viewPage);
        // This runs after the bind so the strip also shows the start tab as selected.
        viewPage.setCurrentItem(currentItem);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
