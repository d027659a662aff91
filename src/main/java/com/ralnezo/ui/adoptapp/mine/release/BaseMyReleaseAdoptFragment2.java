/*
 * Shows the list of released adoption posts for one tab, loaded page by page through
 * AdoptNewPresenter. Refresh, load-more, becoming visible and an OK result from an opened screen
 * drive getData through the shared page field current. Every row tap opens the record detail by
 * adopt order id, and this fragment has no action buttons.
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
import com.ralnezo.adapter.MyReleaseAdoptAdapter2;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.MyAdoptListEntity2;
import com.ralnezo.mvp.iface.IAdoptNewView;
import com.ralnezo.mvp.presenter.AdoptNewPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Only AdoptNewPresenter's callbacks are used; showMyAdoptList and showMerchantAdoptApplyList are
 * left empty.
 */
public class BaseMyReleaseAdoptFragment2 extends LazyBaseFragment implements IAdoptNewView {

    /**
     * Set by BaseMyReleaseAdoptFragment2_ViewBinding and nulled on unbind.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private MyReleaseAdoptAdapter2 myAdoptAdapter2;
    private AdoptNewPresenter adoptNewPresenter;
    /**
     * Page number sent as "current"; it starts at 1, load-more raises it and every reload sets it
     * back to 1.
     */
    private int current = 1;
    /**
     * Tab kind from the "type" argument; it stays 0 if there are no arguments.
     */
    private int type;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;

    /**
     * Stores type in the arguments for initView to read, e.g. getInstance(3) gives type 3.
     */
    public static BaseMyReleaseAdoptFragment2 getInstance(int type) {
        BaseMyReleaseAdoptFragment2 myReleaseAdoptFragment2 = new BaseMyReleaseAdoptFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        myReleaseAdoptFragment2.setArguments(bundle);
        return myReleaseAdoptFragment2;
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
        myAdoptAdapter2 = new MyReleaseAdoptAdapter2(new ArrayList<>(), type);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(myAdoptAdapter2);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshHeader) {
                // Moves to the next page before the request; closeLoading stops the spinner
                // afterwards.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshFooter) {
                // Reopens load-more, which an empty page may have closed, then reloads page 1.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        myAdoptAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAdoptListEntity2 item = myAdoptAdapter2.getData().get(position);

                // Every row opens the record detail with the adopt order id; code 100 makes
                // onActivityResult reload on an OK return.
                Intent intent = new Intent(getActivity(), ReleaseAdoptRecordDetailActivity.class);
                intent.putExtra("id", item.getAdoptOrderId());
                intent.putExtra("type", type);
                startActivityForResult(intent, 100);
            }
        });
    }


    @Override
    protected void initData() {
        adoptNewPresenter = new AdoptNewPresenter(this, this);
        // Loads at once only when the host pager is on page 3 and this tab's type is 3; the cast
        // requires MyReleaseAdoptActivity as host.
        int currentItem = ((MyReleaseAdoptActivity) getActivity()).getCurrentItem();
        switch (currentItem) {
            case 3:
                if (type == 3) getData();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the tab becomes visible, but only once mView is set.
        if (isVisibleToUser) {
            if (mView != null) {
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        }
    }

    /**
     * Requests one page of 10 rows, e.g. {current=1, limit=10, type=3} on first load; getData does
     * nothing before initData creates the presenter.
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
    public void showMyAdoptList(List<MyAdoptListEntity2> myAdoptList) {

    }

    @Override
    public void showMyAdoptReleaseList(List<MyAdoptListEntity2> myReleaseAdoptList) {
        // Page 1 replaces the list and shows emptyView if it comes back empty; later pages are
        // appended.
        if (current == 1) {
            myAdoptAdapter2.getData().clear();
            if (myReleaseAdoptList != null && myReleaseAdoptList.size() > 0) {
                myAdoptAdapter2.setNewData(myReleaseAdoptList);
            } else {
                myAdoptAdapter2.setEmptyView(emptyView);
                myAdoptAdapter2.notifyDataSetChanged();
            }
        } else {
            myAdoptAdapter2.addData(myReleaseAdoptList);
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
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Ends whichever refresh or load-more gesture is running; the null checks cover a call
        // after the views are unbound.
        rLoadingDialog.dismiss();
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    // Reloads the list when an opened screen reports a change
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the only request code this fragment uses, so any OK return from the detail
        // screen reloads page 1.
        if (resultCode == getActivity().RESULT_OK && requestCode == 100) {
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        }
    }
}
