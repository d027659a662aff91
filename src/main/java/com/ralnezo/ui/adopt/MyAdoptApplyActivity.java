/*
 * Hosts a two-tab pager of adoption-application lists and picks the fragment class from the "type"
 * intent extra. initBundleData reads the starting tab, the type and adoptId, and sets the title.
 * initMagicIndicator then builds one fragment per entry of titleStr, puts them in a ViewPager, and
 * binds a MagicIndicator tab strip to that pager. currentItem follows the selected page through a
 * page-change listener. onActivityResult passes every result on to all attached fragments.
 */
package com.ralnezo.ui.adopt;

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

public class MyAdoptApplyActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator_order)
    MagicIndicator indicatorOrder;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Tab labels. Their count fixes how many fragments are built, and the navigator reads its
     * titles from here by position.
     */
    private String[] titleStr = {
            "申请中",
            "已完成"
    };
    /**
     * Index of the visible page. It starts from the "index" extra and is updated each time a page
     * is selected.
     */
    private int currentItem=0;
    private String type;
    private String adoptId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_release_adopt;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        // A missing "index" extra gives tab 0. initMagicIndicator also switches on the type read
        // below.
        currentItem=getIntent().getIntExtra("index",0);
        type=getIntent().getStringExtra("type");
        adoptId=getIntent().getStringExtra("adoptId");
        // Only "1" and "2" set a title; any other value leaves the title unchanged.
        switch (type){
            case "1":
                tvTitle.setText("我的领养");
                break;
            case "2":
                tvTitle.setText("领养申请");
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

    /**
     * Builds the fragments, the pager adapter and the tab navigator, binds them together, then
     * selects the starting tab.
     */
    private void initMagicIndicator() {
        final List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < titleStr.length; i++) {
            Bundle bundle=new Bundle();
            // Each fragment gets its tab index as a string, so tab 0 receives "0" and tab 1
            // receives "1".
            bundle.putString("type",""+i);
            switch (type){
                case "1":
                    mFragments.add(UserAdoptApplyFragment.getInstance(bundle));
                    break;
                case "2":
                    // For type "2", both MerchantAdoptApplyFragment pages get the same adoptId.
                    // For a type other than "1" or "2", no fragment is added and both adapters
                    // report zero pages.
                    bundle.putString("adoptId",adoptId);
                    mFragments.add(MerchantAdoptApplyFragment.getInstance(bundle));
                    break;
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
        // A limit equal to the page count (2 here) keeps every fragment alive rather than
        // rebuilding it after it is swiped away.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode lays the titles out so they share the strip's width evenly.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count mirrors the pager's page count, so a tab index and a page index
                // always refer to the same fragment.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleStr[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                // The normal and selected colours are the same, so only the line indicator shows
                // which tab is active.
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab only moves the pager; the binding below then moves the
                        // indicator to match.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the line is as wide as the title text, 2dp tall with 2dp
                // rounded ends.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(getResources().getColor(R.color.colorAccent));
                return linePagerIndicator;
            }
        });
        indicatorOrder.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swipes and tab
        // taps stay in step.
        ViewPagerHelper.bind(indicatorOrder, viewPage);
        // This is called after binding so the indicator also jumps to the starting tab. ViewPager
        // clamps an out-of-range index, so "index" 5 with two pages shows page 1.
        viewPage.setCurrentItem(currentItem);

        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is tracked; the scroll callbacks are left empty.
                currentItem=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when the fragment manager lists no fragments; otherwise each attached
        // fragment gets the same request code, result code and data.
        if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() <= 0) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Only changes the stored index; it does not move the pager or the indicator.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * The back icon closes the screen without setting a result.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
