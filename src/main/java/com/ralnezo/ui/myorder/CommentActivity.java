/*
 * Shows a paged list of comments on one product or one service: the "type" extra picks which (1 is
 * product, anything else is service) and "id" names the item. initView sets up pull-to-refresh and
 * load-more, creates the presenter and adapter, and asks for page 1. Refresh resets the page
 * cursor to 1 and load-more increments it, and both then call getData. The presenter answers
 * through showCommentList, which stops the animations, replaces or appends rows, and disables
 * load-more when a page comes back empty.
 */
package com.ralnezo.ui.myorder;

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
import com.ralnezo.adapter.CommentAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CommentListEntity;
import com.ralnezo.mvp.iface.ICommentView2;
import com.ralnezo.mvp.presenter.CommentPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CommentActivity extends BaseActivity implements ICommentView2 {
    private CommentAdapter commentAdapter;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    private View emptyView;
    private CommentPresenter commentPresenter;
    private RLoadingDialog rLoadingDialog;
    private String id;
    private int type;//1商品评论 2服务评论

    /**
     * 1-based page cursor shared by the listeners, getData and showCommentList; page 1 replaces
     * the list and later pages append.
     */
    private int current = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
        // tvTitle is used here, so the views must already be bound when this runs; a missing
        // "type" extra defaults to 1, product comments.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1){//1商品评论
            tvTitle.setText("商品评论");
        }else {
            tvTitle.setText("服务评论");
        }

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        //设置空界面
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//内容不满一页时是否可以上拉加载更多
        refreshLayout.setEnableAutoLoadmore(true);//开启列表滚动到底部自动加载
        footer.setFinishDuration(0);//设置完成动画时长为0
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The cursor moves before the request, e.g. after the first page current goes from
                // 1 to 2 and getData asks for page 2.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重置加载状态
                refreshLayout.setLoadmoreFinished(false);
                // Load-more was re-enabled just above because an earlier empty page may have
                // switched it off in showCommentList.
                current = 1;
                getData();
            }
        });
        commentPresenter = new CommentPresenter(this, this);
        commentAdapter = new CommentAdapter(R.layout.item_comment, new ArrayList<>(), 2);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(commentAdapter);
        // The first page is requested as soon as the views and adapter are ready.
        getData();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showCommentList(List<CommentListEntity> list, int total) {
        // Both animations are checked because the same callback answers a refresh and a load-more.
        if (refreshLayout != null && refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 means fresh content: old rows are dropped, and if nothing arrived the empty view
        // is shown instead.
        if (current == 1) {
            commentAdapter.getData().clear();
            if (list != null && list.size() > 0) {
                commentAdapter.setNewData(list);
            } else {
                commentAdapter.setEmptyView(emptyView);
                commentAdapter.notifyDataSetChanged();
            }
        } else {
            // Later pages are appended after the rows already shown.
            commentAdapter.addData(list);
        }
        // A null or empty page means there is nothing further, so load-more stays off until a
        // refresh turns it back on.
        if (list == null || list.size() == 0){
            refreshLayout.setLoadmoreFinished(true);
        }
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
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void getData(){
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        // Each request asks for 10 items, so current 3 asks for the third block of 10.
        map.put("limit", 10);
        if (type ==1){
            map.put("productId", id);
        }else {
            // The same id goes under a different key depending on type, so the server tells
            // product and service comments apart by the key.
            map.put("serviceId", id);
        }
        // The presenter hands its result back through showCommentList.
        commentPresenter.getCommentList(this, map);
    }
}
