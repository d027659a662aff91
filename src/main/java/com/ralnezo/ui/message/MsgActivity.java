/*
 * Hosts a two-page message screen: a view pager holding a system-notice fragment and a
 * platform-message fragment, with a MagicIndicator tab strip bound to it. A header action asks for
 * confirmation and then asks MessageQuickReadAllPresenter to mark everything read; on success
 * showResult posts a MessageQuickReadAllEvent for the pages to react to. On every resume
 * MyOrderCountPresenter is asked for counts, and its result sets myMessage and rebuilds the tab
 * titles, so the first tab's badge follows the unread value.
 */
package com.ralnezo.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MessageQuickReadAllEvent;
import com.ralnezo.entity.MyCountEntity;
import com.ralnezo.entity.MyOrderCountEntity;
import com.ralnezo.mvp.iface.IMessageQuickReadAllView;
import com.ralnezo.mvp.iface.IMyOrderCountView;
import com.ralnezo.mvp.presenter.MessageQuickReadAllPresenter;
import com.ralnezo.mvp.presenter.MyOrderCountPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.CustomViewPager;
import com.ralnezo.widget.PopDeleteOrderTip;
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

public class MsgActivity extends BaseFragmentActivity implements IMessageQuickReadAllView, IMyOrderCountView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.indicator_msg)
    MagicIndicator indicatorMsg;
    @BindView(R.id.vp_msg)
    CustomViewPager vpMsg;

    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    /**
     * Tab titles, looked up by page index in getTitleView; keep this array at least as long as
     * mFragments, or indexing past its end throws.
     */
    private String[] strings = {"系统通知", "平台消息"};

    private MessageQuickReadAllPresenter messageQuickReadAllPresenter;
    private RLoadingDialog rLoadingDialog;


    /**
     * Called after the read-all request succeeds; the event goes over the default EventBus, where
     * MsgPlatformFragment's subscriber reloads its first page.
     */
    @Override
    public void showResult() {
        EventBus.getDefault().post(new MessageQuickReadAllEvent("全部已读"));
    }

    @Override
    public void showLoading() {
        // rLoadingDialog is only assigned near the end of initData, so the presenters' loading
        // callbacks depend on initData having run.
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        ivBack.setOnClickListener(view -> finish());
        tvRight.setOnClickListener(view -> {
            // Confirmation popup; nothing is sent unless the user confirms.
            PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确认全部已读?");
            popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                @Override
                public void onSureClicked() {
                    popDeleteOrderTip.dismiss();
                    // The read-all request carries an empty parameter map.
                    messageQuickReadAllPresenter.getMessageQuickReadAll(MsgActivity.this, new TreeMap<>());
                }

                @Override
                public void onCancelClicked() {
                    popDeleteOrderTip.dismiss();
                }
            });
            popDeleteOrderTip.showPopupWindow();
        });

        // Page order fixes the tab index used below: 0 is the system page and 1 is the platform
        // page.
        mFragments = new ArrayList<>();
        mFragments.add(new MsgSystemFragment());
        mFragments.add(new MsgPlatformFragment());

        // Pages come straight from mFragments, so the pager count always equals the list size.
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
        vpMsg.setAdapter(mAdapter);

        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles over the strip's width instead of letting it scroll.
        commonNavigator.setScrollPivotX(1.0f);
        commonNavigator.setAdjustMode(true);
        //指示器
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each call inflates a fresh title layout, so notifyDataSetChanged in
                // showMyOrderCountResult rebuilds the badge state from myMessage.
                View customLayout = LayoutInflater.from((context)).inflate(R.layout.item_team_tab_customer_tablayout, null);
                TextView tvTitle = customLayout.findViewById(R.id.tv_title);
                View tvNumber = customLayout.findViewById(R.id.tv_number);
                switch (index) {
                    case 0:
                        //对消息数进行补充判断
                        if (MyUtil.checkIsNotNull(myMessage) && !myMessage.equals("0")) {
                            tvNumber.setVisibility(View.VISIBLE);
                        } else {
                            tvNumber.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        // The second tab never shows a badge.
                        tvNumber.setVisibility(View.GONE);
                        break;
                }
                tvTitle.setText(strings[index]);
                commonPagerTitleView.setContentView(customLayout);

                //选中时切换标题颜色
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title turns #18BDAD and deselected titles turn #999999;
                        // onLeave and onEnter do nothing, so the colour switches at once rather
                        // than blending during a swipe.
                        tvTitle.setTextColor(Color.parseColor("#18BDAD"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextColor(Color.parseColor("#999999"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                tvTitle.setTextSize(15);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page; the indicator follows
                        // through ViewPagerHelper.
                        vpMsg.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 22dp width set below rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));//线的高度
                indicator.setLineWidth(UIUtil.dip2px(context, 22));//线的宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));//外圆角
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(com.mobile.auth.R.color.colorAccent));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicatorMsg.setNavigator(commonNavigator);
        // Links pager scroll and selection events to the indicator, so the underline and title
        // colours track swiping.
        ViewPagerHelper.bind(indicatorMsg, vpMsg);

        rLoadingDialog = new RLoadingDialog(this, false);
        messageQuickReadAllPresenter = new MessageQuickReadAllPresenter(this, this);


        // onResume calls this presenter, so it must be assigned before the first onResume.
        myOrderCountPresenter = new MyOrderCountPresenter(this, this);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showMyOrderCountResult(MyOrderCountEntity myOrderCountEntity) {
        // Stores the unread value for getTitleView; notifying the navigator adapter then makes it
        // request new title views.
        myMessage = myOrderCountEntity.getMyMessage();
        //更新
        commonNavigator.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void showMyCountResult(MyCountEntity entity) {

    }

    /**
     * Declared here but assigned in initData or by the count callback; myMessage stays unset until
     * the first count result arrives.
     */
    private CommonNavigator commonNavigator;
    private MyOrderCountPresenter myOrderCountPresenter;
    private String myMessage;

    @Override
    protected void onResume() {
        super.onResume();
        // Requests counts on every return to the screen, so the first tab's badge catches up after
        // messages are read elsewhere.
        myOrderCountPresenter.myOrderCount(this, new TreeMap<>());
    }
}
