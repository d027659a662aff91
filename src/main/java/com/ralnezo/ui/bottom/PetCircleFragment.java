/*
 * Runs the pet-circle home tab: three child pages in a ViewPager, a MagicIndicator title strip
 * above them and a release button. initData builds the pages and both adapters, then binds the
 * indicator to the pager so swipes move the line and title taps move the pager. After that it
 * opens the middle page. changeTab lets a caller switch pages later, and becoming visible
 * recolours the status bar. The three view fields are filled by the ButterKnife binding, and
 * initData uses them without a null check.
 */
package com.ralnezo.ui.bottom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.circle.CircleFragment;
import com.ralnezo.ui.circle.DynamicFragment;
import com.ralnezo.ui.circle.FollowFragment;
import com.ralnezo.ui.circle.ReleaseQuanziActivity2;
import com.ralnezo.utils.UserHelpUtils;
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

import qiu.niorgai.StatusBarCompat;

/*
首页（宠圈）：关注、发现、圈子三页
 */
public class PetCircleFragment extends LazyBaseFragment {
    @BindView(R.id.indicator_circle)
    MagicIndicator indicatorCircle;
    @BindView(R.id.img_release)
    ImageView imgRelease;
    /**
     * Set by the binding and cleared by unbind, which is why changeTab checks it for null.
     */
    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * Page order: 0 关注 (FollowFragment, whose empty view sends the user to page 1), 1 发现
     * (DynamicFragment, shown first), 2 圈子 (CircleFragment).
     */
    private String[] titleStr = new String[]{"关注", "发现", "圈子"};

    /**
     * The framework needs an empty public constructor to re-create the fragment after process
     * death.
     */
    public PetCircleFragment() {

    }

    @Override
    protected View getContentView() {
        // Inflated without a parent, so this call does not apply the root's layout parameters
        // against a container.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_pet_circle, null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Final because the anonymous adapter reads it. Its order must match titleStr, since title
        // i calls setCurrentItem(i).
        final List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new FollowFragment());
        mFragments.add(new DynamicFragment());
        mFragments.add(new CircleFragment());
        // Uses the child fragment manager so the pages belong to this fragment. getItem hands back
        // the instances already in the list rather than new ones.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
        // Every page stays attached. The follow and circle pages load on their first visible
        // hint, which needs their views, so the first page shown is the discover page that loads
        // in initData.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three titles across the strip's width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from titleStr while the page count comes from mFragments.
                // Both are 3, and a longer titleStr would give a title with no page.
                return titleStr.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title recolours between the normal and selected colours as the pager
                // scrolls. The final index is captured so a tap moves to that same page.
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titleStr[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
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
                // MODE_EXACTLY draws a fixed 20dp line rather than one as wide as the title. All
                // three sizes are converted from dp to pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                // The two interpolators move the line's start and end edges at different rates
                // while a page scrolls.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // getResources needs the fragment to be attached when the navigator asks for the
                // indicator.
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        indicatorCircle.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator; without it the line
        // and title colours would not follow swipes.
        ViewPagerHelper.bind(indicatorCircle, viewPage);
        // The adapter is already set, so index 1 exists and the discover page is the first one
        // shown.
        viewPage.setCurrentItem(1);
    }

    /**
     * Shows page index (0 关注, 1 发现, 2 圈子).
     */
    public void changeTab(int index) {
        // While the view is not bound the request is dropped, not remembered for later.
        if (viewPage != null) {
            viewPage.setCurrentItem(index);
        }
    }

    @OnClick(R.id.img_release)
    public void onViewClicked(View view) {
        // When checkLogin returns false nothing opens. Otherwise the release screen gets the
        // string extra "type" = "0".
        if (UserHelpUtils.checkLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), ReleaseQuanziActivity2.class);
            intent.putExtra("type", "0");
            startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the fragment is attached, so the status bar is only
        // changed once an activity exists.
        if (isVisibleToUser && getActivity() != null) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
            setImmersiveStatusBar(true);
        }
    }
}
