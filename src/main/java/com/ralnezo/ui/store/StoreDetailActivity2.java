/*
 * Shows one merchant's store page: it reads a merchant id from the launching intent and asks
 * StorePresenter for the store detail. When the presenter calls showStoreResult2, it fills the
 * header and builds a tabbed ViewPager of store fragments. initMagicIndicator picks the tab set
 * from the entity's type and its comma-separated business type. The same rules decide both the
 * fragment list and the tab titles, so the two must be changed together. The stored entity is what
 * the more and detail buttons pass on, and back navigation runs through myFinish so an ad launch
 * can return to the main screen.
 */
package com.ralnezo.ui.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.StoreBean;
import com.ralnezo.entity.StoreDetailEntity;
import com.ralnezo.mvp.iface.IStoreView;
import com.ralnezo.mvp.presenter.StorePresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.search.product.SearchProductResultActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.utils.push.ServiceHelper;
import com.ralnezo.widget.PopStoreMore;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.TreeMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import qiu.niorgai.StatusBarCompat;

/**
 * 商家
 */
public class StoreDetailActivity2 extends BaseFragmentActivity implements IStoreView {

    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    private StorePresenter storePresenter;
    /**
     * Starts as an empty string but is overwritten in initBundleData by getStringExtra, which
     * yields null when the intent has no "merchantId" extra; the value goes to the presenter, the
     * search screen and every page fragment's Bundle.
     */
    private String merchanId = "";
    @BindView(R.id.img_store_header)
    ImageView imgStoreHeader;
    @BindView(R.id.tv_store_nickname)
    TextView tvStoreNickname;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.indicator)
    MagicIndicator indicatorOrder;
    @BindView(R.id.iv_display)
    ImageView ivDisplay;
    @BindView(R.id.ll_display)
    LinearLayout llDisplay;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    private CommonNavigator commonNavigator;
    /**
     * Labels for the four-tab layout, whose order must match the fragment order All, Pet, Product,
     * Service built in initMagicIndicator; index 0 is also the first label of the two-code layout.
     */
    private String[] titleStr = {"全部", "宠物", "商品", "服务"};
    private String[] titleStr2 = {"全部", "宠物", "商品"};
    private String[] titleStr3 = {"全部", "宠物", "服务"};
    private String[] titleStr4 = {"全部", "商品", "服务"};
    private RLoadingDialog mLoadingDialog;
    private StoreDetailEntity mStoreDetailEntity;
    /**
     * Index of the last selected page, written by the pager listener; initMagicIndicator reopens
     * this page, so if showStoreResult2 runs again the rebuilt tabs keep the user's place.
     */
    private int currentItem = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_store_detail2;
    }

    /**
     * This screen's setup happens in initBundleData and initView, so these hooks stay empty.
     */
    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * isAdType falls back to 0 when the extra is absent; only the value 2 changes what myFinish
     * does.
     */
    @Override
    protected void initBundleData() {
        merchanId = getIntent().getStringExtra("merchantId");
        isAdType = getIntent().getIntExtra("isAdType", 0);
    }

    /**
     * initView relies on merchanId already being set by initBundleData, and it creates
     * mLoadingDialog, which the loading callbacks below need.
     */
    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1BBBAF"));
        mLoadingDialog = new RLoadingDialog(this, false);
        storePresenter = new StorePresenter(this, this);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("merchantId", merchanId);
        // The reply comes back through showStoreResult2; until then the pager has no adapter and
        // the indicator has no navigator.
        storePresenter.getStoreDetail2(this, map);
    }


    /**
     * Part of IStoreView; this screen acts only on showStoreResult2 and the loading and toast
     * callbacks.
     */
    @Override
    public void showResult(int number) {

    }

    @Override
    public void showStoreResult(StoreBean mStoreBean) {

    }

    /**
     * The entity is stored before anything else because initMagicIndicator and the click handlers
     * read mStoreDetailEntity rather than this parameter.
     */
    @Override
    public void showStoreResult2(StoreDetailEntity mStoreDetailEntity) {
        this.mStoreDetailEntity = mStoreDetailEntity;
        tvStoreName.setText(mStoreDetailEntity.getName());
        // Both images load the store icon, with the grey default shown while loading and on error;
        // only the inner avatar also gets MyBitmapTransformation.
        Glide.with(this).load(mStoreDetailEntity.getIcon()).error(R.mipmap.img_default_grey).placeholder(R.mipmap.img_default_grey).into(imgHeader);
        Glide.with(this).load(mStoreDetailEntity.getIcon()).error(R.mipmap.img_default_grey).placeholder(R.mipmap.img_default_grey).transform(new MyBitmapTransformation(this)).into(imgStoreHeader);
        tvStoreNickname.setText(mStoreDetailEntity.getName());
        // When MyUtil.checkIsNotNull rejects the type, "0" is used, which selects the layout
        // driven by the business type; any other accepted value gives a single pet tab.
        String type = mStoreDetailEntity.getType();
        if (MyUtil.checkIsNotNull(type)) {
            initMagicIndicator(type);
        } else {
            initMagicIndicator("0");
        }
    }

    /**
     * Both loading callbacks use the dialog created in initView, so they must not arrive before it
     * has run.
     */
    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String toastMsg) {
        ToastUtils.showToast(this, toastMsg);
    }


    /**
     * One handler for six views wired in the binding class; tv_follow and ll_follow are routed
     * here but do nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_search, R.id.img_more, R.id.ll_store_detail, R.id.tv_follow, R.id.ll_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                myFinish();
                break;
            case R.id.ll_search:
                Intent intentSearch = new Intent(this, SearchProductResultActivity.class);
                intentSearch.putExtra("merchantId", merchanId);
                startActivity(intentSearch);
                break;
            case R.id.img_more:
                // If showStoreResult2 has not run yet, mStoreDetailEntity is still null and is
                // handed to the popup as is; the popup spans the full screen width.
                popStoreMore = new PopStoreMore(this, ScreenUtils.getScreenWidth(this), 400, false, mStoreDetailEntity);
                // The message, service and report entries all make the same
                // UserHelpUtils.callPhone call.
                popStoreMore.setOnItemClickedListener(new PopStoreMore.OnItemClickedListener() {
                    @Override
                    public void onMessageClicked() {
                        UserHelpUtils.callPhone(StoreDetailActivity2.this);

                    }

                    @Override
                    public void onServiceClicked() {
                        UserHelpUtils.callPhone(StoreDetailActivity2.this);
                    }

                    @Override
                    public void onReportClicked() {
                        UserHelpUtils.callPhone(StoreDetailActivity2.this);

                    }
                });
                popStoreMore.showPopupWindow();
                break;
            case R.id.ll_store_detail:
                Intent intent = new Intent(this, StoreInfoDetailActivity.class);
                // The whole entity travels as an intent extra, so StoreDetailEntity has to stay
                // storable in an Intent; it is null if the detail has not loaded.
                intent.putExtra("storeDetailEntity", mStoreDetailEntity);
                startActivity(intent);
                break;
            case R.id.tv_follow:
                break;
            case R.id.ll_follow:
                break;
        }
    }

    private boolean isGrid = true;
    /**
     * Read in initBundleData; only the value 2 is checked, in myFinish.
     */
    private int isAdType = 0;

    /**
     * Builds the page fragments and a matching tab strip. With type "0" and business type "1,3",
     * split gives ["1","3"]: two codes make three pages, All and then one page per code in order
     * (Product, Pet), titled 全部, 商品, 宠物. One code gives only that code's page, with no All tab.
     * Three or more codes, or no business type, give the fixed pages All, Pet, Product, Service.
     * Any type other than "0" gives only the pet page.
     */
    private void initMagicIndicator(String type) {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        if (type.equals("0")) {
            if (null != mStoreDetailEntity && MyUtil.checkIsNotNull(mStoreDetailEntity.getBusinessType())) {
                String businessType = mStoreDetailEntity.getBusinessType();

                String[] types = businessType.split(",");
                if (types.length == 1) {
                    // With adjust mode off, a lone title keeps its own width; the multi-tab
                    // layouts turn it on so their titles share the strip width evenly. A single
                    // code other than 1, 2 or 3 adds no page here, leaving the pager empty.
                    commonNavigator.setAdjustMode(false);
//                    0  平台  1 商品  2 服务  3 宠物
                    if (types[0].equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", merchanId);
                        mFragments.add(StoreProductFragment.getInstance(bundle));
                    } else if (types[0].equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", merchanId);
                        mFragments.add(StoreServiceFragment.getInstance(bundle));
                    } else if (types[0].equals("3")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", merchanId);
                        mFragments.add(StorePetFragment.getInstance(bundle));
                    }
                } else if (types.length == 2) {
                    commonNavigator.setAdjustMode(true);
                    // Step 0 is always the All page; steps 1 and 2 map types[0] and types[1] in
                    // the order the server lists them, so "2,1" gives All, Service, Product.
                    for (int i = 0; i < 3; i++) {
                        if (i == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantId", merchanId);
                            mFragments.add(StoreAllFragment.getInstance(bundle));
                        } else if (i == 1) {
                            if (types[0].equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("merchantId", merchanId);
                                mFragments.add(StoreProductFragment.getInstance(bundle));
                            } else if (types[0].equals("2")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("merchantId", merchanId);
                                mFragments.add(StoreServiceFragment.getInstance(bundle));
                            } else if (types[0].equals("3")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("merchantId", merchanId);
                                mFragments.add(StorePetFragment.getInstance(bundle));
                            }
                        } else if (i == 2) {
                            if (types[1].equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("merchantId", merchanId);
                                mFragments.add(StoreProductFragment.getInstance(bundle));
                            } else if (types[1].equals("2")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("merchantId", merchanId);
                                mFragments.add(StoreServiceFragment.getInstance(bundle));
                            } else if (types[1].equals("3")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("merchantId", merchanId);
                                mFragments.add(StorePetFragment.getInstance(bundle));
                            }
                        }


                    }
                } else {
                    // Three or more codes ignore the code values and show all four pages in the
                    // order used by titleStr.
                    commonNavigator.setAdjustMode(true);
                    for (int i = 0; i < 4; i++) {
                        if (i == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantId", merchanId);
                            mFragments.add(StoreAllFragment.getInstance(bundle));
                        } else if (i == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantId", merchanId);
                            mFragments.add(StorePetFragment.getInstance(bundle));
                        } else if (i == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantId", merchanId);
                            mFragments.add(StoreProductFragment.getInstance(bundle));
                        } else if (i == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantId", merchanId);
                            mFragments.add(StoreServiceFragment.getInstance(bundle));
                        }
                    }
                }
            } else {
                // A missing entity or business type falls back to the same four pages.
                commonNavigator.setAdjustMode(true);
                for (int i = 0; i < 4; i++) {
                    if (i == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", merchanId);
                        mFragments.add(StoreAllFragment.getInstance(bundle));
                    } else if (i == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", merchanId);
                        mFragments.add(StorePetFragment.getInstance(bundle));
                    } else if (i == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", merchanId);
                        mFragments.add(StoreProductFragment.getInstance(bundle));
                    } else if (i == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", merchanId);
                        mFragments.add(StoreServiceFragment.getInstance(bundle));
                    }
                }
            }
        } else {
            commonNavigator.setAdjustMode(false);
            Bundle bundle = new Bundle();
            bundle.putString("merchantId", merchanId);
            mFragments.add(StorePetFragment.getInstance(bundle));
        }
        // mFragments is final so the anonymous adapters can capture it; the pager adapter and the
        // navigator adapter both read its size, which keeps page count and tab count equal.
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
        // Keeping every page alive means switching tabs does not recreate their fragments.
        viewPage.setOffscreenPageLimit(mFragments.size());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_coupons_customer_tablayout, null);
                TextView tvTitle = inflate.findViewById(R.id.tv_title);
                TextView tvNumber = inflate.findViewById(R.id.tv_number);
                // A null business type becomes an empty array so split is never called on null.
                String businessType = mStoreDetailEntity.getBusinessType();
                String[] types = businessType == null ? new String[0] : businessType.split(",");
                if (type.equals("0")) {
                    if (null != mStoreDetailEntity && MyUtil.checkIsNotNull(mStoreDetailEntity.getBusinessType()) ) {
                        if (types.length == 1) {
//                    0  平台  1 商品  2 服务  3 宠物
                            if (types[0].equals("1")) {
                                tvTitle.setText("商品");
                            } else if (types[0].equals("2")) {
                                tvTitle.setText("服务");
                            } else if (types[0].equals("3")) {
                                tvTitle.setText("宠物");
                            }
                        } else if (types.length == 2) {
                            // Index 0 is the All tab and index n maps to types[n - 1]; with "1,3",
                            // index 2 reads types[1] = "3" and shows 宠物.
                            if (index == 0) {
                                tvTitle.setText(titleStr[0]);
                            } else if (types[index - 1].equals("1")) {
                                tvTitle.setText("商品");
                            } else if (types[index - 1].equals("2")) {
                                tvTitle.setText("服务");
                            } else if (types[index - 1].equals("3")) {
                                tvTitle.setText("宠物");
                            }

                        } else {
                            // Three or more codes use the fixed four labels, indexed directly by
                            // tab position.
                            tvTitle.setText(titleStr[index]);
                        }
                    } else {
                        tvTitle.setText(titleStr[index]);
                    }

                } else {
                    tvTitle.setText("宠物");
                }
                commonPagerTitleView.setContentView(inflate);
                // Only full selection changes colour: black for the selected tab and grey #666666
                // for the others.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#000000"));
                        tvNumber.setTextColor(Color.parseColor("#000000"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#666666"));
                        tvNumber.setTextColor(Color.parseColor("#666666"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                tvTitle.setTextSize(15);

                // Tapping a title moves the pager; the ViewPagerHelper binding below carries pager
                // movement back to the indicator.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPage.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 22dp by 4dp rounded bar in the accent colour; MODE_EXACTLY makes it use
                // the set line width instead of the title's width, and the start and end
                // interpolators make its leading edge accelerate and its trailing edge decelerate
                // as it slides.
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorAccent));

                return indicator;
            }
        });

        indicatorOrder.setNavigator(commonNavigator);
        // The binding makes the title strip and bar follow swipes and page selections.
        ViewPagerHelper.bind(indicatorOrder, viewPage);
        // Restores the page chosen before a rebuild; on first build currentItem is 0.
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

    /**
     * The back key goes through myFinish so an ad launch is handled; returning without calling
     * super keeps the default back handling from running as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared by the back arrow and the hardware back key, so both exit the same way.
     */
    public void myFinish() {
        if (isAdType == 2) {
            // Opened from an ad: bring up the main screen if it is not running
            if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();
    }
    /**
     * Holds the latest popup; each tap on more builds a new one.
     */
    private PopStoreMore popStoreMore;
}
