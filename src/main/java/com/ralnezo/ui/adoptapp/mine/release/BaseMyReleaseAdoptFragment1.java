/*
 * Shows one tab's list of the user's released adoption posts, loaded page by page. Pull-to-refresh
 * and load-more call getData, which asks AdoptNewPresenter for a page. The result comes back in
 * showMyAdoptReleaseList, which fills the adapter. The type argument picks the server list, the
 * adapter's layout, the screen a tap opens and what the second button does. The field current
 * holds the paging state: load-more raises it, while refresh, becoming visible, a delete or send
 * success and an OK result from an opened screen all set it to 1 and reload. Delete and send
 * actions go through AdoptDetailPresenter after a confirmation popup.
 */
package com.ralnezo.ui.adoptapp.mine.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.MyReleaseAdoptAdapter1;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptPayInfoEntity;
import com.ralnezo.entity.AdoptRecordDetailEntity;
import com.ralnezo.entity.MyAdoptListEntity2;
import com.ralnezo.mvp.iface.IAdoptDetailNewView;
import com.ralnezo.mvp.iface.IAdoptNewView;
import com.ralnezo.mvp.presenter.AdoptDetailPresenter;
import com.ralnezo.mvp.presenter.AdoptNewPresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Implements both view interfaces so one instance gets list pages from AdoptNewPresenter and
 * delete or send results from AdoptDetailPresenter; callbacks this tab does not use are left
 * empty.
 */
public class BaseMyReleaseAdoptFragment1 extends LazyBaseFragment implements IAdoptNewView, IAdoptDetailNewView {

    /**
     * These three fields are set by BaseMyReleaseAdoptFragment1_ViewBinding from the inflated
     * layout and nulled again on unbind.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MyReleaseAdoptAdapter1 myAdoptAdapter1;
    private AdoptNewPresenter adoptNewPresenter;
    /**
     * Page number sent to the server as "current"; it starts at 1 and only load-more raises it.
     */
    private int current = 1;
    /**
     * Tab kind from the "type" argument; it stays 0 when there are no arguments. itemOnClick
     * handles 0 to 4, the second button handles 1 and 2.
     */
    private int type;
    /**
     * Shown only when the first page comes back empty.
     */
    private View emptyView;
    /**
     * Created in initData; the confirm handlers call it, so they rely on initData having run.
     */
    private AdoptDetailPresenter adoptDetailPresenter;
    private RLoadingDialog rLoadingDialog;

    /**
     * Stores type in the arguments so initView can read it back; getInstance(2) gives a tab with
     * type 2.
     */
    public static BaseMyReleaseAdoptFragment1 getInstance(int type) {
        BaseMyReleaseAdoptFragment1 myReleaseAdoptFragment1 = new BaseMyReleaseAdoptFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        myReleaseAdoptFragment1.setArguments(bundle);
        return myReleaseAdoptFragment1;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_my_adopt, null);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Passing the parent with attach false only supplies layout params; the view is shown once
        // setEmptyView is given it.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        // The adapter starts empty and gets type so its rows and buttons match this tab.
        myAdoptAdapter1 = new MyReleaseAdoptAdapter1(new ArrayList<>(), type);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(myAdoptAdapter1);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration makes the footer end its finish state at once.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshHeader) {
                // Moves to the next page before requesting it, e.g. page 2 after the first load;
                // closeLoading later stops the load-more spinner.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshFooter) {
                // Reopens load-more, which an earlier empty page may have closed, then restarts
                // from page 1.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        myAdoptAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in the adapter's current data.
                MyAdoptListEntity2 item = myAdoptAdapter1.getData().get(position);
                itemOnClick(item);
            }
        });

        myAdoptAdapter1.setBtnOnclickListener(new MyReleaseAdoptAdapter1.BtnOnclickListener() {
            @Override
            public void itemOnclickListener(int position, MyAdoptListEntity2 item) {
                itemOnClick(item);
            }

            @Override
            public void btn0OnclickListener(int position, String tvStr, MyAdoptListEntity2 item) {
                // Delete needs a confirmation; only the sure button sends the request, and
                // showAdoptDel then reloads from page 1.
                PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "\u786e\u8ba4\u5220\u9664\u53d1\u5e03?");
                popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popDeleteOrderTip.dismiss();
                        TreeMap<String, Object> map = new TreeMap<>();
                        // The post id is the only request parameter.
                        map.put("id", item.getId());
                        adoptDetailPresenter.adoptDel(getActivity(), map);
                    }

                    @Override
                    public void onCancelClicked() {
                        popDeleteOrderTip.dismiss();
                    }
                });
                popDeleteOrderTip.showPopupWindow();
            }

            @Override
            public void btn1OnclickListener(int position, String tvStr, MyAdoptListEntity2 item) {
                LogUtils.d("yang", "tvStr==" + tvStr);
                // The second button depends on the tab. Type 1 opens the applicant screen for the
                // post. Type 2 with status "1" asks for confirmation, then calls adoptConfirmSend.
                // Any other type or status does nothing.
                switch (type) {
                    case 1:
                        Intent intent = new Intent(getActivity(), MyAdoptReleaseApplyActivity.class);
                        intent.putExtra("id", item.getId());
                        // Request code 100 lets onActivityResult reload the list when this screen
                        // returns OK.
                        startActivityForResult(intent, 100);
                        break;
                    case 2:
                        switch (item.getStatus()) {
                            case "1":
                                PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "\u786e\u8ba4\u628a\u5ba0\u7269\u9001\u51fa?");
                                popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                                    @Override
                                    public void onSureClicked() {
                                        popDeleteOrderTip.dismiss();
                                        TreeMap<String, Object> map = new TreeMap<>();
                                        map.put("id", item.getId());
                                        // On success showConfirmSend reloads the list from page 1.
                                        adoptDetailPresenter.adoptConfirmSend(getActivity(), map);
                                    }

                                    @Override
                                    public void onCancelClicked() {
                                        popDeleteOrderTip.dismiss();
                                    }
                                });
                                popDeleteOrderTip.showPopupWindow();
                                break;
                        }
                        break;
                }
            }
        });
    }

    // Opens the detail screen that fits this tab's type and, for type 4, the item's fail status.
    private void itemOnClick(MyAdoptListEntity2 item) {
        // Types 0 and 1 open the post detail by post id; types 2 and 3 open the record detail by
        // adopt order id. Both pass type along.
        switch (type) {
            case 0:
            case 1:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), ReleaseAdoptDetailActivity.class);
                intent1.putExtra("id", item.getId());
                intent1.putExtra("type", type);
                startActivityForResult(intent1, 100);
                break;
            case 2:
            case 3:
                Intent intent = new Intent(getActivity(), ReleaseAdoptRecordDetailActivity.class);
                intent.putExtra("id", item.getAdoptOrderId());
                intent.putExtra("type", type);
                startActivityForResult(intent, 100);
                break;
            case 4:
                Intent intent4 = new Intent();
                // For type 4, failStatus "0" or "3" opens the record detail by order id, and "5"
                // opens the post detail with failStatus passed along. "2", "4" and any other value
                // set no class.
                switch (item.getFailStatus()) {
                    case "0":
                    case "3":
                        intent4.setClass(getActivity(), ReleaseAdoptRecordDetailActivity.class);
                        intent4.putExtra("id", item.getAdoptOrderId());
                        break;
                    case "2":

                        break;
                    case "4":
                        break;
                    case "5":
                        intent4.setClass(getActivity(), ReleaseAdoptDetailActivity.class);
                        intent4.putExtra("id", item.getId());
                        intent4.putExtra("type", type);
                        intent4.putExtra("failStatus", item.getFailStatus());
                        break;
                }
                // Starts only when a class was set, so taps on the other fail statuses do nothing.
                if (intent4.getComponent() != null) startActivityForResult(intent4, 100);
                break;
        }
    }

    @Override
    protected void initData() {
        // getData does nothing until this presenter exists, so no load happens before initData.
        adoptNewPresenter = new AdoptNewPresenter(this, this);
        adoptDetailPresenter = new AdoptDetailPresenter(this, this);
        // Loads at once only if this tab's type matches the host pager's current page; the cast
        // requires MyReleaseAdoptActivity as host. Page 3 has no case here, so a type 3 tab does
        // not load from initData.
        int currentItem = ((MyReleaseAdoptActivity) getActivity()).getCurrentItem();
        switch (currentItem) {
            case 0:
                if (type == 0) getData();
                break;
            case 1:
                if (type == 1) getData();
                break;
            case 2:
                if (type == 2) getData();
                break;
            case 4:
                if (type == 4) getData();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the tab becomes visible. It is skipped while mView is
        // null, e.g. when the hint arrives before the view exists.
        if (isVisibleToUser) {
            if (mView != null) {
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        }
    }

    /**
     * Requests one page of 10 rows for this type, e.g. {current=2, limit=10, type=1} after one
     * load-more; the result arrives in showMyAdoptReleaseList.
     */
    public void getData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        map.put("type", type);
        if (adoptNewPresenter != null) adoptNewPresenter.myAdoptReleaseList(getActivity(), map);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }


    @Override
    public void confirmAdopt() {

    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity2> myAdoptList) {

    }

    @Override
    public void showMyAdoptReleaseList(List<MyAdoptListEntity2> myReleaseAdoptList) {
        // Page 1 replaces the list: a non-empty result becomes the adapter data, while an empty
        // one leaves it cleared and shows emptyView. Later pages are appended.
        if (current == 1) {
            myAdoptAdapter1.getData().clear();
            if (myReleaseAdoptList != null && myReleaseAdoptList.size() > 0) {
                myAdoptAdapter1.setNewData(myReleaseAdoptList);
            } else {
                myAdoptAdapter1.setEmptyView(emptyView);
                myAdoptAdapter1.notifyDataSetChanged();
            }
        } else {
            myAdoptAdapter1.addData(myReleaseAdoptList);
        }
        // An empty page means there is nothing more to load
        if (myReleaseAdoptList == null || myReleaseAdoptList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> merchantAdoptApplyList) {

    }

    @Override
    public void showUpdateImage() {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptDetailEntity) {

    }

    @Override
    public void showAdoptPayInfo(AdoptPayInfoEntity adoptPayInfoEntity) {

    }

    @Override
    public void showAdoptOrderCancel() {

    }

    @Override
    public void showAdoptDel() {
        // A delete shifts the remaining rows, so the list restarts at page 1 with load-more
        // re-enabled.
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getData();
    }

    @Override
    public void showConfirmSend() {
        // Same reset as after a delete, so the sent item shows its new state.
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getData();
    }


    @Override
    public void showConfirmBackHome() {

    }

    @Override
    public void showAdoptRecordDetail(AdoptRecordDetailEntity adoptRecordDetailEntity) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showLoading() {
        // The dialog is created in initView, so this relies on initView having run first.
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
        // Ends whichever refresh or load-more gesture is running, so one closeLoading call stops
        // both the dialog and the spinner. The null checks cover a call after the views are
        // unbound.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    // Reloads the list when an opened screen reports a change
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100 is used for the screens this fragment opens, so any OK return from them
        // reloads from page 1.
        if (resultCode == getActivity().RESULT_OK && requestCode == 100) {
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        }
    }
}
