/*
 * Shows a merchant's after-sales orders in a tab strip over a ViewPager, with one
 * MerchantReturnOrderFragment per entry in types. Each fragment gets the tab's type and the
 * activity's orderType in its Bundle. orderType is copied into those bundles in initView, so the
 * fragments carry the intent's value only if initBundleData has already run; otherwise every tab
 * gets the default 1. The MagicIndicator navigator draws its titles from titleStr by fragment
 * index, and ViewPagerHelper links it to the pager, so a tap on a title and a swipe of the pager
 * stay in step.
 */
package com.ralnezo.ui.merchant.sales;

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
 * @Description：商家售后/退换: the merchant's after-sales orders of one kind of order, one
 * MerchantReturnOrderFragment per after-sales type. Extra "orderType" (int): 1 goods, 2 services,
 * 3 pets. A tab's "type" is the after-sales type the list asks for: -1 all, 1 refund, 2 return and
 * refund, 3 exchange. The "all" tab loads at once; the others load when they are shown.
 */
public class MerchantReturnActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator_order)
    MagicIndicator indicatorOrder;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * titleStr and types are parallel arrays: index i gives both the label and the type of tab i.
     * For example, index 2 is labelled "退货退款" and asks its fragment for type 2. Both arrays must
     * keep the same length, because the navigator reads titleStr by fragment index.
     */
    private final String[] titleStr = new String[]{"全部", "退款", "退货退款", "换货"};
    private final int[] types = new int[]{-1, 1, 2, 3};
    private List<Fragment> mFragments;
    /**
     * Stays 1 when the intent has no "orderType" extra. A value outside 1 to 3 leaves the title
     * unchanged, because the switch has no default, but it still reaches every fragment's bundle.
     */
    private int orderType = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_merchant_order;
    }

    @Override
    protected void initBundleData() {
        orderType = getIntent().getIntExtra("orderType", 1);
        switch (orderType) {
            case 1:
                tvTitle.setText("商品售后");
                break;
            case 2:
                tvTitle.setText("服务售后");
                break;
            case 3:
                tvTitle.setText("宠物售后");
                break;
        }
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        // A fresh Bundle is built for each tab, so no two fragments share one arguments object.
        mFragments = new ArrayList<>();
        for (int type : types) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putInt("orderType", orderType);
            mFragments.add(MerchantReturnOrderFragment.getInstance(bundle));
        }
        // The adapter only hands out the four fragments built above by position. The fragment
        // list, not titleStr, decides how many pages there are.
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
        // Every tab stays alive, so a tab shown again reloads through setUserVisibleHint only.
        viewPage.setOffscreenPageLimit(mFragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count matches the pager's page count, so title index and page index always
                // point at the same tab.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titleStr[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                // A title tap only moves the pager; the highlight and the indicator then follow
                // through the ViewPagerHelper binding.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the selected title's text, not
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        indicatorOrder.setNavigator(commonNavigator);
        // The binding is made after setNavigator, so the pager's scroll and selection events drive
        // the navigator that has just been installed.
        ViewPagerHelper.bind(indicatorOrder, viewPage);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Bound to the back icon through the generated ViewBinding, which calls this method without
     * the view.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
