/*
 * Shows a paged list of the users who follow the current user, with pull-to-refresh, pull-up
 * loading and a per-row follow toggle. initView sets up the refresh layout, adapter and row
 * listener, and initData creates the presenter and requests page 1. Results come back through the
 * IFollowView callbacks: showFansList fills the list and showFollow flips one row's status. The
 * page counter current is shared state: onLoadmore raises it, onRefresh resets it to 1, and
 * showFansList reads it to choose between replacing and appending rows.
 */
package com.ralnezo.ui.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.FollowAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FollowEntity;
import com.ralnezo.mvp.iface.IFollowView;
import com.ralnezo.mvp.presenter.FollowPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FansActivity extends BaseActivity implements IFollowView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inflated once and handed to the adapter only when the first page comes back empty.
     */
    private View emptyView;
    private RLoadingDialog rLoadingDialog;
    private FollowPresenter followPresenter;
    private FollowAdapter followAdapter;
    /**
     * One-based page index sent as "current". For example, page 1 loads, then the first pull-up
     * sends 2 and the next sends 3.
     */
    private int current = 1;
    /**
     * Adapter index of the row whose follow control was last tapped, so showFollow knows which
     * item to flip.
     */
    private int mPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_follow_fans;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的粉丝");
        // The parent supplies layout params, but attachToRoot is false because the adapter, not
        // the layout, hosts this view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view,
                (ViewGroup) rv.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);

        //是否启用下拉刷新功能
        refreshLayout.setEnableRefresh(true);
        //是否启用上拉加载功能
        refreshLayout.setEnableLoadmore(true);
        //是否启用上拉加载更多非全屏布局
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration closes the footer as soon as finishLoadmore is called.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request so that showFansList sees current > 1 and
                // appends instead of replacing.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that showFansList sets on an empty page, so pull-up
                // loading works again after a refresh.
                FansActivity.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        // Starts empty; rows arrive only through showFansList.
        followAdapter = new FollowAdapter(new ArrayList<FollowEntity>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        //type为1表示 粉丝列表
        followAdapter.setType(1);
        rv.setAdapter(followAdapter);
        followAdapter.setFollowOnClickListener(new FollowAdapter.FollowOnClickListener() {
            @Override
            public void setOnFollowListener(int position, FollowEntity followEntity) {
                // Saved before the request because showFollow later reads it to find the row.
                mPosition = position;
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("userId", followEntity.getUserId());// 用户ID
                // Only the row's userId is sent; the toggled state is applied locally in
                // showFollow.
                followPresenter.getUserFollow(FansActivity.this, map);
            }
        });
    }

    /**
     * Builds the request from the shared page counter and a fixed page size of 10; the list comes
     * back through showFansList.
     */
    private void getData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        followPresenter.getFansList(this, map);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        // The activity is passed twice, as context and as the IFollowView callback target; this
        // must happen before getData, which uses followPresenter.
        followPresenter = new FollowPresenter(this, this);
        getData();
    }


    @Override
    public void showFollowList(List<FollowEntity> followEntity) {

    }

    @Override
    public void showFansList(List<FollowEntity> followEntity) {
        // Both indicators are stopped whichever gesture started the request, so neither spinner
        // stays open.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 means a first load or a refresh, so old rows are dropped before the new page or
        // the empty view is shown.
        if (current == 1) {
            followAdapter.getData().clear();
            // 显示数据
            if (followEntity != null && followEntity.size() > 0) {
                followAdapter.setNewData(followEntity);
            } else {
                followAdapter.setEmptyView(emptyView);
                followAdapter.notifyDataSetChanged();
            }
        } else {
            // Later pages are appended after the rows already loaded.
            followAdapter.addData(followEntity);
        }

        // Only an empty or null page stops further loading; a short page such as 7 of 10 rows
        // still lets the next pull-up request another page.
        if (followEntity == null || followEntity.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showFollow() {
        // "0".equals tolerates a null status, which counts as not "0" and becomes "0"; otherwise
        // "0" becomes "1" and anything else becomes "0".
        if ("0".equals((followAdapter.getData().get(mPosition)).getFollowStatus())) {
            (followAdapter.getData().get(mPosition)).setFollowStatus("1");
        } else {
            (followAdapter.getData().get(mPosition)).setFollowStatus("0");
        }
        // Redraws the list so the flipped status shows on the row.
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUnFollow() {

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
        ToastUtils.showToast(this, msg);
    }

    /**
     * Bound to the back button through the view binding; it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
