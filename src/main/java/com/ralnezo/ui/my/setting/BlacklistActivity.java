/*
 * Shows the current user's blacklist as a paged, refreshable list. ShieldPresenter fetches one
 * page per getList call and reports back through showBlacklistResult. The shared page counter
 * decides whether results replace or extend beanList, the same list the adapter displays.
 * Pull-to-refresh sets page to 1, load-more increments it, and a successful unblock in the item
 * popup reloads from page 1.
 */
package com.ralnezo.ui.my.setting;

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
import com.ralnezo.adapter.BlacklistAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BlacklistUserBean;
import com.ralnezo.mvp.iface.ISheildView;
import com.ralnezo.mvp.presenter.ShieldPresenter;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopUpdateRelease;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 黑名单列表页
 */
public class BlacklistActivity extends BaseActivity implements ISheildView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_blacklist)
    RecyclerView rvBlacklist;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private RLoadingDialog mLoadingDialog;
    private ShieldPresenter presenter;

    /**
     * Read once in initData and sent with both the list request and the unblock request.
     */
    private String userId;// 当前useriD
    private BlacklistAdapter adapter;
    /**
     * Handed to the adapter as the same instance, so changing it and calling notifyDataSetChanged
     * updates the rows.
     */
    private List<BlacklistUserBean> beanList = new ArrayList<>();
    /**
     * 1-based. showBlacklistResult treats 1 as "replace the list".
     */
    private int page = 1;//黑名单列表页码


    @Override
    protected int getContentViewId() {
        return R.layout.activity_blacklist;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("黑名单");
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(this, false);
        // The presenter receives this activity as its view, so its results come back through the
        // ISheildView methods below.
        presenter = new ShieldPresenter(this, this);
        userId = UserHelpUtils.getInstance().getUserId();
        adapter = new BlacklistAdapter(this, beanList);
        rvBlacklist.setLayoutManager(new LinearLayoutManager(this));
        rvBlacklist.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before fetching so the reply clears the old rows.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the reply is appended to the existing rows.
                page++;
                getList();
            }
        });
        adapter.setOnItemClickListener(new BlacklistAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PopUpdateRelease release = new PopUpdateRelease(BlacklistActivity.this, "解除拉黑");
                release.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        // The id is read from beanList when the popup button is pressed, using the
                        // position from the original tap.
                        presenter.cancelShield(BlacklistActivity.this, beanList.get(position).id, userId);
                    }
                });
                release.showPopupWindow();
            }
        });
        getList();
    }

    @Override
    protected void initImageLoad() {

    }

    private void getList() {
        TreeMap<String, Object> map = new TreeMap<>();
        // The query asks for page `page` with up to 20 rows. Type 1 selects the blacklist.
        map.put("current", page);
        map.put("limit", 20);
        map.put("type", 1); // 查询列表类型：1-黑名单
        presenter.getShieldList(this, userId, map);
    }

    @Override
    public void showBlacklistResult(List<BlacklistUserBean> list) {
        // For example, page 1 with an empty reply clears the rows and shows the no-data view,
        // while page 3 with an empty reply changes nothing and keeps the rows already loaded.
        if (page == 1) {
            beanList.clear();
            if (list == null || list.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
        if (list != null && list.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            beanList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUnLikeResult(int result) {
        // Reloads the first page so the unblocked user disappears from the list.
        page = 1;
        getList();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
        // Ends whichever spinner is running, load-more or refresh, once a request finishes. The
        // null checks cover calls that arrive after the views are unbound.
        if (refreshLayout != null && refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String msg) {

    }
}
