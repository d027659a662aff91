/*
 * Shows the user's coupons as three pages in a ViewPager, one per title in strings, with a
 * MagicIndicator tab strip bound to it. initFragment creates one BaseCouponsFragment per title and
 * passes its index as couponType. It then wires a CommonNavigator whose tab views show each title
 * and an optional count. The counts live in total0, total1 and total2; couponsEvent fills them
 * from the JSON extra of a CouponsEvent and makes the navigator rebuild its tabs. The activity
 * registers with EventBus in initView and unregisters in onDestroy, so it receives events only
 * between those two calls.
 */
package com.ralnezo.ui.coupons;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CouponsEvent;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.MyUtil;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券
 */
public class CouponsUserActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    /**
     * Position i holds the fragment created with couponType i, in the same order as strings; both
     * the pager adapter and the navigator adapter read their counts from this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The length of this array sets how many fragments initFragment creates, and index i is paired
     * with total0, total1 or total2 in getTitleView.
     */
    private String[] strings = {"未使用", "已使用", "已过期"};
    private FragmentPagerAdapter mAdapter;
    private CommonNavigator commonNavigator;

    /**
     * Counts shown beside tabs 0, 1 and 2. A value of 0 hides the number, and only couponsEvent
     * changes them after start.
     */
    private int total0 = 0;
    private int total1 = 0;
    private int total2 = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("优惠券");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        initFragment();
    }

    private void initFragment() {
        // Each loop index becomes the fragment's couponType, so the three fragments get 0, 1 and 2
        // in title order.
        for (int i = 0; i < strings.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("couponType", i);
            BaseCouponsFragment baseCouponsFragment = BaseCouponsFragment.getInstance(bundle);
            mFragments.add(baseCouponsFragment);
        }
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
        vp.setAdapter(mAdapter);
        commonNavigator = new CommonNavigator(this);
        // A limit equal to the page count (3) keeps every fragment attached, so switching tabs
        // does not tear a page down and rebuild it.
        vp.setOffscreenPageLimit(mFragments.size());
        commonNavigator.setScrollPivotX(1.0f);
        //自适应大小
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // A fresh layout is inflated on every call, which is how a notifyDataSetChanged
                // from couponsEvent picks up the new totals.
                View mView = LayoutInflater.from(context).inflate(R.layout.item_coupons_customer_tablayout, null);
                TextView tvTitle = mView.findViewById(R.id.tv_title);
                TextView tvNumber = mView.findViewById(R.id.tv_number);
                // Example: total1 = 4 makes tab 1 show "(4)"; total1 = 0 sets the number GONE,
                // although its text is still set to "(0)".
                switch (index) {
                    case 0:
                        if (total0 == 0) {
                            tvNumber.setVisibility(View.GONE);
                        } else {
                            tvNumber.setVisibility(View.VISIBLE);
                        }
                        tvNumber.setText("(" + total0 + ")");
                        break;
                    case 1:
                        if (total1 == 0) {
                            tvNumber.setVisibility(View.GONE);
                        } else {
                            tvNumber.setVisibility(View.VISIBLE);
                        }
                        tvNumber.setText("(" + total1 + ")");
                        break;
                    case 2:
                        if (total2 == 0) {
                            tvNumber.setVisibility(View.GONE);
                        } else {
                            tvNumber.setVisibility(View.VISIBLE);
                        }
                        tvNumber.setText("(" + total2 + ")");
                        break;
                }
                tvTitle.setText(strings[index]);
                commonPagerTitleView.setContentView(mView);
                // Only the selected and deselected states recolour the title and number; onLeave
                // and onEnter do nothing, so the colour switches at once with no gradual change
                // during a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#1BBBAF"));
                        tvNumber.setTextColor(Color.parseColor("#1BBBAF"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#333333"));
                        tvNumber.setTextColor(Color.parseColor("#333333"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                //设置大小
                tvTitle.setTextSize(15);

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index captured here is getTitleView's parameter, not the one passed
                        // to the title-change callbacks above.
                        vp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width set below, whatever the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection callbacks to the indicator, so it must
        // run after setNavigator has given the indicator its navigator.
        ViewPagerHelper.bind(indicator, vp);
        vp.setCurrentItem(0);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImageLoad() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponsEvent(CouponsEvent couponsEvent) {
        // If extra is empty, the totals keep their previous values, but the tabs are still rebuilt
        // below.
        String extra = couponsEvent.getExtra();
        if (MyUtil.checkIsNotNull(extra)) {
            total0 = JsonUtil.getJsonValuesInt(extra, "dsyCount");
            total1 = JsonUtil.getJsonValuesInt(extra, "ysyCount");
            total2 = JsonUtil.getJsonValuesInt(extra, "ygqCount");
        }
        // Rebuilding calls getTitleView again for each tab, which re-reads the totals and resets
        // the tab colours.
        commonNavigator.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no more events reach this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
