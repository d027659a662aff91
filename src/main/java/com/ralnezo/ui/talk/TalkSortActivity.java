/*
 * Shows a list of topic categories next to a paged, pull-to-refresh list of the selected
 * category's sub-items, and opens TalkDetailActivity when a sub-item is tapped. Requests go out
 * through FindPresenter and the results come back through the IFindView callbacks.
 * showTypeTalkListResult fills the categories, while showTypeTalkSubListResult and
 * showTypeTalkSubListError drive the sub-list and the refresh layout's state. The fields current
 * and talkTypeId are shared by the refresh listener, the category click handler and
 * getTalkTypeSubData, which sends whatever values they hold at the time. initData relies on the
 * adapters and the presenter that initView creates.
 */
package com.ralnezo.ui.talk;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.TalkTypeAdapter;
import com.ralnezo.adapter.TalkTypeSubAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.TalkTypeEntity;
import com.ralnezo.entity.TalkTypeSubEntity;
import com.ralnezo.mvp.iface.IFindView;
import com.ralnezo.mvp.presenter.FindPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TalkSortActivity extends BaseActivity implements IFindView {
    /**
     * 1-based page number of the sub-list; it is reset to 1 on refresh and on a category change,
     * incremented before each load-more and decremented when a load-more fails.
     */
    private int current = 1;
    /**
     * Index of the category highlighted at start, read from the launching intent's "position"
     * extra (default 0).
     */
    private int position;
    /**
     * Category id sent with every sub-list request; it starts from the "talkTypeId" extra, is null
     * if that extra is absent, and is replaced when the user picks another category.
     */
    private String talkTypeId;

    private FindPresenter findPresenter;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_sub)
    RecyclerView rvSub;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    //标题adapter
    private TalkTypeAdapter talkSortAdapter;
    //子分类adapter
    private TalkTypeSubAdapter talkTypeSubAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_talk_sort;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        talkSortAdapter = new TalkTypeAdapter(new ArrayList<>());
        rvTitle.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        rvTitle.setAdapter(talkSortAdapter);

        talkTypeSubAdapter = new TalkTypeSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(talkTypeSubAdapter);

        // Load-more stays enabled when the list does not fill the screen and fires by itself at
        // the end, so a short first page can trigger a request for page 2 right away.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);

        // Sets the footer's finishing animation to zero length, so the footer hides as soon as
        // loading ends.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent; showTypeTalkSubListError steps it
                // back if the request fails.
                current++;
                getTalkTypeSubData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears any earlier no-more-data flag so load-more works again after a refresh;
                // this uses the activity's refreshLayout field rather than the layout parameter.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getTalkTypeSubData();
            }
        });

        //分类item点击
        talkSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the category that is already selected does nothing, so page 1 is not
                // reloaded.
                if (talkSortAdapter.getIndex() == position) {
                    return;
                }
                talkSortAdapter.setIndex(position);
                talkSortAdapter.notifyDataSetChanged();
                TalkTypeEntity sortEntity = talkSortAdapter.getData().get(position);
                talkTypeId = sortEntity.getId();
                // A new category starts over: the no-more-data flag is cleared and current returns
                // to 1, so the result replaces the list instead of being appended to it.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getTalkTypeSubData();
            }
        });

        talkTypeSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalkTypeSubEntity talkTypeSubEntity = talkTypeSubAdapter.getData().get(position);
                Intent intent = new Intent(TalkSortActivity.this, TalkDetailActivity.class);
                // Only the sub-item's id is passed on, under the key "talkId".
                intent.putExtra("talkId", talkTypeSubEntity.getId());
                startActivity(intent);
            }
        });

        findPresenter = new FindPresenter(this, this);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        position = getIntent().getIntExtra("position", 0);
        talkTypeId = getIntent().getStringExtra("talkTypeId");
        tvTitle.setText("话题分类");
        talkSortAdapter.setIndex(position);
        talkSortAdapter.notifyDataSetChanged();
        // Both requests go out together, so the sub-list uses the id from the intent instead of
        // waiting for the category list.
        getTalkTypeData();
        getTalkTypeSubData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showHotListResult(List<HotEntity> data) {

    }

    @Override
    public void showHotListError() {

    }

    @Override
    public void showTalkListResult(List<TalkEntity> data) {

    }

    @Override
    public void showTalkListError() {

    }

    @Override
    public void showTypeTalkListResult(List<TalkTypeEntity> data) {
        talkSortAdapter.setNewData(data);
    }

    @Override
    public void showTypeTalkListError() {

    }

    @Override
    public void showTypeTalkSubListResult(List<TalkTypeSubEntity> data) {
        // The request may have come from a load-more or a refresh, so both are checked and
        // whichever indicator started is stopped.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // A null or empty page marks the end and blocks further load-more until a refresh or a
        // category change clears the flag.
        if (data == null || data.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
        // Page 1 replaces the list (first load, refresh or category change), and later pages are
        // appended; for example, after two load-mores current is 3 and up to 10 new rows go below
        // the existing 20.
        if (current == 1) {
            talkTypeSubAdapter.getData().clear();
            talkTypeSubAdapter.setNewData(data);
        } else {
            talkTypeSubAdapter.addData(data);
        }
        talkTypeSubAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTypeTalkSubListError() {
        // A failed page is requested again on the next load-more.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            // Only a failed load-more steps the page back; a failed refresh leaves current at 1.
            current--;
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    public void getTalkTypeData() {
        TreeMap<String, Object> map = new TreeMap<>();
        // Categories are fetched as one first page of 10 and are never paged further.
        map.put("current", "1");
        map.put("limit", "10");
        findPresenter.typeTalkList(this, map);
    }

    public void getTalkTypeSubData() {
        TreeMap<String, Object> map = new TreeMap<>();
        // current is sent as a number, while the other values are strings.
        map.put("current", current);
        map.put("limit", "10");
        map.put("talkTypeId", talkTypeId);
        findPresenter.talkTypeSubList(this, map);
    }

    /**
     * Bound to the back button; finish closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
