/*
 * Builds a shopping tab screen: an ad banner, a four-column category grid, four promotion sections
 * and a paged two-column recommendation grid inside a pull-to-refresh layout. initView creates
 * each adapter and click handler and wires the refresh listener. initData creates the presenters
 * and calls refresh, which sends the banner, category, promotion and recommendation requests.
 * Replies come back through the show*Result callbacks, which fill the adapters built by initView
 * and switch sections between VISIBLE and GONE. The page counter and the per-type indexes into
 * mActiveList are shared by those callbacks, the refresh listener and the click handlers.
 */
package com.ralnezo.ui.bottom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.ActiveGoodsSkillAdapter;
import com.ralnezo.adapter.ActiveGoodsSplashAdapter;
import com.ralnezo.adapter.HomeIconProductAdapter;
import com.ralnezo.adapter.ShopQiangGouAdapter;
import com.ralnezo.adapter.ShopTodaySaleAdapter;
import com.ralnezo.adapter.ShoppingRecommendPageAdapter;
import com.ralnezo.adapter.holder.ADViewHolder;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.entity.ActiveItemEntity;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.entity.HomeActiveEntity;
import com.ralnezo.entity.HomeIconEntity;
import com.ralnezo.entity.ProductRecommendEntity;
import com.ralnezo.entity.RecommendServiceEntity;
import com.ralnezo.entity.ServiceMerchantPageList;
import com.ralnezo.mvp.iface.AppPv;
import com.ralnezo.mvp.iface.IActiveView;
import com.ralnezo.mvp.iface.IHomeIconView;
import com.ralnezo.mvp.iface.IProductServiceView;
import com.ralnezo.mvp.presenter.ActivePresenter;
import com.ralnezo.mvp.presenter.AppPvPresenter;
import com.ralnezo.mvp.presenter.HomeIconPresenter;
import com.ralnezo.mvp.presenter.ProductServicePresenter;
import com.ralnezo.ui.active.FlashSaleActivity;
import com.ralnezo.ui.active.SkillActivity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.goods.GoodsTypeActivity;
import com.ralnezo.ui.webview.WebViewActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.MZBannerView;
import com.ralnezo.widget.MyGridLayoutManager;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.countdown.CountDownView2;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements four view interfaces so that this one fragment instance is the callback target for
 * every presenter it creates in initData.
 */
public class ShoppingFragment extends LazyBaseFragment implements IHomeIconView, IProductServiceView, IActiveView, AppPv {

    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.frame_banner)
    FrameLayout frameBanner;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;
    @BindView(R.id.card_splash_time)
    CardView cardSplashTime;
    @BindView(R.id.rv_good_splash_time)
    RecyclerView rvGoodSplashTime;
    @BindView(R.id.rv_good_skill)
    RecyclerView rvGoodSkill;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(com.mobile.auth.R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.ll_today_sale)
    LinearLayout llTodaySale;
    @BindView(R.id.rv_today_sale)
    RecyclerView rvTodaySale;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.countdownView)
    CountDownView2 countdownView;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;
    @BindView(R.id.ll_qiang_gou)
    LinearLayout llQiangGou;
    @BindView(R.id.rv_qiang_gou)
    RecyclerView rvQiangGou;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    /**
     * Created in initView; showLoading and closeLoading assume it already exists when a presenter
     * calls them.
     */
    private RLoadingDialog rLoadingDialog;
    private HomeIconPresenter homeIconPresenter;
    private HomeIconProductAdapter homeIconProductAdapter;
    private ProductServicePresenter productServicePresenter;
    private ActivePresenter activePresenter;
    private ShoppingRecommendPageAdapter shoppingRecommendPageAdapter;
    private ActiveGoodsSplashAdapter activeGoodsSplashAdapter;
    private ActiveGoodsSkillAdapter activeGoodsSkillAdapter;
    private String userId;
    private ShopTodaySaleAdapter shopTodaySaleAdapter;
    private ShopQiangGouAdapter shopQiangGouAdapter;
    /**
     * Recommendation page number, sent as current. It is reset to 1 on pull-to-refresh and
     * incremented before each load-more request, and showRecommendProductResult reads it to decide
     * between replacing the list and appending to it.
     */
    private int page = 1;
    /**
     * Index into the latest promotion list for each section type, or -1 when that type is absent.
     * showActiveManagerResult recomputes them, and the more buttons read them through
     * goSkillFlashIntent.
     */
    private int splashPosition = -1, skillPosition = -1, todayPosition = -1, xianliangPosition = -1;
    private AppPvPresenter appPvPresenter;
    /**
     * Last non-empty promotion list. A null or empty reply leaves the previous list here, but the
     * indexes are reset to -1, so it is not reached through them.
     */
    private List<ActiveEntity> mActiveList;

    /**
     * Factory that attaches the given bundle as arguments; nothing in this class reads them back.
     */
    public static ShoppingFragment getInstance(Bundle bundle) {
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        shoppingFragment.setArguments(bundle);
        return shoppingFragment;
    }

    @Override
    protected View getContentView() {
        // Inflated without a parent, so the root's XML layout params are not resolved against a
        // container here.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_shopping, null);
    }

    @Override
    protected void initView() {
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        // Both pull-down refresh and load-more are enabled, and load-more may fire on its own even
        // when the content doesn't fill the screen, so a short first page can still trigger a
        // request for page 2.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        footer.setBackgroundColor(Color.parseColor("#F9F9F9"));
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before requesting, so the callback sees page > 1 and
                // appends instead of replacing.
                page++;
                getRecommendProduct();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the finished flag that an empty page may have set, otherwise load-more
                // would stay off after a refresh; then all four sections reload from page 1.
                refreshLayout.setLoadmoreFinished(false);
                page = 1;
                refresh();
            }
        });
        // Each call below builds one adapter with an empty list plus its click handler; the data
        // arrives later through the callbacks.
        initBanner();
        initSort();
        splashTime();
        skill();
        initRecommend();
        todaySale();
        qiangGou();
    }

    @Override
    protected void initData() {
        LogUtils.d("debug","ShoppingFragment");
        // Each presenter takes this fragment as its view callback. refresh must come after them
        // because it uses every presenter except appPvPresenter, which only the click handlers
        // use.
        productServicePresenter = new ProductServicePresenter(this, this);
        homeIconPresenter = new HomeIconPresenter(this, this);
        activePresenter = new ActivePresenter(this, this);
        appPvPresenter = new AppPvPresenter(this, this);
        refresh();
    }

    /**
     * Four separate requests. Each reply updates only its own section, and
     * showRecommendProductResult is the one that ends the pull-to-refresh or load-more animation.
     */
    private void refresh() {
        getBannerData();
        getProductIcon();
        getActiveManagerList();
        getRecommendProduct();
    }

    private void getBannerData() {
        // The banner and category requests both send an empty parameter map.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        productServicePresenter.productAdList(getActivity(), treeMap);
    }

    private void getProductIcon() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        homeIconPresenter.homeIconView(getActivity(), treeMap);
    }

    private void getActiveManagerList() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Fixed filter values. The reply lands in showActiveManagerResult, which picks the
        // sections by each entry's type.
        treeMap.put("type", "-1");
        treeMap.put("itemType", "0");
        activePresenter.activeManagerList(getActivity(), treeMap);
    }

    private void getRecommendProduct() {
        // userId is read again on every call, so each page request carries the user current at
        // that moment, even if it changed between pages.
        userId = UserHelpUtils.getInstance().getUserId();
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("type", 1);
        treeMap.put("listType", 2);
        treeMap.put("userId", userId);
        // current carries the page counter and limit fixes the page size at 10; e.g. a refresh
        // followed by three load-mores sends current=4 on the last request.
        treeMap.put("current", page);
        treeMap.put("limit", 10);
        productServicePresenter.recommendProductList(getMContext(), treeMap);
    }

    private void initBanner() {
        // The banner height depends on its measured width, which is known only after layout, so
        // the size is set from a one-shot global layout listener.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that the layout pass triggered by setLayoutParams below doesn't
                // run this listener again.
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = banner.getMeasuredWidth();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
                // Height is 0.414 of the width, truncated to int; e.g. a banner 1080 px wide gets
                // 447 px (1080 × 0.414 = 447.12).
                layoutParams.height = (int) (width * 0.414);
                banner.setLayoutParams(layoutParams);
            }
        });
        banner.setIndicatorRes(R.drawable.pet_indicator_normal, R.drawable.pet_indicator_selected);
    }

    private void initSort() {
        homeIconProductAdapter = new HomeIconProductAdapter(new ArrayList<>(), getActivity());
        rvSort.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvSort.setAdapter(homeIconProductAdapter);
        homeIconProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The type 7 page-view report is posted one second later while navigation starts
                // at once; getActivity is evaluated only when the runnable runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        treeMap.put("type", "7");
                        appPvPresenter.getAppPv(getActivity(), treeMap, "7");
                    }
                }, 1000);

                // Passes the clicked adapter position itself, not any id from the item data, as
                // the type extra.
                goTypeIntent(position);
            }
        });
    }

    private void splashTime() {//每日闪购
        // This strip and the three other promotion sections share one click rule: the tapped
        // item's itemId goes to the detail screen as goodsId.
        activeGoodsSplashAdapter = new ActiveGoodsSplashAdapter(new ArrayList<>());
        rvGoodSplashTime.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvGoodSplashTime.setAdapter(activeGoodsSplashAdapter);
        activeGoodsSplashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read back from the adapter's own data list by position and
                // cast to the promotion item type.
                ActiveEntity.ItemsBean dataBean = (ActiveEntity.ItemsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", dataBean.getItemId());
                startActivity(intent);
            }
        });
    }

    private void skill() {//技能闪购
        activeGoodsSkillAdapter = new ActiveGoodsSkillAdapter(new ArrayList<>());
        rvGoodSkill.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvGoodSkill.setAdapter(activeGoodsSkillAdapter);
        activeGoodsSkillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActiveEntity.ItemsBean dataBean = (ActiveEntity.ItemsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", dataBean.getItemId());
                startActivity(intent);
            }
        });
    }

    private void todaySale() {//今日特卖
        shopTodaySaleAdapter = new ShopTodaySaleAdapter(new ArrayList<>(), 2);
        rvTodaySale.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvTodaySale.setAdapter(shopTodaySaleAdapter);
        shopTodaySaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActiveEntity.ItemsBean dataBean = (ActiveEntity.ItemsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", dataBean.getItemId());
                startActivity(intent);
            }
        });
    }

    private void qiangGou() {//限量疯抢
        shopQiangGouAdapter = new ShopQiangGouAdapter(new ArrayList<>());
        // Unlike the three other promotion sections, this list keeps the default vertical
        // orientation.
        rvQiangGou.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQiangGou.setAdapter(shopQiangGouAdapter);
        shopQiangGouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActiveEntity.ItemsBean dataBean = (ActiveEntity.ItemsBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", dataBean.getItemId());
                startActivity(intent);
            }
        });
    }

    private void initRecommend() {//为你推荐
        shoppingRecommendPageAdapter = new ShoppingRecommendPageAdapter(new ArrayList<>());
        // Two-column grid of ProductRecommendEntity items; a tapped item's getId becomes the
        // goodsId extra.
        rvProduct.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        rvProduct.setAdapter(shoppingRecommendPageAdapter);
        shoppingRecommendPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same delayed page-view pattern as the category grid, here with type 8, sent one
                // second after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        treeMap.put("type", "8");
                        appPvPresenter.getAppPv(getActivity(), treeMap, "8");
                    }
                }, 1000);

                ProductRecommendEntity productRecommendEntity = (ProductRecommendEntity) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", productRecommendEntity.getId());
                startActivity(intent);

            }
        });
    }

    @Override
    public void showProductAdResult(List<AdvertisementBean> resultInfo) {
        // A null or empty ad list hides the whole banner frame. One ad turns looping and the
        // indicator off, and two or more turn both on.
        if (resultInfo != null && resultInfo.size() > 0) {
            if (resultInfo.size() == 1) {
                banner.setCanLoop(false);
                banner.setIndicatorVisible(false);
            } else {
                banner.setCanLoop(true);
                banner.setIndicatorVisible(true);
            }
            frameBanner.setVisibility(View.VISIBLE);
            // Every holder this creator makes gets a click listener that, one second after a tap,
            // sends a type 11 page-view report carrying that ad's id.
            banner.setPages(resultInfo, new MZHolderCreator<ADViewHolder>() {
                @Override
                public ADViewHolder createViewHolder() {
                    ADViewHolder holder = new ADViewHolder();
                    holder.setImgOnClickListener(new ADViewHolder.ImgOnClickListener() {
                        @Override
                        public void imgOnListener(int position, AdvertisementBean data) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TreeMap treeMap = new TreeMap();
                                    treeMap.put("type", "11");
                                    treeMap.put("id", data.id + "");
                                    appPvPresenter.getAppPv(getActivity(), treeMap, "11");
                                }
                            }, 1000);
                        }
                    });

                    return holder;
                }
            });
            // The banner is started only on the non-empty branch, after its pages are set.
            banner.start();
        } else {
            frameBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHomeIconResult(HomeIconEntity resultInfo) {
        // Replaces the category grid contents with the reply's product type list.
        homeIconProductAdapter.setNewData(resultInfo.getProductTypeList());
    }

    /**
     * The activity-list and add-activity callbacks are not used on this screen and do nothing.
     */
    @Override
    public void showActiveResult(List<ActiveItemEntity> resultInfo) {
    }

    @Override
    public void showAddActiveResult() {
    }

    @Override
    public void showActiveManagerResult(List<ActiveEntity> resultInfo) {
        // All four indexes are reset before the scan, so a section missing from this reply can't
        // be matched with a stale index from an earlier reply.
        splashPosition = -1;
        skillPosition = -1;
        todayPosition = -1;
        xianliangPosition = -1;
        if (resultInfo != null && resultInfo.size() > 0) {
            mActiveList = resultInfo;
            // Each entry is tested against all four type codes, and entries with other types are
            // ignored. If two entries share a type, the later index overwrites the earlier one.
            for (int i = 0; i < resultInfo.size(); i++) {
                if (resultInfo.get(i).getType().equals("0")) {//技能活动
                    skillPosition = i;
                }
                if (resultInfo.get(i).getType().equals("1")) {//每日闪购
                    splashPosition = i;
                }
                if (resultInfo.get(i).getType().equals("2")) {//今日特卖
                    todayPosition = i;
                }
                if (resultInfo.get(i).getType().equals("4")) {//限量疯抢
                    xianliangPosition = i;
                }
            }

            if (splashPosition != -1) {
                // This section needs at least four items to be shown. With three or fewer the card
                // is hidden, but the countdown below is still updated.
                if (resultInfo.get(splashPosition).getItems() != null && resultInfo.get(splashPosition).getItems().size() >= 4) {
                    cardSplashTime.setVisibility(View.VISIBLE);
                    activeGoodsSplashAdapter.setNewData(resultInfo.get(splashPosition).getItems());
                } else {
                    cardSplashTime.setVisibility(View.GONE);
                }

                long start = resultInfo.get(splashPosition).getStartTime();
                long end = resultInfo.get(splashPosition).getEndTime();
                long system = resultInfo.get(splashPosition).getSystemTime();
                // Remaining time is the entry's end time minus its own systemTime, not the device
                // clock. Integer division by 1000 follows before setCountTime, e.g. 90500 gives
                // 90. A zero or negative value shows tvEnd instead of the countdown.
                long endTime = end - system;
                if (endTime > 0) {
                    tvEnd.setVisibility(View.GONE);
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView
                            .setCountTime(endTime / 1000)
                            .setDayTvBackgroundRes(R.drawable.shape_countdown_item_bg)
                            .setDayTvTextColorHex("#FF2B3F")
                            .setDayTvGravity(CountDownView2.CountDownViewGravity.GRAVITY_CENTER)
                            .setDayTvTextSize(14)
                            .setDayColonTvTextColorHex("#ffffff")
                            .setDayColonTvMargins(10, 0, 10, 0)
                            .setDayColonTvTextSize(16)
                            .setHourTvBackgroundRes(R.drawable.shape_countdown_item_bg)
                            .setHourTvTextColorHex("#FF2B3F")
                            .setHourTvGravity(CountDownView2.CountDownViewGravity.GRAVITY_CENTER)
                            .setHourTvTextSize(14)
                            .setHourColonTvSize(12, 0)
                            .setHourColonTvTextColorHex("#ffffff")
                            .setHourColonTvMargins(10, 0, 10, 0)
                            .setHourColonTvTextSize(14)
                            .setMinuteTvBackgroundRes(R.drawable.shape_countdown_item_bg)
                            .setMinuteTvTextColorHex("#FF2B3F")
                            .setHourTvGravity(CountDownView2.CountDownViewGravity.GRAVITY_CENTER)
                            .setMinuteTvTextSize(14)
                            .setMinuteColonTvSize(12, 0)
                            .setMinuteColonTvTextColorHex("#ffffff")
                            .setMinuteColonTvMargins(10, 0, 10, 0)
                            .setMinuteColonTvTextSize(14)
                            .setSecondTvBackgroundRes(R.drawable.shape_countdown_item_bg)
                            .setSecondTvTextColorHex("#FF2B3F")
                            .setHourTvGravity(CountDownView2.CountDownViewGravity.GRAVITY_CENTER)
                            .setSecondTvTextSize(14)
                            .startCountDown()
                            .setCountDownEndListener(new CountDownView2.CountDownEndListener() {
                                @Override
                                public void onCountDownEnd() {
                                    // When the countdown runs out, tvEnd gets its end text and
                                    // takes the countdown's place.
                                    tvEnd.setText("已结束");
                                    tvEnd.setVisibility(View.VISIBLE);
                                    countdownView.setVisibility(View.GONE);
                                }
                            });
                } else {
                    // Here tvEnd keeps whatever text it already has; only the end listener sets
                    // its text explicitly.
                    tvEnd.setVisibility(View.VISIBLE);
                    countdownView.setVisibility(View.GONE);
                }
            } else {
                cardSplashTime.setVisibility(View.GONE);
            }

            if (skillPosition != -1) {
                // Same four-item minimum as the flash-sale card above.
                if (resultInfo.get(skillPosition).getItems() != null && resultInfo.get(skillPosition).getItems().size() >= 4) {
                    llSkill.setVisibility(View.VISIBLE);
                    activeGoodsSkillAdapter.setNewData(resultInfo.get(skillPosition).getItems());
                } else {
                    llSkill.setVisibility(View.GONE);
                }
            } else {
                llSkill.setVisibility(View.GONE);
            }

            // The today-sale and limited sections are shown only when neither a splash nor a skill
            // entry exists. E.g. a splash entry with two items hides its own card and still keeps
            // both sections below hidden.
            if (splashPosition != -1 || skillPosition != -1) {
                llTodaySale.setVisibility(View.GONE);
                llQiangGou.setVisibility(View.GONE);
            }else {
                if (todayPosition != -1) {
                    // Unlike the two sections above, these two need just one item to be shown.
                    if (resultInfo.get(todayPosition).getItems() != null && resultInfo.get(todayPosition).getItems().size() > 0) {
                        llTodaySale.setVisibility(View.VISIBLE);
                        shopTodaySaleAdapter.setNewData(resultInfo.get(todayPosition).getItems());
                    } else {
                        llTodaySale.setVisibility(View.GONE);
                    }
                } else {
                    llTodaySale.setVisibility(View.GONE);
                }

                if (xianliangPosition != -1) {
                    if (resultInfo.get(xianliangPosition).getItems() != null && resultInfo.get(xianliangPosition).getItems().size() > 0) {
                        llQiangGou.setVisibility(View.VISIBLE);
                        shopQiangGouAdapter.setNewData(resultInfo.get(xianliangPosition).getItems());
                    } else {
                        llQiangGou.setVisibility(View.GONE);
                    }
                } else {
                    llQiangGou.setVisibility(View.GONE);
                }

            }

        }
    }

    @Override
    public void showHomeActiveResult(HomeActiveEntity resultInfo) {

    }

    @Override
    public void showRecommendServiceResult(List<RecommendServiceEntity> resultInfo) {

    }

    @Override
    public void showServiceMerchantPageResult(List<ServiceMerchantPageList> resultInfo) {

    }

    @Override
    public void showServiceRecommendMerchantResult(List<ServiceMerchantPageList> resultInfo) {

    }

    @Override
    public void showRecommendProductResult(List<ProductRecommendEntity> resultInfo) {
        // Whichever of refresh or load-more started this request is finished before the list
        // changes.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        // Page 1 replaces the list. Old data is cleared first, so an empty reply leaves an empty
        // grid plus the empty view; later pages append instead.
        if (page == 1) {
            shoppingRecommendPageAdapter.getData().clear();
            if (resultInfo != null && resultInfo.size() > 0) {
                shoppingRecommendPageAdapter.setNewData(resultInfo);
                relEmpty.setVisibility(View.GONE);
            } else {
                shoppingRecommendPageAdapter.notifyDataSetChanged();
                relEmpty.setVisibility(View.VISIBLE);
            }

        } else {
            shoppingRecommendPageAdapter.addData(resultInfo);
        }
        // An empty or null page marks load-more finished, which stops auto load-more until
        // onRefresh clears the flag.
        if (resultInfo == null || resultInfo.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    /**
     * The first two buttons reuse the indexes from the last promotion reply. The other two open
     * WebViewActivity with a fixed page address and title.
     */
    @OnClick({R.id.ll_splash_time_more, R.id.tv_skill_more, R.id.ll_qiang_gou_more, R.id.ll_today_sale_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_splash_time_more:
                goSkillFlashIntent(splashPosition);
                break;
            case R.id.tv_skill_more:
                goSkillFlashIntent(skillPosition);
                break;
            case R.id.ll_qiang_gou_more:
                Intent intent00 = new Intent(getActivity(), WebViewActivity.class);
                intent00.putExtra("url", "http://www.shop.example/h5/xianliang/");
                intent00.putExtra("title", "限量疯抢");
                startActivity(intent00);
                break;
            case R.id.ll_today_sale_more:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "http://www.shop.example/h5/specialSale/");
                intent.putExtra("title", "今日特卖");
                startActivity(intent);
                break;
        }
    }

    private void goTypeIntent(int position) {
        Intent intent = new Intent(getMContext(), GoodsTypeActivity.class);
        intent.putExtra("type", position);
        getMContext().startActivity(intent);
    }

    /**
     * Does nothing until a promotion list has arrived, or when the index is -1. Otherwise the
     * entry's type picks SkillActivity for 0 or FlashSaleActivity for 1. The whole entry is passed
     * as activeEntity, with itemType 0.
     */
    private void goSkillFlashIntent(int activePosition) {
        if (mActiveList != null && mActiveList.size() > 0 && activePosition >= 0) {
            Intent intent = null;
            String type = mActiveList.get(activePosition).getType();
            if (type.equals("0")) {//技能活动
                intent = new Intent(getActivity(), SkillActivity.class);
            } else if (type.equals("1")) {//每日闪购
                intent = new Intent(getActivity(), FlashSaleActivity.class);
            }
            intent.putExtra("activeEntity", mActiveList.get(activePosition));
            intent.putExtra("itemType", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //app页面访问
    @Override
    public void appPv(String resultInfo) {

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }
}
