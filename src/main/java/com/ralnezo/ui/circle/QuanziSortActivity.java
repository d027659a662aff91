/*
 * Lets the user pick a circle sub-type from two linked lists. One list holds talk types, and the
 * other holds paged sub-types of the selected type, optionally filtered by the search text.
 * CirclePresenter makes the requests and reports back through showTypeTalkListResult and
 * showTypeTalkSubListResult. Paging state lives in current and talkTypeId: refresh, load-more, a
 * type tap and a search each reset or advance it before calling getTalkTypeSubData. Tapping a
 * sub-type hands it back to the caller as the activity result and closes the screen.
 */
package com.ralnezo.ui.circle;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.QuanziTypeAdapter;
import com.ralnezo.adapter.QuanziTypeSubAdapter;
import com.ralnezo.base.BaseActivity;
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

public class QuanziSortActivity extends BaseActivity implements ICircleView {


    /**
     * Page number for the next sub-type request. A value of 1 makes the result replace the list;
     * any other value appends to it.
     */
    private int current = 1;
    /**
     * The type id sent with sub-type requests until the user taps a type. After that it holds the
     * String from HotEntity.getId.
     */
    private String talkTypeId = "1";

    private CirclePresenter circlePresenter;

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_sub)
    RecyclerView rvSub;
    private QuanziTypeAdapter quanziTypeAdapter;
    private QuanziTypeSubAdapter quanziTypeSubAdapter;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quanzi_sort;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        quanziTypeAdapter = new QuanziTypeAdapter(new ArrayList<>());
        rvTitle.setLayoutManager(new LinearLayoutManager(this));
        rvTitle.setAdapter(quanziTypeAdapter);

        quanziTypeSubAdapter = new QuanziTypeSubAdapter(new ArrayList<>());
        rvSub.setLayoutManager(new LinearLayoutManager(this));
        rvSub.setAdapter(quanziTypeSubAdapter);


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration hides the footer as soon as a page finishes loading.
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances the page before requesting, for example from 2 to 3. The result is then
                // appended, because current is no longer 1.
                current += 1;
                getTalkTypeSubData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which an empty page may have turned off, then asks for
                // page 1 again.
                QuanziSortActivity.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getTalkTypeSubData();

            }
        });


        // Tapping the type that is already selected does nothing. Tapping a different one moves
        // the highlight, switches talkTypeId and reloads from page 1 with load-more re-enabled.
        quanziTypeAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (quanziTypeAdapter.getIndex() != i) {
                quanziTypeAdapter.setIndex(i);
                quanziTypeAdapter.notifyDataSetChanged();
                HotEntity hotEntity = quanziTypeAdapter.getData().get(i);
                talkTypeId = hotEntity.getId();
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getTalkTypeSubData();
            }

        });

        // Returns the tapped sub-type under the extra key "talkTypeSubEntity" with RESULT_OK.
        quanziTypeSubAdapter.setOnItemClickListener((adapter, view, i) -> {
            HotEntity hotEntity = quanziTypeSubAdapter.getData().get(i);
            Intent intent = new Intent();
            intent.putExtra("talkTypeSubEntity", hotEntity);
            setResult(RESULT_OK, intent);
            finish();
        });


        // With text present, the keyboard search reruns the current type's query from page 1.
        // getTalkTypeSubData reads the box itself and adds the text as searchName.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (!MyUtil.checkIsNotNull(etSearch.getText().toString())) {
                ToastUtils.showToast(QuanziSortActivity.this, "请输入搜索内容");
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                PxUtils.hideSoftKeyBoard(QuanziSortActivity.this, etSearch);
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getTalkTypeSubData();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("全部圈子");
        // The presenter must exist before either request. Both lists are then requested one after
        // the other; the sub-type request uses the starting talkTypeId and page 1.
        circlePresenter = new CirclePresenter(this, QuanziSortActivity.this);
        getTalkTypeData();

        getTalkTypeSubData();
    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> list) {
        quanziTypeAdapter.setNewData(list);
    }

    /**
     * Asks for up to 50 types in a single page. The type list has no further paging.
     */
    public void getTalkTypeData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", "1");
        map.put("limit", "50");
        circlePresenter.typeTalkList(this, map);
    }

    /**
     * Builds the paged sub-type query, for example current=2, limit "10", talkTypeId "1".
     * searchName is added only when the box has text, so clearing the box drops the filter on the
     * next load. The TreeMap keeps the keys sorted by name.
     */
    public void getTalkTypeSubData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", "10");
        map.put("talkTypeId", talkTypeId);
        if (MyUtil.checkIsNotNull(etSearch.getText().toString())) {
            map.put("searchName", etSearch.getText().toString());
        }

        circlePresenter.talkTypeSubList(QuanziSortActivity.this, map);
    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> list) {
        // Stops whichever indicator is running, so the layout can accept the next refresh or
        // load-more.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // A null or empty page marks loading as finished. This stops load-more until a refresh, a
        // type tap or a search sets it back to false.
        if (list == null || list.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }

        // Page 1 replaces the list and later pages append. For example, after pages 1 and 2 of ten
        // rows each, the list holds 20 items.
        if (current == 1) {
            quanziTypeSubAdapter.getData().clear();
            quanziTypeSubAdapter.setNewData(list);
        } else {
            quanziTypeSubAdapter.addData(list);
        }
        quanziTypeSubAdapter.notifyDataSetChanged();
    }

    /**
     * The remaining ICircleView callbacks do nothing on this screen.
     */
    @Override
    public void showCircleDetailListResult(List<TalkEntity> list) {

    }

    @Override
    public void showAddFocus() {

    }

    @Override
    public void showMyJoinTalk(List<HotEntity> list) {

    }

    @Override
    public void showHotListResult(List<HotEntity> list) {

    }

    @Override
    public void showCircleResult(List<CircleEntity> list) {

    }

    @Override
    public void showCancelFocus() {

    }

    @Override
    public void showTalkAdd() {

    }

    @Override
    public void showLikeResult() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showTopCircleDetailResult(HotEntity hotEntity) {

    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity circleDetailEntity) {

    }

    /**
     * The back view closes the screen. The search view runs the same check and page-1 reload as
     * the keyboard search action, except that it runs for any click.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if (!MyUtil.checkIsNotNull(etSearch.getText().toString())) {
                    ToastUtils.showToast(QuanziSortActivity.this, "请输入搜索内容");
                } else {
                    PxUtils.hideSoftKeyBoard(QuanziSortActivity.this, etSearch);
                    refreshLayout.setLoadmoreFinished(false);
                    current = 1;
                    getTalkTypeSubData();
                }
                break;
        }
    }
}
