/*
 * Shows the user's follow list as a paged list with pull-to-refresh and pull-up loading. initData
 * makes the first request for page 1. A pull-down resets page to 1, and a pull-up increments it.
 * Each request asks UserFocusPresenter for that page, using the userId from the "loginToken"
 * preferences. Results arrive in showFocusResult, which updates focusBeanList in place so the
 * adapter can redraw it. closeLoading ends whichever refresh or load-more animation is running
 * when a request finishes.
 */
package com.ralnezo.ui.user;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.MyAttentionAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FocusBean;
import com.ralnezo.mvp.iface.IUserFocusView;
import com.ralnezo.mvp.presenter.UserFocusPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 我的关注
 */
public class MyAttentionActivity extends BaseActivity implements IUserFocusView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_guanzhu)
    RecyclerView rvGuanzhu;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private MyAttentionAdapter myAttentionAdapter;
    private UserFocusPresenter focusPresenter;

    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place,
     * never replaced.
     */
    private List<FocusBean> focusBeanList = new ArrayList<>();
    /**
     * One-based page number of the most recent request; showFocusResult uses it to choose between
     * replacing and appending.
     */
    private int page = 1;
    private String userId;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的关注");
        ivBack.setOnClickListener(view -> finish());
        rvGuanzhu.setLayoutManager(new LinearLayoutManager(this));
        myAttentionAdapter = new MyAttentionAdapter(this, focusBeanList);
        rvGuanzhu.setAdapter(myAttentionAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more stays available even when the rows do not fill the screen, so a short first
        // page can still be pulled for more.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from the first page, so the next result replaces the list
                // instead of adding to it.
                page = 1;
                focusPresenter.getFocusList(MyAttentionActivity.this,userId,page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the result handler sees the new page
                // number.
                page++;
                focusPresenter.getFocusList(MyAttentionActivity.this,userId,page);
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // Missing login data gives an empty userId, which is still sent with the request.
        userId = getSharedPreferences("loginToken", Activity.MODE_PRIVATE).getString("userId", "");
        focusPresenter = new UserFocusPresenter(this, this);
        focusPresenter.getFocusList(this,userId,page);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Loading and refreshing are checked separately, and only the animation that is actually
        // running is finished.
        if (refreshLayout != null && refreshLayout.isLoading()) {//加载更多
            refreshLayout.finishLoadmore();
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showFocusResult(List<FocusBean> list) {
        // Example: a page-1 result with no items clears the list, shows the empty view and
        // redraws. A page-3 result with no items changes nothing, so the rows already loaded stay.
        // The empty view is hidden again only by a non-empty result.
        if (page == 1) {
            focusBeanList.clear();
            if (list == null || list.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                myAttentionAdapter.notifyDataSetChanged();
            }
        }

        if (list != null && list.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            focusBeanList.addAll(list);
            myAttentionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(String msg) {

    }


}
