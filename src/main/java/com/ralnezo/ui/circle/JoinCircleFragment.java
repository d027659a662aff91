/*
 * Shows the circles the logged-in user has joined as a paged list of ten per page, with
 * pull-to-refresh and auto load-more. getMyJoinCircle sends the page number in current to
 * CirclePresenter, and showMyJoinTalk either replaces the list on page 1 or appends later pages.
 * Tapping a circle opens its detail screen with the JIA request code. An OK result from that
 * screen reloads page 1 and passes OK on to the hosting activity. The first fetch is deferred by
 * the lazy base class, since isLazyLoad returns true.
 */
package com.ralnezo.ui.circle;

import android.app.Activity;
import android.content.Intent;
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
import com.ralnezo.adapter.QuanziTypeSubAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class JoinCircleFragment extends LazyBaseFragment implements ICircleView {

    /**
     * 加入圈子
     */
    public static final int JIA = 0x105;
    @BindView(R.id.rv_quanzi)
    RecyclerView rvQuanzi;
    private int current = 1;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private QuanziTypeSubAdapter quanziTypeSubAdapter;
    private CirclePresenter circlePresenter;
    private View emptyView;

    @Override
    protected View getContentView() {
        // Reuses the same layout as FollowFragment, so the same three view ids are bound.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_follow_circle, null);
    }

    @Override
    protected void initView() {
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvQuanzi.getParent(), false);
        quanziTypeSubAdapter = new QuanziTypeSubAdapter(new ArrayList<>());
        rvQuanzi.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuanzi.setAdapter(quanziTypeSubAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                current++;
                getMyJoinCircle();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.setLoadmoreFinished(false);
                current =1;
                getMyJoinCircle();
            }
        });
        quanziTypeSubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotEntity hotEntity = quanziTypeSubAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id", hotEntity.getId());
                startActivityForResult(intent, JIA);
            }
        });
        // The presenter is created here rather than in initData because initData immediately calls
        // getMyJoinCircle, which needs it.
        circlePresenter = new CirclePresenter(this, this);
    }

    @Override
    protected void initData() {
        getMyJoinCircle();
    }

    private void getMyJoinCircle() {
        // Nothing is sent when the login check fails, so the list and refresh state stay as they
        // were.
        if (UserHelpUtils.checkLogin(getActivity())) {
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("current", current);
            params.put("limit", 10);
            circlePresenter.getMyJoinCircleList(getMContext(), params);
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCircleResult(List<CircleEntity> circleList) {

    }

    @Override
    public void showLikeResult() {

    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> circleDetailList) {

    }

    @Override
    public void showTopCircleDetailResult(HotEntity hotEntity) {

    }


    @Override
    public void showDynamicDetailResult(CircleDetailEntity detailEntity) {

    }

    @Override
    public void showTalkAdd() {

    }

    @Override
    public void showAddFocus() {

    }

    @Override
    public void showCancelFocus() {

    }

    @Override
    public void showMyJoinTalk(List<HotEntity> hotEntities) {
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // Page 1 clears the backing list first; a non-empty result replaces it, otherwise the
        // empty view is set and notifyDataSetChanged makes the direct clear visible.
        if (current == 1) {
            quanziTypeSubAdapter.getData().clear();
            if (hotEntities != null && hotEntities.size() > 0) {
                quanziTypeSubAdapter.setNewData(hotEntities);
            }else{
                quanziTypeSubAdapter.setEmptyView(emptyView);
                quanziTypeSubAdapter.notifyDataSetChanged();
            }

        } else {
            quanziTypeSubAdapter.addData(hotEntities);
        }
        // An empty or null page marks the end of paging until a refresh or JIA result clears the
        // flag.
        if(hotEntities ==null || hotEntities.size() ==0){
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showHotListResult(List<HotEntity> hotEntities) {

    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> hotEntities) {

    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> hotEntities) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case JIA:
                    // Reloads from page 1 after the detail screen reports a change, and sets
                    // RESULT_OK on the host so the screen that opened it also sees a change.
                    refreshLayout.setLoadmoreFinished(false);
                    current =1;
                    getActivity().setResult(Activity.RESULT_OK);
                    getMyJoinCircle();
                    break;
            }
        }
    }
}
