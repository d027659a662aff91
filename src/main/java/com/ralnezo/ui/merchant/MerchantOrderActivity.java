/*
 * Shows a merchant's orders as swipeable tabs, one list page per order status, for one of three
 * order kinds chosen by the launching intent. initBundleData reads the kind and the starting tab.
 * initMagicIndicator then builds the pages and a MagicIndicator title strip with a line indicator,
 * binds the strip to the ViewPager and jumps to the starting tab. mOrderType decides the page
 * count, the fragment class and the title array, so those three must stay the same length.
 * Activity results are passed on to every hosted fragment.
 */
package com.ralnezo.ui.merchant;

import android.content.Context;
import android.content.Intent;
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
import com.ralnezo.utils.LogUtils;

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
 * @Description：商户订单
 */
public class MerchantOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator_order)
    MagicIndicator indicatorOrder;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Each title array's length must equal the number of pages built for its kind (pet 5, product
     * 5, service 4), or getTitleView would index past its end.
     */
    private String[] titleStrPet = new String[]{"全部", "待付款", "待发货/自提", "配送中", "待评价"};
    private String[] titleStrProduct = new String[]{"全部", "待付款", "待发货", "配送中", "待评价"};
    private String[] titleStrService = new String[]{"全部", "待付款", "待使用", "待评价"};
    private List<Fragment> mFragments;
    /**
     * Order kind: 1 is product, 2 is service and 3 is pet, as used by both the title switch and
     * the page building.
     */
    private int mOrderType = 1;
    /**
     * Selected tab index. It is seeded from the intent and then updated on every page change.
     */
    private int currentItem = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_merchant_order;
    }

    @Override
    protected void initBundleData() {
        // Both extras have defaults, so an intent without extras opens product orders on the first
        // tab. tvTitle must already be bound here, because it is written below.
        currentItem = getIntent().getIntExtra("index", 0);
        mOrderType = getIntent().getIntExtra("mOrderType", 1);
        // A kind outside 1 to 3 leaves the title unchanged and later produces no pages at all.
        switch (mOrderType) {
            case 1:
                tvTitle.setText("商品订单");
                break;
            case 2:
                tvTitle.setText("服务订单");
                break;
            case 3:
                tvTitle.setText("宠物订单");
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initMagicIndicator();

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * Reads mOrderType, so the pages only match the intent if initBundleData has run first.
     * Otherwise the default kind 1 is built.
     */
    private void initMagicIndicator() {

        // Each page gets its own Bundle with a status code. For products and pets, tab i maps to
        // status i - 1, so tab 0 gets -1 and tab 4 gets 3.
        mFragments = new ArrayList<>();
        if (mOrderType == 1) {
            for (int i = 0; i < 5; i++) {
                Bundle bundle = new Bundle();
                switch (i){
                    case 0:
                        bundle.putInt("status", -1);
                        break;
                    case 1:
                        bundle.putInt("status", 0);
                        break;
                    case 2:
                        bundle.putInt("status", 1);
                        break;
                    case 3:
                        bundle.putInt("status", 2);
                        break;
                    case 4:
                        bundle.putInt("status", 3);
                        break;
                }
                MerchantProductOrderFragment merchantProductOrderFragment = MerchantProductOrderFragment.getInstance(bundle);
                mFragments.add(merchantProductOrderFragment);
            }
            LogUtils.d("yang", "商品");
        } else if (mOrderType == 2) {
            // Service orders have four tabs and skip status 2. Tab 3 maps to status 3, matching
            // the last tab of the other kinds.
            for (int i = 0; i < 4; i++) {
                Bundle bundle = new Bundle();
                switch (i){
                    case 0:
                        bundle.putInt("status", -1);
                        break;
                    case 1:
                        bundle.putInt("status", 0);
                        break;
                    case 2:
                        bundle.putInt("status", 1);
                        break;
                    case 3:
                        bundle.putInt("status", 3);
                        break;
                }
                MerchantServiceOrderFragment merchantServiceOrderFragment = MerchantServiceOrderFragment.getInstance(bundle);
                mFragments.add(merchantServiceOrderFragment);
            }
            LogUtils.d("yang", "服务");
        } else if (mOrderType == 3) {
            for (int i = 0; i < 5; i++) {
                Bundle bundle = new Bundle();
                switch (i){
                    case 0:
                        bundle.putInt("status", -1);
                        break;
                    case 1:
                        bundle.putInt("status", 0);
                        break;
                    case 2:
                        bundle.putInt("status", 1);
                        break;
                    case 3:
                        bundle.putInt("status", 2);
                        break;
                    case 4:
                        bundle.putInt("status", 3);
                        break;
                }
                MerchantPetOrderFragment merchantPetOrderFragment = MerchantPetOrderFragment.getInstance(bundle);
                mFragments.add(merchantPetOrderFragment);
            }
            LogUtils.d("yang", "宠物");
        }

        // The adapter returns the prebuilt fragments by position, so the pager never creates pages
        // itself.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(fragmentPagerAdapter);
        // Keeps every tab alive offscreen, so switching tabs does not tear down and rebuild any
        // list.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Title lookup uses the same kind-to-array mapping as the page building above. The
                // array for a kind must therefore be at least as long as that kind's page count.
                if (mOrderType == 1) {
                    simplePagerTitleView.setText(titleStrProduct[index]);
                } else if (mOrderType == 3) {
                    simplePagerTitleView.setText(titleStrPet[index]);
                } else if (mOrderType == 2) {
                    simplePagerTitleView.setText(titleStrService[index]);
                }
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                // Normal and selected colors are the same, so only the line indicator marks the
                // selected tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. The indicator follows through the
                        // binding below.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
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
        // Forwards pager scroll and selection events to the strip, so its indicator tracks swipes
        // as well as taps.
        ViewPagerHelper.bind(indicatorOrder, viewPage);
        // Jumps to the tab from the intent. ViewPager clamps an out-of-range index to the nearest
        // existing page.
        viewPage.setCurrentItem(currentItem);
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentItem in step with both swipes and title taps.
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Runs when the back icon is clicked, through the generated binding.
        finish();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Only changes the stored index; it does not move the pager.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to each fragment the manager holds, so the fragment that started
        // another activity sees its result. When there are no fragments, nothing is forwarded.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }
}
