/*
 * Shows a two-level circle browser: a list of circle types and a second, paged list of entries for
 * the selected type, optionally filtered by search text. initData creates the presenter and
 * requests the type list. showTypeTalkListResult stores that list, takes the first type's id and
 * requests page one of the sub list. Later type clicks, refresh, load-more and search all funnel
 * into getTalkTypeSubData, and results come back through showTypeTalkSubListResult, which uses the
 * shared page counter current to choose between replacing and appending. Tapping an entry opens
 * its detail screen, and an OK result from it is passed on to the host activity.
 */
package com.ralnezo.ui.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.QuanziTypeAdapter;
import com.ralnezo.adapter.QuanziTypeSubAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AllCircleFragment extends BaseFragment implements ICircleView {
    /**
     * Request code for the detail screen; onActivityResult reacts only to results carrying this
     * value.
     */
    public static final int JIA = 262;
    private CirclePresenter circlePresenter;
    private QuanziTypeAdapter quanziTypeAdapter;
    private QuanziTypeSubAdapter quanziTypeSubAdapter;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;

    @BindView(R.id.rv_sub)
    RecyclerView rvSub;

    @BindView(R.id.foot)
    ClassicsFooter footer;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page number of the sub list; every path that starts a fresh list sets it back to 1
     * before requesting, and only load-more increments it.
     */
    private int current = 1;

    /**
     * Id of the selected type sent with each sub-list request; it is overwritten by the first type
     * once the type list arrives, and by each type click.
     */
    private String talkTypeId = "1";


    @Override
    protected void initBundleData() {

    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext)
                .inflate(R.layout.fragment_all_circle, null);
    }

    @Override
    protected void initView() {
        quanziTypeAdapter = new QuanziTypeAdapter(new ArrayList<>());
        rvTitle.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTitle.setAdapter(quanziTypeAdapter);

        quanziTypeSubAdapter = new QuanziTypeSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSub.setAdapter(quanziTypeSubAdapter);


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets load-more trigger even when a short first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances to the next page before requesting, so the result handler appends
                // because current is above 1.
                current++;
                getTalkTypeSubData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data flag set when an empty page arrived; otherwise load-more
                // would stay disabled after a refresh.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getTalkTypeSubData();
            }
        });

        quanziTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the already selected type does nothing, so no duplicate request is
                // sent.
                if (quanziTypeAdapter.getIndex() != position) {
                    quanziTypeAdapter.setIndex(position);
                    quanziTypeAdapter.notifyDataSetChanged();

                    HotEntity hotEntity = quanziTypeAdapter.getData().get(position);
                    talkTypeId = hotEntity.getId();

                    // Switching type restarts paging at page one and re-enables load-more; any
                    // search text still in the box is still applied.
                    refreshLayout.setLoadmoreFinished(false);
                    current = 1;
                    getTalkTypeSubData();
                }
            }
        });

        quanziTypeSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotEntity hotEntity = quanziTypeSubAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id", hotEntity.getId());
                // Started for a result so that onActivityResult can see the detail screen's
                // outcome through JIA.
                startActivityForResult(intent, JIA);
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // An empty box shows a toast and consumes the editor action whatever its action id, so
            // no request is sent.
            if (MyUtil.checkIsNotNull(etSearch.getText().toString())) {

            }else {
                ToastUtils.showToast(getActivity(), "请输入搜索内容");
                return true;
            }

            // Only the search key starts a new page-one query; other actions with text fall
            // through unhandled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                PxUtils.hideSoftKeyBoard(getActivity(), etSearch);
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getTalkTypeSubData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void initData() {
        circlePresenter = new CirclePresenter(this, this);
        getTalkTypeData();
    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> responseList) {
        // The type list is replaced even when it is empty or null; a sub-list request follows only
        // when at least one type exists.
        quanziTypeAdapter.setNewData(responseList);

        if (responseList != null && responseList.size() > 0) {
            HotEntity hotEntity = responseList.get(0);
            talkTypeId = hotEntity.getId();

            getTalkTypeSubData();
        }
    }

    @Override
    public void showMyJoinTalk(List<HotEntity> responseList) {

    }

    @Override
    public void showHotListResult(List<HotEntity> responseList) {

    }

    @Override
    public void showTopCircleDetailResult(HotEntity circleDetailEntity) {

    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity circleDetailEntity) {

    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> talkList) {

    }

    @Override
    public void showCircleResult(List<CircleEntity> responseList) {

    }

    @Override
    public void showLikeResult() {

    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> responseList) {
        // Stops whichever spinner started this request; the null checks cover the case where
        // unbind has already cleared refreshLayout.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // An empty or null page marks the end of data, so auto load-more stops until a refresh,
        // type switch or search clears the flag.
        if (refreshLayout != null && (responseList == null || responseList.size() == 0)) {
            refreshLayout.setLoadmoreFinished(true);
        }

        // Page one replaces the list and later pages append. For example, after two load-mores
        // current is 3, and the third page's items are added below the up to twenty already shown.
        if (current == 1) {
            quanziTypeSubAdapter.getData().clear();
            quanziTypeSubAdapter.setNewData(responseList);
        } else {
            quanziTypeSubAdapter.addData(responseList);;
        }
        quanziTypeSubAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddFocus() {

    }

    @Override
    public void showCancelFocus() {

    }

    @Override
    public void showTalkAdd() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Requests the type list once, as page one with up to 50 entries; types are not paged further.
     */
    public void getTalkTypeData() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", "1");
        treeMap.put("limit", "50");

        circlePresenter.typeTalkList(getActivity(), treeMap);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Uses the same check as the editor action: empty text only shows a toast, otherwise
            // the keyboard is hidden and page one is requested.
            case R.id.tv_search:
                if (MyUtil.checkIsNotNull(etSearch.getText().toString())) {

                }else {
                    ToastUtils.showToast(getActivity(), "请输入搜索内容");
                    return;
                }

                PxUtils.hideSoftKeyBoard(getActivity(), etSearch);
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getTalkTypeSubData();
                break;
        }
    }

    /**
     * Builds the sub-list query from shared state: the current page, a page size of 10, the
     * selected talkTypeId, and searchName only when the box is not empty. Refresh, load-more, type
     * switch and search all call this, so the filter text stays in force until the box is cleared.
     */
    public void getTalkTypeSubData() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", current);
        treeMap.put("limit", "10");
        treeMap.put("talkTypeId", talkTypeId);

        if (MyUtil.checkIsNotNull(etSearch.getText().toString())) {
            treeMap.put("searchName", etSearch.getText().toString());;
        }

        circlePresenter.talkTypeSubList(getActivity(), treeMap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Sets the host activity's result to OK when the detail screen returned OK, so the host's
        // caller receives RESULT_OK when the host closes.
        if (resultCode == Activity.RESULT_OK && requestCode == JIA) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }
}
