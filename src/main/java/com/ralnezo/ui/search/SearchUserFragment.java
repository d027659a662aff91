/*
 * Lists users that match a keyword in a paged, pull-to-refresh list. Loading is driven by
 * visibility: each time the fragment becomes visible, it reads the stored userId, creates
 * UserFocusPresenter if needed and requests page 1. Refresh and load-more request through the same
 * presenter. showFocusResult clears the shared list on page 1 and appends non-empty pages, then
 * notifies the adapter. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView.
 */
package com.ralnezo.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.MyAttentionAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FocusBean;
import com.ralnezo.mvp.iface.IUserFocusView;
import com.ralnezo.mvp.presenter.UserFocusPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchUserFragment extends BaseFragment implements IUserFocusView {
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private Unbinder unbinder;
    private MyAttentionAdapter myAttentionAdapter;
    /**
     * 1-based page number; reset to 1 on refresh and on each show, incremented on load-more.
     */
    private int page = 1;
    private String userId;
    private UserFocusPresenter focusPresenter;
    /**
     * Keyword sent with each request. It starts empty and nothing in this class assigns it.
     */
    public String key = "";
    /**
     * The same list instance the adapter displays, so results are applied by mutating it and then
     * calling notifyDataSetChanged.
     */
    private List<FocusBean> focusBeanList = new ArrayList<>();

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_search_user, null);
    }

    @Override
    protected void initView() {
        rvUser.setLayoutManager(new LinearLayoutManager(getMContext()));
        myAttentionAdapter = new MyAttentionAdapter(getMContext(), focusBeanList);
        rvUser.setAdapter(myAttentionAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The presenter exists only after the fragment has first become visible. Before
                // that, refresh does nothing, and the layout's spinner is not finished here.
                if (focusPresenter != null) {
                    page = 1;
                    SearchUserFragment.this.refreshLayout.setLoadmoreFinished(false);
                    focusPresenter.getSearchFocusList(getMContext(), key, userId, page);
                }
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                if (focusPresenter != null) {
                    // Incremented even if the request fails, so a failed page 2 is followed by a
                    // request for page 3.
                    page += 1;
                    focusPresenter.getSearchFocusList(getMContext(), key, userId, page);
                }
            }
        });

    }

    @Override
    protected void onInit() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release these bindings. Binding happens
        // after the base class has built the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reads userId from the "loginToken" preferences each time the fragment becomes
            // visible; the default is an empty string when none is stored.
            SharedPreferences sp = getMContext().getSharedPreferences("loginToken", Context.MODE_PRIVATE);
            userId = sp.getString("userId", "");
            if (focusPresenter == null) {
                focusPresenter = new UserFocusPresenter(SearchUserFragment.this, SearchUserFragment.this);
            }
            // Starts again from page 1 on every show.
            page = 1;
            focusPresenter.getSearchFocusList(getMContext(), key, userId, page);

        }
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showResult(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {
        // Used to end the refresh and load-more animations rather than to show anything, so the
        // indicators stop when the presenter reports loading.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showFocusResult(List<FocusBean> focusBeans) {
        // Page 1 replaces the contents. An empty or null first page shows rlNoData and refreshes
        // the list so it appears empty.
        if (page == 1) {
            focusBeanList.clear();
            if (focusBeans == null || focusBeans.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                myAttentionAdapter.notifyDataSetChanged();
            }

        }
        // Any non-empty page hides the no-data view and is appended. For example, an empty page 2
        // leaves both the list and rlNoData unchanged, and load-more is never marked finished.
        if (focusBeans != null && focusBeans.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            focusBeanList.addAll(focusBeans);
            myAttentionAdapter.notifyDataSetChanged();
        }
    }

}
