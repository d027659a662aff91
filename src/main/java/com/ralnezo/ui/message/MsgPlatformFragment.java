/*
 * Lists platform messages one page at a time in a pull-to-refresh list. Every reload path (pulling
 * down, tapping the empty view, an OK return from the detail screen, a MessageQuickReadAllEvent,
 * or the single-message showResult) resets pageIndex to 1 and calls getList, while loading more
 * increments it first. getList asks MsgPresenter for that page, and showResult(List) replaces or
 * appends rows in mList, the list the adapter draws from. A tap opens MsgDetailActivity, and a
 * long press offers to delete that message.
 */
package com.ralnezo.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public class MsgPlatformFragment extends BaseFragment implements IMsgView, View.OnClickListener {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private Unbinder unbinder;

    private MsgAdapter adapter = null;
    private MsgPresenter mPresenter = null;
    /**
     * Passed to MsgAdapter in initView; showResult edits this list in place and then notifies the
     * adapter.
     */
    private List<MsgBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent as "current"; reset to 1 on every reload.
     */
    private int pageIndex = 1;
    private RLoadingDialog mLoadingDialog;
    private String userId;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_msgsystem, null);
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // Registration here is paired with unregistration in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new MsgAdapter(getMContext(), mList);
        rvMessage.setLayoutManager(new LinearLayoutManager(getMContext()));
        rvMessage.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Allows paging even when the first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances before the request; showResult appends whatever that page returns.
                pageIndex++;
                getList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getList();
            }
        });


        adapter.setOnItemClickListener(new MsgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getMContext(), MsgDetailActivity.class);
                intent.putExtra("id", mList.get(position).id);
                // Request code 111 is matched in onActivityResult to reload the list when the
                // detail screen returns RESULT_OK.
                startActivityForResult(intent, 111);
            }

            @Override
            public void onLongItemClick(int position) {
                PopUpdateRelease release = new PopUpdateRelease(getMContext(), "删除");
                release.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        // Deletes just the pressed message by putting its single id under "ids",
                        // with "type" set to 1.
                        treeMap.put("ids", mList.get(position).id);
                        treeMap.put("type", 1);
                        mPresenter.delMsg(treeMap, userId, getMContext());
                    }
                });
                release.showPopupWindow();
            }
        });
        // Tapping the empty placeholder retries from page 1.
        rlNoData.setOnClickListener((View.OnClickListener) view -> {
            pageIndex = 1;
            getList();
        });


    }


    @Override
    protected void initData() {
        // Built before getList so the loading callbacks have a dialog.
        mLoadingDialog = new RLoadingDialog(mContext, true);
        userId = UserHelpUtils.getInstance().getUserId();
        getList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
        // Also ends whichever refresh or load-more animation is running, so the header or footer
        // does not keep spinning after a request finishes; the null checks cover a call after the
        // views are unbound.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getMContext(), msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showResult(int value) {

    }

    @Override
    public void showResult(List<MsgBean> datas) {
        if (pageIndex == 1) {
            mList.clear();
            // Example: a reload that returns an empty list clears the rows and shows the
            // placeholder, while an empty later page leaves the existing rows and the placeholder
            // state untouched.
            if (datas == null || datas.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
        // Any non-empty page hides the placeholder and appends, so page 1 ends up holding exactly
        // the new rows after the clear above.
        if (datas != null && datas.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            mList.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(MsgBean datas) {
        pageIndex = 1;
        getList();
    }

    //获取列表
    private void getList() {
        // Created lazily on the first request and reused afterwards.
        if (mPresenter == null) mPresenter = new MsgPresenter(this, this);
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // listType 1 and the 1-based page index form the request; the user id travels separately.
        treeMap.put("listType", 1);
        treeMap.put("current", pageIndex);
        mPresenter.getSystemMsgPresenter(getContext(), treeMap, userId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the detail screen launched with code 111 that ends in RESULT_OK
        // triggers a reload.
        if (Activity.RESULT_OK == resultCode && 111 == requestCode) {
            pageIndex = 1;
            getList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showUnRead(int datas) {

    }


    @Override
    public void onClick(View view) {

    }

    /**
     * 全部已读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReadEvent(MessageQuickReadAllEvent event) {
        // Delivered on the main thread as the subscription requests, so this reload starts from
        // the UI thread.
        pageIndex = 1;
        getList();
    }

}
