/*
 * Hosts a three-page saved-items screen: a ViewPager holds one CollectionFragment per type, and a
 * MagicIndicator tab strip both follows and drives the pager. The activity keeps the edit flag and
 * a shared select-all checkbox, and doEdit forwards both to whichever page is current. Delete
 * clicks go to the current page's doDel. Each fragment reports its select-all state back through
 * OnDataChangeListener, so the checkbox follows the page's selection. initData uses the bound
 * pager, indicator and checkbox fields, so view binding must happen before it runs.
 */
package com.ralnezo.ui.my;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lsp.R;
import com.ralnezo.base.BaseFragmentActivity;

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

public class CollectionActivity extends BaseFragmentActivity {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Edit mode flag. Only the title-bar button flips it, and every doEdit call passes it to the
     * current page.
     */
    private boolean isEdit = false;
    /**
     * Tab titles indexed by page position. Their order must match the order in which initData adds
     * fragments to mFragments.
     */
    private String[] strings = {"宠物", "商品", "服务"};
    private List<Fragment> mFragments;

    /**
     * Direct references to the three pages. Edit and delete calls are routed to them by the
     * pager's current index: 0, 1 or 2.
     */
    private CollectionFragment petFragment, goodsFragment, serviceFragment;
    private FragmentPagerAdapter mAdapter;
    @BindView(com.ralnezo.chongdu.R.id.favourite_viewpager)
    ViewPager mViewPager;
    @BindView(com.ralnezo.chongdu.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ralnezo.chongdu.R.id.indicator_collection)
    MagicIndicator indicatorCollection;
    @BindView(com.ralnezo.chongdu.R.id.tv_right)
    TextView tvRight;
    @BindView(com.ralnezo.chongdu.R.id.rl_edit)
    RelativeLayout rlEdit;

    /**
     * One handler for four views, chosen by view id. For the checkbox, CompoundButton toggles its
     * checked state before the click listener runs, so doEdit already sees the new value.
     */
    @OnClick({com.ralnezo.chongdu.R.id.tv_right, com.ralnezo.chongdu.R.id.iv_back, com.ralnezo.chongdu.R.id.tv_del, R.id.checkbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox:
                doEdit();
                break;
            case com.ralnezo.chongdu.R.id.iv_back:
                finish();
                break;
            case com.ralnezo.chongdu.R.id.tv_del:
                // Delete acts only on the visible page, and selections on the other pages are left
                // as they are.
                if (mViewPager.getCurrentItem() == 0) {
                    petFragment.doDel();
                } else if (mViewPager.getCurrentItem() == 1) {
                    goodsFragment.doDel();
                } else if (mViewPager.getCurrentItem() == 2) {
                    serviceFragment.doDel();
                }
                break;
            case com.ralnezo.chongdu.R.id.tv_right:
                // Toggles edit mode, shows or hides the edit bar and swaps the button label. It
                // then pushes the new mode to the current page.
                if (isEdit) {
                    isEdit = false;
                    rlEdit.setVisibility(View.GONE);
                    tvRight.setText("管理");
                } else {
                    isEdit = true;
                    rlEdit.setVisibility(View.VISIBLE);
                    tvRight.setText("完成");
                }
                doEdit();
                break;
        }
    }

    /**
     * Applies the edit flag and the checkbox state to the fragment at the pager's current index,
     * and does nothing for indexes outside 0 to 2. Only one page is updated per call; the other
     * pages catch up through the scroll listener when they become current.
     */
    private void doEdit() {
        if (mViewPager.getCurrentItem() == 0) {
            petFragment.doEdit(isEdit, checkbox.isChecked());
        } else if (mViewPager.getCurrentItem() == 1) {
            goodsFragment.doEdit(isEdit, checkbox.isChecked());
        } else if (mViewPager.getCurrentItem() == 2) {
            serviceFragment.doEdit(isEdit, checkbox.isChecked());
        }
    }

    @Override
    protected int getContentViewId() {
        return com.ralnezo.chongdu.R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");
        tvRight.setText("管理");
        tvRight.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        mFragments = new ArrayList<>();
        petFragment = CollectionFragment.newInstance(1);
        goodsFragment = CollectionFragment.newInstance(2);
        serviceFragment = CollectionFragment.newInstance(3);
        mFragments.add(petFragment);
        mFragments.add(goodsFragment);
        mFragments.add(serviceFragment);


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
        mViewPager.setAdapter(mAdapter);
        // With a limit equal to the page count, none of the three pages falls outside the
        // offscreen range, so pages are not torn down when the user moves two tabs away.
        mViewPager.setOffscreenPageLimit(mFragments.size());


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(1f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard never matters here, because mFragments is filled above before
                // this adapter is attached.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(strings[index]);
                // 30dp of horizontal padding on each side of every title, converted to pixels for
                // this context.
                int padding = UIUtil.dip2px(context, 30);

                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#18BDAD"));
                // Tapping a title moves the pager to that page. The indicator follows through the
                // ViewPagerHelper binding below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width set below instead of sizing
                // it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start edge accelerates and the end edge decelerates, so the line stretches
                // and then catches up while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(com.mobile.auth.R.color.colorAccent));
                return indicator;
            }
        });
        indicatorCollection.setNavigator(commonNavigator);

        // Forwards pager scroll and selection events to the indicator, so the tab highlight moves
        // with swipes.
        ViewPagerHelper.bind(indicatorCollection, mViewPager);

        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // Every scroll-state change reapplies edit mode and the checkbox to the current page,
            // and the call made once scrolling settles sees the new index. Because one checkbox
            // serves all pages, the value left by the previous page is what the next page
            // receives.
            @Override
            public void onPageScrollStateChanged(int state) {
                doEdit();
            }
        });


        // Each page pushes its select-all state into the shared checkbox. setChecked does not fire
        // the click listener, so this does not loop back into doEdit.
        petFragment.setOnDataChangeListener(new CollectionFragment.OnDataChangeListener() {
            @Override
            public void onSelectAll(boolean isAll) {
                checkbox.setChecked(isAll);
            }
        });
        goodsFragment.setOnDataChangeListener(new CollectionFragment.OnDataChangeListener() {
            @Override
            public void onSelectAll(boolean isAll) {
                checkbox.setChecked(isAll);
            }
        });
        serviceFragment.setOnDataChangeListener(new CollectionFragment.OnDataChangeListener() {
            @Override
            public void onSelectAll(boolean isAll) {
                checkbox.setChecked(isAll);
            }
        });
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initEvents() {

    }


}
