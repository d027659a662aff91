/*
 * Shows the system messages as a paged list in a RecyclerView with pull-to-refresh and load-more,
 * fetching pages through MsgPresenter and receiving them through the IMsgView callbacks. pageIndex
 * is the shared paging state: refresh, a tap on the empty-state view, a returning detail screen, a
 * MessageQuickReadAllEvent and showResult(MsgBean) all set it to 1 and call getList, while
 * load-more increments it. Tapping a message picks a target screen from its messageType and, when
 * a subject id is present, also sends the message's read state one second later; a long press
 * offers deletion. The EventBus registration in initView is undone in onDestroy, and the
 * ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.ralnezo.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.MsgAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MessageQuickReadAllEvent;
import com.ralnezo.entity.MsgBean;
import com.ralnezo.mvp.iface.IMsgView;
import com.ralnezo.mvp.presenter.MsgPresenter;
import com.ralnezo.ui.adoptapp.mine.release.ReleaseAdoptDetailActivity;
import com.ralnezo.ui.adoptapp.mine.release.ReleaseAdoptRecordDetailActivity;
import com.ralnezo.ui.adoptapp.mine.user.AdoptRecordDetailActivity;
import com.ralnezo.ui.auth.MyAuthActivity;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.circle.VideoDetailActivity;
import com.ralnezo.ui.merchant.sales.MerchantReturnOrderDetailActivity;
import com.ralnezo.ui.myorder.PetOrderDetailActivity;
import com.ralnezo.ui.myorder.ProductOrderDetailActivity;
import com.ralnezo.ui.myorder.ServiceOrderDetailActivity;
import com.ralnezo.ui.myorder.salse.MyReturnOrderDetailActivity;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopUpdateRelease;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgSystemFragment extends BaseFragment implements IMsgView, View.OnClickListener {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private MsgAdapter adapter = null;
    private MsgPresenter mPresenter = null;
    /**
     * Passed to the adapter and changed in place by showResult, followed each time by
     * notifyDataSetChanged; item clicks and long presses index into it by adapter position.
     */
    private List<MsgBean> mList = new ArrayList<>();
    /**
     * 1-based page number, sent as "current"; at 1 the next result replaces mList, and at any
     * higher value it is appended.
     */
    private int pageIndex = 1;
    /**
     * Single Intent reused by every navigation helper; each call sets its target class and puts
     * its extras before startActivity.
     */
    private Intent intent = new Intent();

    private RLoadingDialog mLoadingDialog;
    private Unbinder unbinder;
    /**
     * Read in initData and passed with every presenter request: list loads, read state and
     * deletion.
     */
    private String userId;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_msgsystem, null);
    }

    @Override
    protected void initView() {
        // Needed for messageReadEvent to receive MessageQuickReadAllEvent; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);  //接收事件总线
        adapter = new MsgAdapter(getMContext(), mList);
        rvMessage.setLayoutManager(new LinearLayoutManager(getMContext()));
        rvMessage.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Keeps load-more usable even when the first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, moving from page 2 to page 3 makes showResult append the new items
                // instead of replacing the list.
                pageIndex++;
                getList();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes showResult clear mList before adding the new items.
                pageIndex = 1;
                getList();
            }
        });
        adapter.setOnItemClickListener(new MsgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final MsgBean msgBean = mList.get(position);
                // Typed navigation needs both a message type and a subject id, because subjectId
                // becomes the order number or record id given to every target screen; otherwise
                // the else branch below decides what happens.
                if (MyUtil.checkIsNotNull(msgBean.messageType + "") && MyUtil.checkIsNotNull(msgBean.subjectId)) {
                    String orderNo = msgBean.subjectId;
                    // The read state for msgBean.id is posted to run one second after the tap,
                    // while the switch below starts the target screen right away.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendMsgState(msgBean.id, userId, getContext());
                        }
                    }, 1000);
                        // Maps the numeric messageType to a screen. For example, type 36 opens the
                        // user after-sales detail with orderType "3", and type 21 opens the
                        // merchant after-sales detail with orderType "1".
                        switch (msgBean.messageType) {
                        case 2://认证通过
                        case 25://认证失败
                            startActivity(new Intent(getActivity(), MyAuthActivity.class));
                            break;
                        case 3://商品发布成功/失败
                            // The index handed to MyReleaseActivity is 1 when the content contains
                            // 失败 and 2 otherwise; cases 4 and 5 use the same rule.
                            myProductRelease(intent, msgBean.content.contains("失败")? 1 : 2);
                            break;
                        case 4://服务发布成功/失败
                            myServiceRelease(intent, msgBean.content.contains("失败")? 1 : 2);
                            break;
                        case 5://萌宠发布成功/失败
                            myPetRelease(intent, msgBean.content.contains("失败")? 1 : 2);
                            break;
                        case 10://个人下单
                            // The boolean becomes the isMerchant extra: cases 10 to 12 pass true,
                            // and the merchant cases 13, 14 and 24 pass false.
                            productOrderDetail(intent, orderNo, true);
                            break;
                        case 11://个人下单
                            petOrderDetail(intent, orderNo, true);
                            break;
                        case 12://个人下单
                            serviceOrderDetail(intent, orderNo, true);
                            break;
                        case 35:
                            // Cases 18, 19 and 35 to 37 open the user after-sales screen, and the
                            // string is passed through unchanged as its orderType extra.
                            userSalesDetail(intent, orderNo, "1");
                            break;
                        case 36:
                            userSalesDetail(intent, orderNo, "3");
                            break;
                        case 37:
                            userSalesDetail(intent, orderNo, "2");
                            break;
                        case 13://商家下单
                            productOrderDetail(intent, orderNo, false);
                            break;
                        case 14://商家下单
                            petOrderDetail(intent, orderNo, false);
                            break;
                        case 24://商家下单
                            serviceOrderDetail(intent, orderNo, false);
                            break;
                        case 15://发货
                            productOrderDetail(intent, orderNo, true);
                            break;
                        case 16://发货
                            petOrderDetail(intent, orderNo, true);
                            break;
                        case 17://发货
                            serviceOrderDetail(intent, orderNo, false);
                            break;
                        case 18:
                            userSalesDetail(intent, orderNo, "1");
                            break;
                        case 19:
                            userSalesDetail(intent, orderNo, "2");
                            break;
                        case 20:
                            // Cases 20 to 22 and 38 to 40 open the merchant after-sales screen
                            // with the given orderType.
                            merchantSalesDetail(intent, orderNo, "2");
                            break;
                        case 21:
                            merchantSalesDetail(intent, orderNo, "1");
                            break;
                        case 22:
                            merchantSalesDetail(intent, orderNo, "3");
                            break;
                        case 23://下单成功,双方
                            petOrderDetail(intent, orderNo, false);
                            break;
                        //圈子
                        case 26:
                        case 27:
                            intent.setClass(getActivity(), DynamicDetailActivity.class);
                            intent.putExtra("id", orderNo);
                            startActivity(intent);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.sendMsgState(msgBean.id, userId, getContext());
                                }
                            }, 1000);
                            break;
                        case 28:
                        case 29:
                            intent.setClass(getActivity(), VideoDetailActivity.class);
                            // Video messages pass the subject id as worldId along with a subType:
                            // "0" for types 28 and 29, and "2" for types 32 and 33.
                            intent.putExtra("worldId", orderNo);
                            intent.putExtra("subType", "0");
                            startActivity(intent);
                            break;
                        case 30:
                        case 31:
                            intent.setClass(getActivity(), DynamicDetailActivity.class);
                            intent.putExtra("id", orderNo);
                            startActivity(intent);
                            break;
                        case 32:
                        case 33:
                            intent.setClass(getActivity(), VideoDetailActivity.class);
                            intent.putExtra("worldId", orderNo);
                            intent.putExtra("subType", "2");
                            startActivity(intent);
                            break;
                        case 38:
                            merchantSalesDetail(intent, orderNo, "3");
                            break;
                        case 39:
                            merchantSalesDetail(intent, orderNo, "1");
                            break;
                        case 40:
                            merchantSalesDetail(intent, orderNo, "2");
                            break;
                        case 41: //认领结果-被驳回
                            // Passes type 0 for case 41 and type 1 for case 42 to the adoption
                            // release detail.
                            myAdoptReleaseDetail(intent, orderNo, 0);
                            break;
                        case 42: //认领结果-被通过
                            myAdoptReleaseDetail(intent, orderNo, 1);
                            break;
                        case 43: //领养结果-被通过
                            myAdoptReleaseRecord(intent, orderNo);
                            break;
                        case 44: //领养结果-被驳回
                            myAdoptRecord(intent, orderNo);
                            break;
                        case 45: //被领养申诉-被驳回
                            myAdoptReleaseRecord(intent, orderNo);
                            break;
                        case 46: //被领养申诉-被通过
                            myAdoptRecord(intent, orderNo);
                            break;
                        case 47: //领养申诉-未响应
                        case 50: //被领养申诉-未响应
                            myAdoptRecord(intent, orderNo);
                            break;
                        case 48: //领养结果-审核通过
                            myAdoptReleaseRecord(intent, orderNo);
                            break;
                        case 49: //领养结果-审核未通过
                            myAdoptRecord(intent, orderNo);
                            break;
                        case 51: //领养结果-申诉被拒
                            myAdoptRecord(intent, orderNo);
                            break;
                            default:
                            // Unmapped types open MsgDetailActivity with request code 111, so
                            // onActivityResult reloads page 1 when that screen returns RESULT_OK.
                            Intent bintent = new Intent(getMContext(), MsgDetailActivity.class);
                            bintent.putExtra("id", msgBean.id);
                            startActivityForResult(bintent, 111);
                            break;
                    }
                } else {
                        // Without a subject id, only types 2 and 25 navigate, and other typed
                        // messages do nothing; the detail screen opens only when the type check
                        // fails.
                        if (MyUtil.checkIsNotNull(msgBean.messageType + "")) {
                            if(msgBean.messageType == 2 || msgBean.messageType == 25) {
                                startActivity(new Intent(getActivity(), MyAuthActivity.class));
                            }
                        } else {
                            Intent bintent = new Intent(getMContext(), MsgDetailActivity.class);
                            bintent.putExtra("id", msgBean.id);
                            startActivityForResult(bintent, 111);
                        }
                }
            }

            @Override
            public void onLongItemClick(int position) {

                // Shows a popup with a single delete action; confirming it deletes the message at
                // the long-pressed position.
                PopUpdateRelease popUpdateRelease = new PopUpdateRelease(getMContext(), "删除");
                popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        // Sends "ids" as the message id and "type" as 2, with the user id, to the
                        // presenter's delete call.
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("ids", mList.get(position).id);
                        map.put("type", 2);
                        mPresenter.delMsg(map, userId, getMContext());
                    }
                });
                popUpdateRelease.showPopupWindow();
            }
        });
        // Tapping the empty-state view retries from the first page.
        rlNoData.setOnClickListener(v -> {
            pageIndex = 1;
            getList();
        });
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {
        // The dialog is created here, so showLoading and closeLoading depend on initData having
        // run first.
        mLoadingDialog = new RLoadingDialog(mContext, false);
        userId = UserHelpUtils.getInstance().getUserId();
        // The first load; getList also creates the presenter that the click handlers use later.
        getList();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
        // Ends whichever SmartRefreshLayout animation is running. The null checks matter because
        // unbinding in onDestroyView sets refreshLayout to null.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showToast(getMContext(), content);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view returned by the base class; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rvMessage, refreshLayout and rlNoData are null until the view is bound
        // again.
        unbinder.unbind();
    }

    @Override
    public void showResult(List<MsgBean> t) {
        // Trace: on page 1, an empty result clears mList and shows the no-data view; on page 2,
        // ten items are appended and the view is hidden; on page 2, an empty result leaves both
        // unchanged.
        if (pageIndex == 1) {
            mList.clear();
            if (t == null || t.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
        if (t != null && t.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            mList.addAll(t);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(MsgBean t) {
        // The argument is ignored; any single-message result reloads the list from page 1.
        pageIndex = 1;
        getList();
    }

    @Override
    public void showResult(int t) {

    }

    private void getList() {
        // Creates the presenter lazily on the first load, and every later load reuses it.
        if (mPresenter == null) {
            mPresenter = new MsgPresenter(this, this);
        }
        TreeMap<String, Object> map = new TreeMap<>();
        // Asks the presenter for the list with listType 2 and the current pageIndex as "current".
        map.put("listType", 2);
        map.put("current", pageIndex);
        mPresenter.getSystemMsgPresenter(getContext(), map, userId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the message detail, started with request code 111, reloads
        // the list.
        if (Activity.RESULT_OK == resultCode&&111==requestCode) {
            pageIndex = 1;
            getList();
        }
    }

    @Override
    public void showUnRead(int unRead) {

    }

    /**
     * Delivered on the main thread; every MessageQuickReadAllEvent reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReadEvent(MessageQuickReadAllEvent event){
        pageIndex = 1;
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, so the fragment stops receiving events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 商品订单详情
     */
    private void productOrderDetail(Intent intent, String orderNo, boolean isSend){
        // isSend is stored as the isMerchant extra, and position is always 0; petOrderDetail and
        // serviceOrderDetail fill the same extras for their own screens.
        intent.setClass(getActivity(), ProductOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo + "");
        intent.putExtra("position", 0);
        intent.putExtra("isMerchant", isSend);
        startActivity(intent);
    }

    /**
     * 萌宠订单详情
     */
    private void petOrderDetail(Intent intent, String orderNo, boolean isSend){
        intent.setClass(getActivity(), PetOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo + "");
        intent.putExtra("position", 0);
        intent.putExtra("isMerchant", isSend);
        startActivity(intent);
    }

    /**
     * 服务订单详情
     */
    private void serviceOrderDetail(Intent intent, String orderNo, boolean isSend){
            intent.setClass(getActivity(), ServiceOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo + "");
            intent.putExtra("position", 0);
            intent.putExtra("isMerchant", isSend);
            startActivity(intent);
    }

    /**
     * 萌宠发布
     */
    private void myPetRelease(Intent intent, int position) {
        // orderType "3" is used here, "1" in myProductRelease and "2" in myServiceRelease; index
        // is the 1 or 2 worked out from the message content.
        intent.setClass(getActivity(), MyReleaseActivity.class);
        intent.putExtra("orderType", "3");
        intent.putExtra("index", position);
        startActivity(intent);
    }
    //商品发布
    private void myProductRelease(Intent intent, int position) {
        intent.setClass(getActivity(), MyReleaseActivity.class);
        intent.putExtra("orderType", "1");
        intent.putExtra("index", position);
        startActivity(intent);
    }
    //服务发布
    private void myServiceRelease(Intent intent, int position) {
        intent.setClass(getActivity(), MyReleaseActivity.class);
        intent.putExtra("orderType", "2");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    /**
     * 商家售后订单详情
     */
    private void merchantSalesDetail(Intent intent, String orderNo, String orderType) {
        // Passes orderNo and orderType through unchanged; userSalesDetail does the same for the
        // user-side screen.
        intent.setClass(getActivity(), MerchantReturnOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderType", orderType);
        startActivity(intent);
    }

    /**
     * 用户售后订单详情
     */
    private void userSalesDetail(Intent intent, String orderNo, String orderType) {
        intent.setClass(getActivity(), MyReturnOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderType", orderType);
        startActivity(intent);
    }

    /**
     * 我的领养 领养发布 我的萌宠领养发布详情
     * @param type 1 已通过
     */
    private void myAdoptReleaseDetail(Intent intent, String id, int type){
        // type is 0 for a rejected claim (case 41) and 1 for an approved one (case 42).
        intent.setClass(getActivity(), ReleaseAdoptDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 我的领养 领养发布 我的萌宠领养发布申请记录详情
     */
    private void myAdoptReleaseRecord(Intent intent, String id){
        // Only the record id is passed; myAdoptRecord below does the same for the applicant-side
        // screen.
        intent.setClass(getActivity(), ReleaseAdoptRecordDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * 我的领养 领养申请记录
     */
    private void myAdoptRecord(Intent intent, String id){
        intent.setClass(getActivity(), AdoptRecordDetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
