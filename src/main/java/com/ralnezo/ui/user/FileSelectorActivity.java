/*
 * A tabbed picker with a photo page always present and a video page only when the intent allows
 * it. The pages sit in a CustomViewPager under a MagicIndicator title bar. initBundleData reads
 * the intent extras, and initView builds the pages from them, so it must run after. The title
 * adapter looks up strings by page index, so strings and mFragments must hold one entry per page.
 */
package com.ralnezo.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.CustomViewPager;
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

//文件选择器
public class FileSelectorActivity extends BaseFragmentActivity {

    @BindView(R.id.vp_file)
    CustomViewPager vpFile;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    /**
     * Titles by page index: 0 for photos and 1 for video. The array is cut to one entry when video
     * is off.
     */
    private String[] strings = new String[]{"照片", "视频"};
    /**
     * The default when the intent has no selectMax extra. It is handed to the photo page as
     * maxNum.
     */
    private int selectMax = 6;
    private boolean canVideo = false;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_file_selector;
    }

    @Override
    protected void initBundleData() {
        // For example, an intent with neither extra gives 6 and false, so only the photo page is
        // shown.
        selectMax = getIntent().getIntExtra("selectMax", 6);
        canVideo = getIntent().getBooleanExtra("canVideo", false);
    }

    @Override
    protected void initView() {
        mFragments = new ArrayList<>();

        ImageSelectorFragment imageSelectorFragment = new ImageSelectorFragment();
        // maxNum is set on the fragment before the pager adds it.
        imageSelectorFragment.maxNum = selectMax;
        mFragments.add(imageSelectorFragment);
        if (canVideo) {
            mFragments.add(new VideoSelectorFragment());
        } else {
            // Keeps strings in step with mFragments: one page, one title.
            strings = new String[]{"照片"};
        }

        // Pages come straight from mFragments, so the pager and the title bar count the same list.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        vpFile.setAdapter(mAdapter);
        // With at most two pages, a limit of 1 keeps the other page alive while either one is
        // shown.
        vpFile.setOffscreenPageLimit(1);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the same list as the pager, so tabs and pages stay equal in number.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The view is held as a SimplePagerTitleView, so the cast below is needed for
                // setMPadding. The 20 dp padding is converted to pixels.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                ((ScaleTransitionPagerTitleView) simplePagerTitleView).setMPadding(UIUtil.dip2px(context, 20));
                simplePagerTitleView.setText(strings[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title switches the pager, and ViewPagerHelper.bind below then
                        // moves the indicator.
                        vpFile.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22 dp width set below rather than at
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start end accelerates and the other end decelerates, so the line stretches
                // and then shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // From here on, the pager's scroll and selection events drive the indicator.
        ViewPagerHelper.bind(indicator, vpFile);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImageLoad() {

    }

}
