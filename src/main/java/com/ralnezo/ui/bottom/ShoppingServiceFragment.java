/*
 * Hosts a two-page pager, with ShoppingFragment first and ServiceFragment second, under a shared
 * top bar whose search box and cart change with the selected page. initView fills the city label
 * from stored data and registers for EventBus events. initData builds the pager and its tab strip
 * and sends a request through AppPvPresenter. onStart refreshes the cart badge when a user id is
 * present. A city picked in PickCityActivity returns through onActivityResult and is posted as a
 * ServiceEvent, and an incoming ChangeProductServiceEvent switches pages; onDestroy undoes the
 * registration made in initView.
 */
package com.ralnezo.ui.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CartList;
import com.ralnezo.entity.ChangeProductServiceEvent;
import com.ralnezo.entity.ServiceEvent;
import com.ralnezo.mvp.iface.AppPv;
import com.ralnezo.mvp.iface.IGoodsTrolleyView;
import com.ralnezo.mvp.presenter.AppPvPresenter;
import com.ralnezo.mvp.presenter.GoodsTrolleyPresenter;
import com.ralnezo.ui.address.PickCityActivity;
import com.ralnezo.ui.goods.ShoppingCarActivity;
import com.ralnezo.ui.search.product.SearchProductActivity;
import com.ralnezo.utils.DefaultValue;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.ScaleTransitionPagerTitleView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/*
商城和服务列表页
 */
public class ShoppingServiceFragment extends LazyBaseFragment implements IGoodsTrolleyView, AppPv {
    @BindView(R.id.ll_search_shop)
    LinearLayout llSearchShop;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.indicator_order)
    MagicIndicator indicatorOrder;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;
    @BindView(R.id.rel_car)
    RelativeLayout relCar;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.ll_search_service)
    LinearLayout llSearchService;
    /**
     * Tab titles by page index. There must be one entry for each fragment added in
     * initMagicIndicator, in the same order, or getTitleView reads past the end.
     */
    private String[] titleStr = new String[]{"商城", "服务"};
    /**
     * Created on the first onStart that finds a user id, then reused on later starts.
     */
    private GoodsTrolleyPresenter trolleyPresenter;
    private AppPvPresenter appPvPresenter;

    public ShoppingServiceFragment() {

    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_shoppinng_service, null);
    }

    @Override
    protected void initView() {
        // The value stored under the Hawk key "city" is shown after DefaultValue.stringReplace;
        // when checkIsNotNull rejects it, a fixed default label is shown instead.
        String codeStr = (String) Hawk.get("city");
        if (MyUtil.checkIsNotNull(codeStr)) {
            tvCity.setText(DefaultValue.stringReplace(codeStr));
        } else {
            tvCity.setText("全国");
        }
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        initMagicIndicator();
        LogUtils.d("yang", "shop");
        // This fragment is passed twice, and its appPv callback below is empty, so the request's
        // reply shows nothing on this screen.
        appPvPresenter = new AppPvPresenter(this, this);
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", "6");
        appPvPresenter.getAppPv(getActivity(), params, "6");
    }

    private void initMagicIndicator() {
        // Page order is fixed here: index 0 is the shop page and index 1 the service page, and
        // both showTopType and titleStr rely on that order.
        final ArrayList<Fragment> mFragments = new ArrayList<>();
        ShoppingFragment shoppingFragment = ShoppingFragment.getInstance(new Bundle());
        mFragments.add(shoppingFragment);
        ServiceFragment serviceFragment = ServiceFragment.getInstance(new Bundle());
        mFragments.add(serviceFragment);
        // Returns the prebuilt instances from the list rather than new ones; the child fragment
        // manager ties the pages to this fragment's lifetime.
        final FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
        // With the limit equal to the page count, 2, both pages stay created while the other is
        // shown, so switching tabs does not rebuild them.
        viewPage.setOffscreenPageLimit(mFragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleStr[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                int padding = UIUtil.dip2px(context, 10.0);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                // Normal and selected colours are both black, so colour alone does not mark the
                // selected tab; the line indicator does.
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // showTopType is called directly because setCurrentItem on the page
                        // already shown fires no onPageSelected. On a real change it runs twice,
                        // which only repeats the same visibility settings.
                        showTopType(index);
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(com.mobile.auth.R.color.colorAccent));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicatorOrder.setNavigator(commonNavigator);
        // Feeds the pager's scrolling and selection to the indicator so the tab strip follows
        // swipes.
        ViewPagerHelper.bind(indicatorOrder, viewPage);
        // This runs before the listener below is attached, so showTopType is not called for the
        // first page, and the layout's own visibilities hold until the first switch.
        viewPage.setCurrentItem(0);
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                showTopType(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.ll_search_shop, R.id.tv_city, R.id.rel_car, R.id.ll_search_service})
    public void onViewClicked(View view) {
        // Each case is one of the four ids listed in @OnClick, which the generated binding wires
        // to this method.
        switch (view.getId()) {
            case R.id.ll_search_shop:
            // Both search boxes open the same search screen; only one of them is visible at a
            // time, as set by showTopType.
            case R.id.ll_search_service:
                startActivity(new Intent(getMContext(), SearchProductActivity.class));
                break;
            case R.id.tv_city:
                Intent intent = new Intent(getMContext(), PickCityActivity.class);
                intent.putExtra("isShowQG", true);
                startActivityForResult(intent, 1001);
                break;
            case R.id.rel_car:
                // The cart opens only when checkLogin returns true; otherwise this method starts
                // nothing.
                if (UserHelpUtils.checkLogin(getActivity())) {
                    startActivity(new Intent(getMContext(), ShoppingCarActivity.class));
                }
                break;
        }
    }

    /**
     * Index 0 shows the shop search and the cart and hides the service search; any other index
     * does the reverse, so index 1 hides the cart.
     */
    private void showTopType(int index) {
        if (index == 0) {
            llSearchShop.setVisibility(View.VISIBLE);
            relCar.setVisibility(View.VISIBLE);
            llSearchService.setVisibility(View.GONE);
        } else {
            llSearchShop.setVisibility(View.GONE);
            relCar.setVisibility(View.GONE);
            llSearchService.setVisibility(View.VISIBLE);
        }
    }

    public TextView getTvCity() {
        return tvCity;
    }

    public void setTvCity(TextView tvCity) {
        this.tvCity = tvCity;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches apply the same white, immersive status bar. Each does so only while an
        // activity is attached, because the hint can arrive while the fragment is detached.
        if (isVisibleToUser && getActivity() != null) {
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
            setImmersiveStatusBar(true);
        } else {
            if (getActivity() != null) {
                StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.white));
                setImmersiveStatusBar(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the city request (code 1001) is handled; other results stop
        // after the superclass call.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String area_code = data.getStringExtra("code");
            String cityName = data.getStringExtra("city");
            // Compares normalized names, so picking the city already shown changes nothing and
            // posts no event. Choosing a different city sets the label and posts its code in a
            // ServiceEvent for other subscribers.
            if (!tvCity.getText().toString().equals(DefaultValue.stringReplace(cityName))) {
                tvCity.setText(DefaultValue.stringReplace(cityName));
                String code = area_code.toString();
                EventBus.getDefault().post(new ServiceEvent(code));
            }
        }
    }

    @Override
    public void showTrolleyResult(List<CartList> list, int lately) {
        // lately becomes the badge text, so 3 shows "3"; zero hides the badge instead of showing
        // 0.
        if (lately != 0) {
            tvUnreadMsg.setText(lately + "");
            tvUnreadMsg.setVisibility(View.VISIBLE);
        } else {
            tvUnreadMsg.setVisibility(View.GONE);
        }

    }

    /**
     * The callbacks from here down to appPv are empty, so loading, toasts, add and edit results
     * and the appPv reply have no effect on this screen.
     */
    @Override
    public void showEditNumResult() {

    }

    @Override
    public void showAddResult() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void appPv(String msg) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the badge refreshes after returning from another screen. With no
        // user id, no request is made and the badge keeps its last state.
        String userId = UserHelpUtils.getInstance().getUserId();
        if (MyUtil.checkIsNotNull(userId)) {
            if (trolleyPresenter == null) {
                trolleyPresenter = new GoodsTrolleyPresenter(this, this);
            }
            TreeMap<String, Object> params = new TreeMap<>();
            trolleyPresenter.getTrolleyList(getActivity(), params, userId);
        }
    }

    /**
     * Delivered on the main thread so the handler can move the pager directly; the pager's
     * onPageSelected then updates the top bar for the new page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeProductServiceEvent(ChangeProductServiceEvent barEvent) {
        int index = barEvent.getIndex();
        viewPage.setCurrentItem(index);
        LogUtils.d("yang", "index==" + index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; after this call no events reach the handler
        // above.
        EventBus.getDefault().unregister(this);
    }
}
