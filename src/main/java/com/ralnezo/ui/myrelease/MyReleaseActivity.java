/*
 * Hosts four status tabs for the user's released goods, services or pets in a ViewPager with a
 * MagicIndicator tab bar, plus one search box shared by all tabs. The intent gives the starting
 * tab ("index"), the kind of item ("orderType", which picks the fragment class and the search
 * hint) and whether promotion is shown. Each tab gets its fragment a Bundle with a status type,
 * and the fragments call getCurrentItem during initData to decide whether to fetch at once. A
 * search is sent as a MyReleaseEvent on EventBus, so every live tab fragment reloads with the same
 * text. Activity results are passed on to the attached fragments.
 */
package com.ralnezo.ui.myrelease;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleaseEvent;
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PxUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class MyReleaseActivity extends BaseFragmentActivity {

    @BindView(R.id.indicator_order)
    MagicIndicator indicatorOrder;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.search_et)
    EditText searchEt;
    /**
     * Tab titles by pager index. The fragment at the same index gets the status type set in
     * initMagicIndicator: "3", "4", "1" and "2" in order.
     */
    private String[] titleStr = new String[]{"审核中", "审核失败", "已上架", "已下架"};
    /**
     * Selected tab index. It starts from the "index" extra (default 0), is moved by
     * onPageSelected, and is read by the fragments in initData.
     */
    private int currentItem = 0;
    /**
     * "1", "2" and "3" pick the product, service and pet fragments and the matching search hint.
     */
    private String orderType;
    private boolean isShowExtension;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_release_order2;
    }

    @Override
    protected void initBundleData() {
        currentItem = getIntent().getIntExtra("index", 0);
        orderType = getIntent().getStringExtra("orderType");
        isShowExtension = getIntent().getBooleanExtra("isShowExtension", false);
        switch (orderType) {
            case "1":
                searchEt.setHint("搜索发布的商品");
                break;
            case "2":
                searchEt.setHint("搜索发布的服务");
                break;
            case "3":
                searchEt.setHint("搜索发布的宠物");
                break;
            default:
                break;
        }

        // Input goes through MyInputFilter and is then capped at 20 characters.
        searchEt.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(20)});
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Empty text shows a toast and consumes any editor action. Non-empty text posts a
                // search only for IME_ACTION_SEARCH, and other actions return false so the default
                // handling runs.
                String inputScheme = searchEt.getText().toString();
                if (!MyUtil.checkIsNotNull(inputScheme)) {
                    ToastUtils.showToast(MyReleaseActivity.this, "请输入搜索内容");
                    return true;
                }

                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    PxUtils.hideSoftKeyBoard(MyReleaseActivity.this, searchEt);
                    EventBus.getDefault().post(new MyReleaseEvent(inputScheme));
                    return true;
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the box becomes empty, for example after the last character is deleted, an
                // empty event is posted so every tab drops its search filter and reloads
                // unfiltered.
                if (!MyUtil.checkIsNotNull(editable.toString())) {
                    EventBus.getDefault().post(new MyReleaseEvent(""));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        // Builds one fragment per tab. For example, index 2 gets type "1" and index 3 gets type
        // "2", matching titleStr.
        for (int i = 0; i < 4; i++) {
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    bundle.putString("type", "3");
                    break;
                case 1:
                    bundle.putString("type", "4");
                    break;
                case 2:
                    bundle.putString("type", "1");
                    break;
                case 3:
                    bundle.putString("type", "2");
                    break;
                default:
                    break;
            }
            bundle.putBoolean("isShowExtension", isShowExtension);
            // An orderType outside "1" to "3" adds no fragment, so the pager and tab bar stay
            // empty.
            switch (orderType) {
                case "1":
                    mFragments.add(MyProductReleaseFragment.getInstance(bundle));
                    break;
                case "2":
                    mFragments.add(MyServiceReleaseFragment.getInstance(bundle));
                    break;
                case "3":
                    mFragments.add(MyPetReleaseFragment.getInstance(bundle));
                    break;
                default:
                    break;
            }
        }
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        viewPage.setAdapter(fragmentPagerAdapter);
        // Keeping as many pages offscreen as there are tabs keeps all of them alive. Each tab
        // keeps its loaded list, and each can receive search events.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The index is in range because the title count equals the fragment count, which
                // is at most four.
                simplePagerTitleView.setText(titleStr[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                int padding = UIUtil.dip2px(context, 15);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // Normal and selected colors are the same, so only the underline marks the
                // selected tab.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setColors(getResources().getColor(com.mobile.auth.R.color.colorAccent));
                return linePagerIndicator;
            }
        });
        indicatorOrder.setNavigator(commonNavigator);
        // Links tab highlighting and the underline to the pager's scrolling and selection.
        ViewPagerHelper.bind(indicatorOrder, viewPage);
        // Set before the listener is attached, so onPageSelected does not fire for it. currentItem
        // already holds this index.
        viewPage.setCurrentItem(currentItem);
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentItem = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            // Passes the result on to each fragment the manager holds, with the same request code.
            // Each fragment checks the codes itself.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Same checks and posting as the keyboard search action.
            case R.id.tv_right:
                String inputScheme = searchEt.getText().toString();
                if (!MyUtil.checkIsNotNull(inputScheme)) {
                    ToastUtils.showToast(MyReleaseActivity.this, "请输入搜索内容");
                    return;
                }
                PxUtils.hideSoftKeyBoard(MyReleaseActivity.this, searchEt);
                EventBus.getDefault().post(new MyReleaseEvent(inputScheme));
                break;
        }
    }

    /**
     * Read by the tab fragments in initData to decide whether to fetch at once.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Only stores the value. It does not move the ViewPager.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }
}
