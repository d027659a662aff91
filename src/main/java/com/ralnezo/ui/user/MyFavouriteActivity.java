/*
 * Hosts three collection lists in a ViewPager with a tab strip, and runs one edit mode shared
 * across them. initView wires the header toggle and the cancel, delete and select-all controls.
 * initData builds or recovers the three MyCollectionFragment pages, attaches the pager adapter and
 * tab navigator, and registers the page callbacks. The activity holds isEdit and isAll as the
 * single edit state. doEdit pushes that state to whichever page is current, and it runs on every
 * toggle, checkbox tap and pager scroll-state change. Each page reports back through onSelectAll,
 * which updates isAll and the checkbox without calling doEdit again.
 */
package com.ralnezo.ui.user;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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

public class MyFavouriteActivity extends BaseFragmentActivity {
    @BindView(com.ralnezo.chongdu.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.ralnezo.chongdu.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ralnezo.chongdu.R.id.indicator_collection)
    MagicIndicator indicatorCollection;
    @BindView(com.ralnezo.chongdu.R.id.favourite_viewpager)
    ViewPager mViewPager;
    @BindView(com.ralnezo.chongdu.R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(com.ralnezo.chongdu.R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(com.ralnezo.chongdu.R.id.tv_del)
    TextView tvDel;
    @BindView(com.ralnezo.chongdu.R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Pages in tab order. Index 0, 1 and 2 must stay aligned with strings, with the type codes in
     * initData and with the index branches in doEdit and the delete handler.
     */
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;

    /**
     * Tab titles, looked up by page index in getTitleView, so this array needs at least
     * mFragments.size() entries.
     */
    private String[] strings = {"宠物", "商品", "服务"};

    /**
     * The same instances held in mFragments, kept as fields so edit and delete calls can be routed
     * by page index.
     */
    private MyCollectionFragment petFragment;
    private MyCollectionFragment goodsFragment;
    private MyCollectionFragment serviceFragment;

    /**
     * isEdit says whether the selection controls are shown, and isAll whether everything on the
     * current page is selected. doEdit sends both values to the current page.
     */
    private boolean isEdit = false;
    private boolean isAll = false;

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");
        ivBack.setOnClickListener(view -> finish());
        // Flips edit mode, swaps the bottom bar visibility and the header label, then pushes the
        // new state. isAll is not reset here, so entering edit mode again carries the last
        // select-all value.
        tvRight.setOnClickListener(view -> {
            if (isEdit){
                isEdit = false;
                rlEdit.setVisibility(View.GONE);
                tvRight.setText("编辑");
            }else {
                isEdit = true;
                rlEdit.setVisibility(View.VISIBLE);
                tvRight.setText("完成");
            }
            doEdit();
        });

        // Cancel always leaves edit mode. setChecked does not fire the checkbox click listener, so
        // isAll is cleared here as well.
        tvCancel.setOnClickListener(view -> {
            isEdit = false;
            isAll = false;
            checkbox.setChecked(false);
            rlEdit.setVisibility(View.GONE);
            tvRight.setText("编辑");
            doEdit();
        });

        // Delete goes to the page at the current index. An index outside 0 to 2 matches no branch
        // and does nothing.
        tvDel.setOnClickListener(view -> {
            if (mViewPager.getCurrentItem() == 0){
                petFragment.doDel();
            }else if (mViewPager.getCurrentItem() == 1){
                goodsFragment.doDel();
            }else if (mViewPager.getCurrentItem() == 2){
                serviceFragment.doDel();
            }
        });

        // This is a click listener, so it runs only on a user tap. setChecked calls from the
        // fragments' onSelectAll update the box without calling doEdit back.
        checkbox.setOnClickListener(view -> {
            isAll = checkbox.isChecked();
            doEdit();
        });
    }

    @Override
    protected void initData() {
        //初始化fragment
        mFragments = new ArrayList<>();
        // The type code is position plus one: page 0 gets type 1, page 1 type 2, and page 2 type
        // 3.
        petFragment = findOrCreateFragment(0, 1);
        goodsFragment = findOrCreateFragment(1, 2);
        serviceFragment = findOrCreateFragment(2, 3);

        mFragments.add(petFragment);
        mFragments.add(goodsFragment);
        mFragments.add(serviceFragment);

        // FragmentPagerAdapter calls getItem only when no fragment is already attached under its
        // tag. Because findOrCreateFragment reuses restored pages, the three fields refer to the
        // pages actually on screen.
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

        mViewPager.setAdapter(mAdapter);
        // The limit equals the page count (3), so no page is destroyed while the user moves
        // between the three tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(1.0f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(strings[index]);
                // Adds 30dp of horizontal padding on each side of every title.
                int padding = UIUtil.dip2px(context, 30);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#18BDAD"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title pages the ViewPager, and ViewPagerHelper.bind then moves
                        // the indicator to match.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width set below rather than at the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(com.ralnezo.chongdu.R.color.colorAccent));
                return indicator;
            }
        });

        indicatorCollection.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicatorCollection, mViewPager);
        mViewPager.setCurrentItem(0);

        // Only scroll-state changes act. Each state transition resends isEdit and isAll to the
        // current page, so a page reached by swiping or by a tab tap picks up the shared edit
        // mode. The callback fires more than once per page change, so the pages' doEdit must
        // accept repeated calls with the same values.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                doEdit();
            }
        });

        // Each page reports whether its selection is now all or not all. The activity mirrors that
        // into isAll and the checkbox, so the next doEdit or page switch sends the same value. All
        // three listeners are identical.
        petFragment.setOnDataChangeListener(new MyCollectionFragment.OnDataChangeListener() {
            @Override
            public void onSelectAll(boolean isAll) {
                MyFavouriteActivity.this.isAll = isAll;
                checkbox.setChecked(isAll);
            }
        });

        goodsFragment.setOnDataChangeListener(new MyCollectionFragment.OnDataChangeListener() {
            @Override
            public void onSelectAll(boolean isAll) {
                MyFavouriteActivity.this.isAll = isAll;
                checkbox.setChecked(isAll);
            }
        });

        serviceFragment.setOnDataChangeListener(new MyCollectionFragment.OnDataChangeListener() {
            @Override
            public void onSelectAll(boolean isAll) {
                MyFavouriteActivity.this.isAll = isAll;
                checkbox.setChecked(isAll);
            }
        });

    }

    /**
     * Sends the shared state to the current page only. The other pages keep whatever they were
     * last sent until they become current and a toggle or scroll-state change calls this again.
     */
    private void doEdit(){
        if (mViewPager.getCurrentItem() == 0){
            petFragment.doEdit(isEdit, isAll);
        }else if (mViewPager.getCurrentItem() == 1){
            goodsFragment.doEdit(isEdit, isAll);
        }else if (mViewPager.getCurrentItem() == 2){
            serviceFragment.doEdit(isEdit, isAll);
        }
    }

    /**
     * Looks up a page the FragmentManager may have restored after recreation. It uses the tag
     * FragmentPagerAdapter gives its items: the prefix, the pager id and the position, with
     * position serving as item id because getItemId is not overridden. A new instance with the
     * given type is created only when nothing is found or the found fragment is another class.
     * mViewPager must already be bound when this runs.
     */
    private MyCollectionFragment findOrCreateFragment(int position, int type) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewPager.getId() + ":" + position);
        return f instanceof MyCollectionFragment ? (MyCollectionFragment) f : MyCollectionFragment.newInstance(type);
    }
    @Override
    protected void initEvents() {

    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id that MyFavouriteActivity_ViewBinding looks up.
        return com.ralnezo.chongdu.R.layout.activity_favourite;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }
}
