/*
 * Shows a paged list of entries fetched through a presenter and hands the tapped entry back to the
 * hosting activity as its result. initView sets up the refresh layout, the adapter and the event
 * subscription. initData reads the tab type from the arguments and asks for page 1. getData builds
 * each request from the current page, the host activity's search text and the mapped type, and
 * showQuanziGuanlianList replaces or appends rows depending on that page. The host must be a
 * QuanziGuanlianActivity, because initView casts getActivity() to it.
 */
package com.ralnezo.ui.circle;

import android.app.Activity;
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
import com.ralnezo.adapter.QuanziGuanlianAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.QuanziGuanlianEntity;
import com.ralnezo.entity.SearchContentEvent;
import com.ralnezo.mvp.iface.IQuanziGuanlianView;
import com.ralnezo.mvp.presenter.QuanziGuanlianPresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseQuanziGuanlianFragment extends LazyBaseFragment implements IQuanziGuanlianView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    private QuanziGuanlianActivity quanziGuanlianActivity;
    private QuanziGuanlianAdapter quanziGuanlianAdapter;
    /**
     * One-based page counter. Refresh and search events reset it to 1, load-more increments it,
     * and showQuanziGuanlianList reads it to choose between replacing and appending rows.
     */
    private int current = 1;
    private RLoadingDialog rLoadingDialog;
    private QuanziGuanlianPresenter quanziGuanlianPresenter;
    private View emptyView;

    private int type;
    private String searchName;

    /**
     * "content" is read into searchName and "type" selects the request type in getData, both in
     * initData.
     */
    public static BaseQuanziGuanlianFragment newInstance(String content, int type) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("type", type);
        BaseQuanziGuanlianFragment fragment = new BaseQuanziGuanlianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_quanzi_guanlian, null);

    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void initView() {
        // EventBus rejects a second registration of the same subscriber, so a repeated initView
        // must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        quanziGuanlianActivity = (QuanziGuanlianActivity) getActivity();
        rLoadingDialog = new RLoadingDialog(getActivity(), false);
        emptyView = getLayoutInflater().inflate(R.layout.guanlian_empty_view, (ViewGroup) rvOrder.getParent(), false);

        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // With auto load-more, a first page shorter than the screen can trigger the next page at
        // once. Requests stop only after an empty page marks loading finished.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero duration hides the footer as soon as loading finishes.
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on after an earlier empty page switched it off.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();

            }
        });

        quanziGuanlianAdapter = new QuanziGuanlianAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(quanziGuanlianAdapter);
        quanziGuanlianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data. putExtra needs the entity to be
                // Serializable or Parcelable.
                QuanziGuanlianEntity quanziGuanlianEntity = quanziGuanlianAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("quanziGuanlianEntity", quanziGuanlianEntity);
                // The result is set before finish() so the calling activity receives the chosen
                // entry.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });

    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            searchName = getArguments().getString("content");
        }
        quanziGuanlianPresenter = new QuanziGuanlianPresenter(this, this);
        getData();

    }

    private void getData() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", current);
        // Pages are fixed at 10 rows.
        treeMap.put("limit", 10);
        // The search text is read from the host activity on every request, and the "searchName"
        // key is omitted when that check fails.
        if (MyUtil.checkIsNotNull(quanziGuanlianActivity.getContent())) {
            treeMap.put("searchName", quanziGuanlianActivity.getContent());
        }
        // Maps the tab type to the value sent: type 0 sends -1 and type 1 sends 3, for example.
        // Any type outside 0 to 3 adds no "type" key.
        switch (type) {
            case 0:
                treeMap.put("type", -1);
                break;
            case 1:
                treeMap.put("type", 3);
                break;
            case 2:
                treeMap.put("type", 1);
                break;
            case 3:
                treeMap.put("type", 2);
                break;
        }

        quanziGuanlianPresenter.quanziGuanlianList(getContext(), treeMap);
    }

    @Override
    public void showQuanziGuanlianList(List<QuanziGuanlianEntity> quanziGuanlianList) {
        // Stops whichever indicator is running. The null checks cover a response that arrives
        // after the views are unbound.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces all rows and shows emptyView when the list is null or empty. Later pages
        // are appended.
        if (current == 1) {
            quanziGuanlianAdapter.getData().clear();
            if (quanziGuanlianList != null && quanziGuanlianList.size() > 0) {
                quanziGuanlianAdapter.setNewData(quanziGuanlianList);
            } else {
                quanziGuanlianAdapter.setEmptyView(emptyView);
                quanziGuanlianAdapter.notifyDataSetChanged();
            }
        } else {
            quanziGuanlianAdapter.addData(quanziGuanlianList);
        }
        // A null or empty page marks loading finished, so no further page is requested until a
        // refresh or a search resets it.
        if (quanziGuanlianList == null || quanziGuanlianList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * Delivered on the main thread, because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchContentEvent(SearchContentEvent msgEvent) {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        current = 1;
        searchName = msgEvent.getMsg();
        refreshLayout.setLoadmoreFinished(false);
        LogUtils.d("yang", "content==" + searchName);

        getData();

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed fragment receives no more search
        // events.
        EventBus.getDefault().unregister(this);
    }
}
