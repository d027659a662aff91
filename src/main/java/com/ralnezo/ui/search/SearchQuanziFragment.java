/*
 * Shows keyword search results for posts in a two-column staggered grid, loaded ten per page
 * through QuanziPresenter. Pull-to-refresh resets page to 1 and load-more adds one; both go
 * through getData, which builds a sorted parameter map. The presenter answers through
 * showResult(List), which replaces the list on page 1 and appends on later pages, and through
 * closeLoading, which ends the refresh or load gesture. Tapping a post opens a detail screen for a
 * result, and onActivityResult copies the returned like state into the item recorded in selectPos.
 * key is read on every request, so the caller sets it before the first load.
 */
package com.ralnezo.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.QuanziAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.ui.quanzi.QuanZiDetailActivity;
import com.ralnezo.ui.quanzi.QuanziFragment;
import com.ralnezo.ui.quanzi.VideoDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SearchQuanziFragment extends BaseFragment implements IQuanziView {
    @BindView(R.id.rv_quanzi)
    RecyclerView rvQuanzi;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.foot)
    ClassicsFooter footer;

    Unbinder unbinder;
    private String userId;
    /**
     * Shared with the adapter by reference, so each change to it is followed by a notify call.
     */
    private List<Mements> list = new ArrayList<>();
    private RLoadingDialog mLoadingDialog;
    /**
     * One-based page number sent as "current"; only refresh and a later visibility reset it to 1.
     */
    private int page = 1;
    private QuanziAdapter adapter;
    private QuanziPresenter presenter;
    public String key = "";

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_search_quanzi, null);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvQuanzi.setLayoutManager(manager);
        // With no item animator, notifyItemChanged after a like redraws the cell without a change
        // animation.
        rvQuanzi.setItemAnimator(null);
        adapter = new QuanziAdapter(getMContext(), list);
        rvQuanzi.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more can fire even when the first page does not fill the screen, and starts by
        // itself when the list reaches the bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);

        // A zero finish duration makes the footer close as soon as finishLoadmore is called.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Gestures before initData has created the presenter are ignored.
                if (presenter != null) {
                    page = 1;
                    // Clears the "no more data" state that showResult sets after an empty page, so
                    // load-more works again after a refresh.
                    SearchQuanziFragment.this.refreshLayout.setLoadmoreFinished(false);
                    getData();
                }
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    page += 1;
                    getData();
                }
            }
        });

        adapter.setOnItemClickListener(new QuanziAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPos = position;
                // Posts with an empty image field open the video screen with request code 3, and
                // all others open the detail screen with code 2; onActivityResult uses these codes
                // to read the matching extras.
                if (TextUtils.isEmpty(list.get(position).image)) {
                    Intent intent = new Intent(getMContext(), VideoDetailActivity.class);
                    intent.putExtra("worldId", list.get(position).id + "");
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(getMContext(), QuanZiDetailActivity.class);
                    // This branch runs only when image is non-empty, so this extra is always true
                    // here.
                    intent.putExtra("isImage", !TextUtils.isEmpty(list.get(position).image));
                    intent.putExtra("id", list.get(position).id + "");
                    startActivityForResult(intent, 2);
                }
            }

            @Override
            public void onLikeClick(int position) {
                // The like is applied locally before the request; for example, status 0 with count
                // 5 becomes status 1 with count 6, and the request is sent with type 1.
                list.get(position).praiseStatus = list.get(position).praiseStatus == 1 ? 0 : 1;
                list.get(position).praiseCount = list.get(position).praiseStatus == 1 ? list.get(position).praiseCount + 1 : list.get(position).praiseCount - 1;
                adapter.notifyItemChanged(position);
                TreeMap<String, Object> map = new TreeMap<>();
                // The server receives the new status as "type", not the old one.
                map.put("id", list.get(position).id);
                map.put("type", list.get(position).praiseStatus);
                map.put("contentType", 0);
                presenter.changeLike(getMContext(), map, userId);
            }
        });
    }

    @Override
    protected void initData() {

        // Empty when no user id is stored, and getData then leaves userId out of the request.
        userId = getMContext().getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", "");
        mLoadingDialog = new RLoadingDialog(getMContext(), false);
        presenter = new QuanziPresenter(this, this);
        getData();
    }

    @Override
    protected void onInit() {

    }

    /**
     * The first visibility is skipped because initData already loaded. Later visits re-read userId
     * and reload from the first page.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirst) {
                isFirst = false;
            } else {
                userId = getMContext().getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", "");
                if (presenter == null)
                    presenter = new QuanziPresenter(this, this);
                page = 1;
                if (refreshLayout != null) {
                    refreshLayout.setLoadmoreFinished(false);
                }
                getData();
            }
        }
    }

    /**
     * Parameters are collected in a TreeMap, so they stay sorted by key name.
     */
    private void getData() {

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", page);
        map.put("limit", 10);
        // The city comes from a static field on QuanziFragment, so this search uses whatever city
        // that screen last stored.
        map.put("cityCode", QuanziFragment.cityCode);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        map.put("subType", 0);
        map.put("keyword", key);
        String longitude = Hawk.get("longitude");
        String latitude = Hawk.get("latitude");
        // Coordinates are sent only when both are stored in Hawk; one alone is not sent.
        if (MyUtil.checkIsNotNull(longitude) && MyUtil.checkIsNotNull(latitude)) {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }
        presenter.getQuanziList(getMContext(), map);
    }

    @Override
    public void showResult(int prizeCount) {
    }

    @Override
    public void showResult(Mements data) {

    }

    @Override
    public void showResult(List<Mements> data) {
        // On page 1 the old results are cleared first; if that page is empty, the no-data view
        // shows and the grid is emptied.
        if (page == 1) {
            list.clear();
            if (data == null || data.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
        // A later page that comes back empty keeps the current items and switches load-more off
        // until the next refresh.
        if (data != null && data.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            list.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            refreshLayout.setLoadmoreFinished(true);
        }

    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> data) {

    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
        // Ends whichever gesture started the request, since the same callback serves refresh and
        // load-more.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Set on each item click and read when the detail screen returns; stays -1 until the first
     * click.
     */
    private int selectPos = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 returns only a boolean, so the count moves by one
        // only when the status actually differs.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            boolean isLike = data.getBooleanExtra("isLike", false);
            int dongtaiLikeStatus = isLike ? 1 : 0;
            // The count changes only when the status differs; for example, status 1 with count 6
            // and isLike false becomes status 0 with count 5, while isLike true leaves it
            // unchanged.
            if (list.get(selectPos).praiseStatus.intValue() != dongtaiLikeStatus) {
                list.get(selectPos).praiseStatus = dongtaiLikeStatus;
                list.get(selectPos).praiseCount = dongtaiLikeStatus == 1 ? list.get(selectPos).praiseCount + 1 : list.get(selectPos).praiseCount - 1;
                adapter.notifyItemChanged(selectPos);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            Integer likeStatus = data.getIntExtra("likeStatus", 0);
            // The current count is the fallback, and the update applies only when the returned id
            // matches the clicked item's id.
            Integer likeCount = data.getIntExtra("praiseCount", list.get(selectPos).praiseCount);
            Long id = Long.valueOf(data.getLongExtra("id", 0));
            if (id.equals(list.get(selectPos).id)) {
                list.get(selectPos).praiseStatus = likeStatus;
                list.get(selectPos).praiseCount = likeCount;
                adapter.notifyItemChanged(selectPos);
            }
        }
    }
}
