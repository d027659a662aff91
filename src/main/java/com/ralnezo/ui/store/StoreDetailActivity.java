/*
 * Shows one merchant's detail page. The merchant id comes from the launching intent, initView asks
 * StorePresenter for the detail, and the showStoreResult2 callback fills the header, hours,
 * distance and type badges, then builds the tabbed page list. Which tabs appear depends on the
 * merchant type and its comma-separated business type. The address and phone actions read the
 * loaded merchant, so they do nothing until the detail has arrived. Leaving by the back button or
 * the back key goes through myFinish, which can reopen the main screen first.
 */
package com.ralnezo.ui.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.StoreBean;
import com.ralnezo.entity.StoreDetailEntity;
import com.ralnezo.entity.StoreListGridEvent;
import com.ralnezo.mvp.iface.IStoreView;
import com.ralnezo.mvp.presenter.StorePresenter;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.search.product.SearchProductResultActivity;
import com.ralnezo.utils.GetDistanceUtils;
import com.ralnezo.utils.MapNaviUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.push.ServiceHelper;
import com.ralnezo.widget.PopCall;
import com.ralnezo.widget.PopStoreMore;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IStoreView so the presenter can report loading, toasts and results back to this
 * screen. Of the result callbacks, only showStoreResult2 does any work here.
 */
public class StoreDetailActivity extends BaseFragmentActivity implements IStoreView {

    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.indicator)
    MagicIndicator indicatorOrder;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_product)
    SuperTextView tvProduct;
    @BindView(R.id.tv_service)
    SuperTextView tvService;
    @BindView(R.id.tv_pet)
    SuperTextView tvPet;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    //商家资质证明
    @BindView(R.id.tv_shop_type)
    SuperTextView tvShopType;
    /**
     * Rebuilt on every tap of the more button, so it always holds the merchant as it was at that
     * moment.
     */
    private PopStoreMore popStoreMore;
    private StorePresenter storePresenter;
    /**
     * Stays null until showStoreResult2 runs. Every click handler that reads it checks for null
     * first or passes it on as it is.
     */
    private StoreDetailEntity merchant;
    /**
     * Created in initView before the request is sent, so showLoading and closeLoading always find
     * it set.
     */
    private RLoadingDialog mLoadingDialog;
    /**
     * Overwritten by initBundleData with the intent extra, which is null when the launcher sent no
     * merchantId. It is passed unchanged to every page fragment and to the search and
     * qualification screens.
     */
    private String merchanId = "";

    @BindView(R.id.ll_display)
    LinearLayout llDisplay;
    @BindView(R.id.iv_display)
    ImageView ivDisplay;
    //是否默认使用网格布局
    private boolean isGrid = true;
    /**
     * Tab titles for the full four-page layout, in the order the pages are added: all, pet,
     * product, service. The two- and three-entry arrays below are used only for the first (all)
     * tab when the business type has two values.
     */
    private String[] titleStr = new String[]{"全部", "宠物", "商品", "服务"};
    private String[] titleStr2 = new String[]{"全部", "宠物", "商品"};
    private String[] titleStr3 = new String[]{"全部", "宠物", "服务"};
    private String[] titleStr4 = new String[]{"全部", "商品", "服务"};

    /**
     * Shows the merchant kind (shop or private breeder) and is set only when the detail carries a
     * non-empty type.
     */
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    //是否是广告进来，关闭时若主页不存在则跳转到主页
    private int isAdType = 0;

    @Override
    protected void initBundleData() {
        // Read once before the view is built. All later requests and screen launches reuse this
        // value.
        merchanId = getIntent().getStringExtra("merchantId");
        // Defaults to 0 when the extra is missing. Only the value 2 changes how myFinish behaves.
        isAdType = getIntent().getIntExtra("isAdType", 0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * Index of the selected page. It is kept up to date by the pager listener and reapplied after
     * initMagicIndicator rebuilds the pager.
     */
    private int currentItem = 0;

    @Override
    protected void initView() {
        // The second argument is passed as false, and the dialog is shown and dismissed only
        // through showLoading and closeLoading.
        mLoadingDialog = new RLoadingDialog(this, false);
        storePresenter = new StorePresenter(this, this);
        // The request carries only the merchant id, under the same key the other screens use.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("merchantId", merchanId);
        // The result comes back through showStoreResult2, which fills the page and builds the
        // tabs.
        storePresenter.getStoreDetail2(this, map);
    }

    @Override
    public void showStoreResult2(StoreDetailEntity data) {
        // Stored before anything else, because initMagicIndicator and the tab title adapter read
        // the business type from this field rather than from the parameter.
        merchant = data;
        tvName.setText(data.getName());
        // Both times are epoch-style numeric strings parsed as long and formatted by TimeUtils. If
        // either one is empty, the opening-hours text keeps its layout default.
        if (MyUtil.checkIsNotNull(data.getBeginTime()) && MyUtil.checkIsNotNull(data.getEndTime())) {
            String beginTimeStr = TimeUtils.formatTimeDifference5(Long.parseLong(data.getBeginTime()));
            String endTimeStr = TimeUtils.formatTimeDifference5(Long.parseLong(data.getEndTime()));
            tvOpenTime.setText("营业时间 " + beginTimeStr + "-" + endTimeStr);
        }
        Glide.with(this).load(data.getIcon())
                .error(R.mipmap.img_default_grey)
                .placeholder(R.mipmap.img_default_grey)
                .into(imgHeader);
        tvLocation.setText(data.getAddress());
        String lat = data.getLatitude();
        String lng = data.getLongitude();
        // The user's position comes from values stored in Hawk, with "0.00" used when nothing is
        // stored. Longitude comes before latitude for both points, matching the argument order of
        // getDistance.
        String distance = GetDistanceUtils.getInstance().getDistance(Hawk.get("longitude", "0.00"), Hawk.get("latitude", "0.00"), lng, lat);
        tvDistance.setText("距您:" + distance);
        //1商品,2服务，3宠物,1,2（商品服务）,1,3（商品宠物）,2,3（服务宠物）,1,2,3（都有了）,bussiness_type可以为空
        String type = data.getBusinessType();
        // The checks are plain substring tests on the raw string. For example, "1,3" shows the
        // product and pet badges and hides the service badge. When the string is empty, no badge
        // visibility is changed.
        if (MyUtil.checkIsNotNull(type)) {
            if (type.contains("1")) {
                tvProduct.setVisibility(View.VISIBLE);
            } else {
                tvProduct.setVisibility(View.GONE);
            }
            if (type.contains("2")) {
                tvService.setVisibility(View.VISIBLE);
            } else {
                tvService.setVisibility(View.GONE);
            }
            if (type.contains("3")) {
                tvPet.setVisibility(View.VISIBLE);
            } else {
                tvPet.setVisibility(View.GONE);
            }
        }
        //商家类型0:宠物店，1:私舍
        String bType = data.getType();
        // The tab layout is built only after merchant has been set above. A missing type is
        // treated as a pet shop ("0"), but then neither label text is changed.
        if (MyUtil.checkIsNotNull(bType)) {
            //动态初始化tab标题
            initMagicIndicator(bType);
            if (bType.equals("0")) {
                tvShopType.setText("商家资质");
                tvStoreType.setText("宠物店");
            } else {
                tvShopType.setText("私舍证明");
                tvStoreType.setText("私舍");
            }
        } else {
            // With no merchant type, the pet-shop tab rules apply, so the business type still
            // decides which pages are shown.
            initMagicIndicator("0");
        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showStoreResult(StoreBean data) {

    }

    @Override
    public void showResult(int type) {

    }

    @OnClick({R.id.img_search, R.id.iv_back, R.id.tv_search, R.id.img_phone,
            R.id.tv_shop_type, R.id.ll_display, R.id.tv_location})
    public void onClick(View view) {
        // Each case looks at the id of the tapped view. Ids not listed in @OnClick fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.tv_location:
                // This tap does nothing until the detail has loaded.
                if (merchant == null) {
                    return;
                }
                // The coordinates are parsed as doubles only once both are non-empty. The first
                // installed map app found is given the merchant's position and name, with zeros
                // and null for the start point; if neither app is installed, a toast is shown.
                if (!TextUtils.isEmpty(merchant.getLatitude()) && !TextUtils.isEmpty(merchant.getLongitude())) {
                    //打开高德地图路线导航
                    if (MapNaviUtils.isGdMapInstalled()) {
                        MapNaviUtils.openGaoDeNavi(StoreDetailActivity.this,
                                0,
                                0,
                                null,
                                Double.parseDouble(merchant.getLatitude()),
                                Double.parseDouble(merchant.getLongitude()),
                                merchant.getName());
                    } else if (MapNaviUtils.isBaiduMapInstalled()) {
                        MapNaviUtils.openBaiDuNavi(StoreDetailActivity.this, 0,
                                0,
                                null,
                                Double.parseDouble(merchant.getLatitude()),
                                Double.parseDouble(merchant.getLongitude()),
                                merchant.getName());
                    } else {
                        ToastUtils.showToast(StoreDetailActivity.this, "你未安装高德地图或者百度地图");
                    }
                } else {
                    ToastUtils.showToast(StoreDetailActivity.this, "获取地址失败");
                }
                break;
            case R.id.ll_display:
                // Flips between grid and list mode and swaps the icon so that it shows the other
                // mode.
                if (isGrid) {
                    isGrid = false;
                    ivDisplay.setImageResource(R.mipmap.list);
                } else {
                    isGrid = true;
                    ivDisplay.setImageResource(R.mipmap.grid);
                }
                // Page fragments are not called directly. The new mode is posted on the default
                // EventBus for any subscriber that listens for StoreListGridEvent.
                EventBus.getDefault().post(new StoreListGridEvent(isGrid));
                break;
            case R.id.img_phone:
                //打电话
                if (merchant == null) {
                    return;
                }
                // A loaded merchant with an empty phone field gets a toast and no permission
                // request.
                if (!MyUtil.checkIsNotNull(merchant.getTel())) {
                    ToastUtils.showToast(this, "暂无联系方式");
                    return;
                }
                // The call popup is created only after the CALL_PHONE permission has been granted.
                // The number is turned into a tel: URI before it is handed to PopCall.
                XXPermissions.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                PopCall popCall = new PopCall(StoreDetailActivity.this,
                                        "tel:" + merchant.getTel(), "是否确定联系商家?");
                                popCall.showPopupWindow();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When the denial is permanent, the app's system permission
                                // settings are opened after the toast, because asking again would
                                // not show the dialog.
                                if (never) {
                                    ToastUtils.showToast(StoreDetailActivity.this, "被永久拒绝授权，请手动授予打电话权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(StoreDetailActivity.this);
                                } else {
                                    ToastUtils.showToast(StoreDetailActivity.this, "获取打电话权限失败");
                                }
                            }
                        });
                break;
            case R.id.tv_search:
                // Product search is limited to this merchant by passing the same id that the tabs
                // use.
                Intent intent = new Intent(this, SearchProductResultActivity.class);
                intent.putExtra("merchantId", merchanId);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_search:
                //弹出更多菜单
                int height = 400;
                // The popup is as wide as the screen and 400 tall, and it receives merchant, which
                // is still null if the detail has not loaded yet.
                popStoreMore = new PopStoreMore(this, ScreenUtils.getScreenWidth(this), height, false, merchant);
                // All three menu entries lead to the same UserHelpUtils.callPhone action.
                popStoreMore.setOnItemClickedListener(new PopStoreMore.OnItemClickedListener() {
                    @Override
                    public void onMessageClicked() {
                        UserHelpUtils.callPhone(StoreDetailActivity.this);

                    }

                    @Override
                    public void onServiceClicked() {
                        UserHelpUtils.callPhone(StoreDetailActivity.this);
                    }

                    @Override
                    public void onReportClicked() {
                        UserHelpUtils.callPhone(StoreDetailActivity.this);

                    }
                });
                popStoreMore.showPopupWindow();
                break;
            //商家资质
            case R.id.tv_shop_type:
                // Opens the qualification screen for this merchant. The label on this view was set
                // to either the shop or the private-breeder wording in showStoreResult2.
                Intent intent2 = new Intent(this, StoreAuthInfoActivity.class);
                intent2.putExtra("merchantId", merchanId);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Replaced with a new navigator on each call to initMagicIndicator.
     */
    private CommonNavigator commonNavigator;

    /**
     * Builds the list of page fragments and a matching title adapter from bType and merchant's
     * business type, then binds both to the pager. Every fragment receives merchanId in its own
     * Bundle. Adjust mode is off for a single page and on for several, so that several tabs share
     * the width equally.
     */
    private void initMagicIndicator(String bType) {
        commonNavigator = new CommonNavigator(this);
        // Keeps the selected tab at 65% of the width when the title strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        // Only type "0" looks at the business type. Any other type gets the single pet page in the
        // final else.
        if (bType.equals("0")) {//宠物店
            if (merchant != null && MyUtil.checkIsNotNull(merchant.getBusinessType())) {
                String type = merchant.getBusinessType();
                String[] typeArray = type.split(",");
                // One value gives one page. If the value is not 1, 2 or 3, no page is added and
                // the pager is left empty.
                if (typeArray.length == 1) {
                    commonNavigator.setAdjustMode(false);
                    if (typeArray[0].equals("1")) {
                        //商品
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantId", merchanId);
                        StoreProductFragment storeProductFragment = StoreProductFragment.getInstance(bundle);
                        mFragments.add(storeProductFragment);
                    } else if (typeArray[0].equals("2")) {
                        //服务
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("merchantId", merchanId);
                        StoreServiceFragment storeServiceFragment = StoreServiceFragment.getInstance(bundle2);
                        mFragments.add(storeServiceFragment);
                    } else if (typeArray[0].equals("3")) {
                        //宠物
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("merchantId", merchanId);
                        StorePetFragment storePetFragment = StorePetFragment.getInstance(bundle2);
                        mFragments.add(storePetFragment);
                    }
                } else if (typeArray.length == 2) {
                    commonNavigator.setAdjustMode(true);
                    // Two values give three pages: an all page, then one page for each value in
                    // the order it is written. For example, "2,3" gives all, service and pet, and
                    // "3,1" gives all, pet and product.
                    for (int i = 0; i < 3; i++) {
                        switch (i) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putString("merchantId", merchanId);
                                StoreAllFragment storeAllFragment = StoreAllFragment.getInstance(bundle);
                                mFragments.add(storeAllFragment);
                                break;
                            case 1:
                                if (typeArray[0].equals("1")) {
                                    //商品
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("merchantId", merchanId);
                                    StoreProductFragment storeProductFragment = StoreProductFragment.getInstance(bundle2);
                                    mFragments.add(storeProductFragment);
                                } else if (typeArray[0].equals("2")) {
                                    //服务
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("merchantId", merchanId);
                                    StoreServiceFragment storeServiceFragment = StoreServiceFragment.getInstance(bundle2);
                                    mFragments.add(storeServiceFragment);
                                } else if (typeArray[0].equals("3")) {
                                    //宠物
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("merchantId", merchanId);
                                    StorePetFragment storePetFragment = StorePetFragment.getInstance(bundle2);
                                    mFragments.add(storePetFragment);
                                }
                                break;
                            case 2:
                                if (typeArray[1].equals("1")) {
                                    //商品
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("merchantId", merchanId);
                                    StoreProductFragment storeProductFragment = StoreProductFragment.getInstance(bundle2);
                                    mFragments.add(storeProductFragment);
                                } else if (typeArray[1].equals("2")) {
                                    //服务
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("merchantId", merchanId);
                                    StoreServiceFragment storeServiceFragment = StoreServiceFragment.getInstance(bundle2);
                                    mFragments.add(storeServiceFragment);
                                } else if (typeArray[1].equals("3")) {
                                    //宠物
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("merchantId", merchanId);
                                    StorePetFragment storePetFragment = StorePetFragment.getInstance(bundle2);
                                    mFragments.add(storePetFragment);
                                }
                                break;
                        }
                    }
                } else {
                    // Three or more values always give the fixed four pages (all, pet, product,
                    // service), whatever the values are.
                    commonNavigator.setAdjustMode(true);
                    for (int i = 0; i < 4; i++) {
                        switch (i) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putString("merchantId", merchanId);
                                StoreAllFragment storeAllFragment = StoreAllFragment.getInstance(bundle);
                                mFragments.add(storeAllFragment);
                                break;
                            case 1:
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("merchantId", merchanId);
                                StorePetFragment productFragment = StorePetFragment.getInstance(bundle2);
                                mFragments.add(productFragment);
                                break;
                            case 2:
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("merchantId", merchanId);
                                StoreProductFragment productFragment2 = StoreProductFragment.getInstance(bundle3);
                                mFragments.add(productFragment2);
                                break;
                            case 3:
                                Bundle bundle4 = new Bundle();
                                bundle4.putString("merchantId", merchanId);
                                StoreServiceFragment serviceFragment = StoreServiceFragment.getInstance(bundle4);
                                mFragments.add(serviceFragment);
                                break;
                        }
                    }
                }
            } else {
                // An empty or missing business type also gives the fixed four-page layout.
                commonNavigator.setAdjustMode(true);
                for (int i = 0; i < 4; i++) {
                    switch (i) {
                        case 0:
                            Bundle bundle = new Bundle();
                            bundle.putString("merchantId", merchanId);
                            StoreAllFragment storeAllFragment = StoreAllFragment.getInstance(bundle);
                            mFragments.add(storeAllFragment);
                            break;
                        case 1:
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("merchantId", merchanId);
                            StorePetFragment productFragment = StorePetFragment.getInstance(bundle2);
                            mFragments.add(productFragment);
                            break;
                        case 2:
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("merchantId", merchanId);
                            StoreProductFragment productFragment2 = StoreProductFragment.getInstance(bundle3);
                            mFragments.add(productFragment2);
                            break;
                        case 3:
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("merchantId", merchanId);
                            StoreServiceFragment serviceFragment = StoreServiceFragment.getInstance(bundle4);
                            mFragments.add(serviceFragment);
                            break;
                    }
                }
            }
        } else {
            //私舍(只需要宠物)
            commonNavigator.setAdjustMode(false);
            // Any type other than "0" shows only the pet page, with adjust mode off.
            Bundle bundle = new Bundle();
            bundle.putString("merchantId", merchanId);
            StorePetFragment storeAllFragment = StorePetFragment.getInstance(bundle);
            mFragments.add(storeAllFragment);
        }
        // Returns the prebuilt fragments by position, so the page count and order match mFragments
        // exactly.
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
        // The offscreen limit that follows equals the page count, so every page stays alive and
        // keeps its state when the user switches tabs.
        viewPage.setAdapter(fragmentPagerAdapter);
        //设置缓存个数
        viewPage.setOffscreenPageLimit(mFragments.size());
        //构建数据适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // The title strip has one title per fragment, so its count matches the pager's.
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.item_coupons_customer_tablayout, null);
                //文字
                final TextView tvTitle = customLayout.findViewById(R.id.tv_title);
                //数量
                final TextView tvNumber = customLayout.findViewById(R.id.tv_number);
                // The array is split again for each title, using the same rules as the fragment
                // list, so title positions match page positions.
                String type = merchant != null ? merchant.getBusinessType() : null;
                String[] typeArray = type != null ? type.split(",") : new String[0];
                // bType is the parameter of the enclosing method, so the titles follow the same
                // branch that chose the pages.
                if (bType.equals("0")) {//商家类型0:宠物店，1:私舍
                    if (merchant != null && MyUtil.checkIsNotNull(merchant.getBusinessType())) {
                        if (typeArray.length == 1) {
                            if (typeArray[0].equals("1")) {
                                //商品
                                tvTitle.setText("商品");
                            } else if (typeArray[0].equals("2")) {
                                //服务
                                tvTitle.setText("服务");
                            } else if (typeArray[0].equals("3")) {
                                //宠物
                                tvTitle.setText("宠物");
                            }
                        } else if (typeArray.length == 2) {
                            // Tabs 1 and 2 follow the order of the business type values, as the
                            // pages do. Both orders of each pair are accepted for the "all" tab.
                            if (index > 0 && typeArray[index - 1].equals("1")) {
                                // For index 0 the index > 0 guards fail, so control reaches the
                                // pair checks below and gets the all label from the matching
                                // array. For "2,3", index 1 reads typeArray[0] ("2") and gets
                                // service, and index 2 reads "3" and gets pet.
                                tvTitle.setText("商品");
                            } else if (index > 0 && typeArray[index - 1].equals("2")) {
                                tvTitle.setText("服务");
                            } else if (index > 0 && typeArray[index - 1].equals("3")) {
                                tvTitle.setText("宠物");
                            } else if (type.equals("1,2") || type.equals("2,1")) {
                                tvTitle.setText(titleStr4[index]);
                            } else if (type.equals("1,3") || type.equals("3,1")) {
                                tvTitle.setText(titleStr2[index]);
                            } else if (type.equals("2,3") || type.equals("3,2")) {
                                tvTitle.setText(titleStr3[index]);
                            }
                        } else {
                            // Three or more values use the four-title array, whose order matches
                            // the fixed four-page list.
                            tvTitle.setText(titleStr[index]);
                        }
                    } else {
                        // An empty business type also uses the four-title array, matching the
                        // default four pages.
                        tvTitle.setText(titleStr[index]);
                    }
                } else {
                    // The single pet page of a private breeder always has this title.
                    tvTitle.setText("宠物");
                }
                commonPagerTitleView.setContentView(customLayout);
                // Only selection changes affect the title: black when selected, grey when not. The
                // unused count text follows the same colors.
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
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                // Set after the content view is in place. The value is in the TextView's default
                // unit, scaled pixels.
                tvTitle.setTextSize(15);

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps the pager to the same index. The index matches
                        // because titles and pages are built by the same rules.
                        viewPage.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line of fixed size (22 by 4 dp with 3 dp corner radius) in the accent color.
                // It accelerates as it leaves a tab and decelerates as it arrives.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(com.mobile.auth.R.color.colorAccent));
                return indicator;
            }
        });
        // The navigator has to be attached before ViewPagerHelper.bind, which passes scroll and
        // selection events from the pager to the indicator.
        indicatorOrder.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicatorOrder, viewPage);

        // Reapplies the previously selected page. On the first build currentItem is 0, so the
        // first tab is selected.
        viewPage.setCurrentItem(currentItem);
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Remembers the page the user last selected.
                currentItem = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled by myFinish, so the ad-entry rule also applies to the hardware
        // key. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void myFinish() {
        // Only for an ad entry (isAdType 2), and only when ServiceHelper finds no MainActivity
        // running, is the main screen started before this screen closes.
        if (isAdType == 2) {
            if (!ServiceHelper.isExsitMianActivity(this, MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        // Always finishes this screen, whether or not the main screen was opened.
        finish();
    }
}
