/*
 * Shows the signed-in user's posts in a two-column staggered list, loaded page by page through
 * QuanziPresenter, which reports back through the IQuanziView callbacks here. The list, page and
 * type fields drive every request. Refresh, tab switches, successful deletion and a tap on the
 * empty view all reload, and showResult(List) replaces the list when page is 1 and appends
 * otherwise. Tapping the title bar's right text toggles an edit mode in which ticked rows collect
 * in selectMap; leaving edit mode sends their ids as one comma-joined delete request. Like toggles
 * are applied to the list before the request is sent, and a like change made on the detail screen
 * is copied back in onActivityResult.
 */
package com.ralnezo.ui.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.MyQuanziAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyQuanziActivity extends BaseActivity implements IQuanziView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_quanzi)
    RecyclerView rvQuanzi;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(com.lsp.R.id.line1)
    View line1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.line2)
    View line2;

    /**
     * Read from the "loginToken" preferences in initData, defaulting to an empty string, and
     * passed twice in every list request.
     */
    private String userId;

    /**
     * Created in initData; it must exist before the presenter calls showLoading or closeLoading.
     */
    private RLoadingDialog mLoadingDialog;

    private QuanziPresenter presenter;

    private MyQuanziAdapter adapter;
    /**
     * Handed to the adapter at construction; every change to it here is followed by a notify call
     * on the adapter.
     */
    private List<Mements> list = new ArrayList<>();

    /**
     * Page number of the latest list request, starting at 1. Refresh, tab switches and deletion
     * reset it, and load-more increments it. showResult uses page == 1 to decide between replacing
     * and appending.
     */
    private int page = 1;

    /**
     * Position of the row opened on the image detail screen; only the image branch of onItemClick
     * sets it, and it starts at -1.
     */
    private int selectPos = -1;

    /**
     * Maps adapter position to post id for ticked rows. Entering edit mode and switching tabs
     * clear it, because positions refer to the list as it was when the row was ticked.
     */
    private Map<Integer,Long> selectMap = new HashMap<>();

    /**
     * Mirrored into adapter.isEdit on every toggle.
     */
    private boolean isEdit = false;

    /**
     * Selected tab, 0 or 1, sent with every list request.
     */
    private int type = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_quanzi;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initData() {
        userId = getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", "");

        mLoadingDialog = new RLoadingDialog(this, false);

        presenter = new QuanziPresenter(this, this);
        // First page of the default tab.
        presenter.getUserQuanziList(this, page, userId, userId, type);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的圈子");
        tvRight.setText("编辑");
        ivBack.setOnClickListener(v -> finish());

        // Two vertical columns, despite the variable name.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvQuanzi.setLayoutManager(linearLayoutManager);
        // With no item animator, notifyItemChanged after a like toggle redraws the row without a
        // change animation.
        rvQuanzi.setItemAnimator(null);

        adapter = new MyQuanziAdapter(this, list);
        rvQuanzi.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more can fire even when the first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (presenter != null) {
                    // Paging restarts at 1, and load-more is reopened because showResult closes it
                    // after an empty page.
                    page = 1;
                    refreshLayout.setLoadmoreFinished(false);
                    presenter.getUserQuanziList(MyQuanziActivity.this, page, userId,userId,type);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                if (presenter != null) {
                    // Incremented before the request: after pages 1 and 2 have loaded, the next
                    // load-more asks for page 3.
                    page++;
                    presenter.getUserQuanziList(MyQuanziActivity.this, page, userId,userId, type);
                }
            }
        });

        adapter.setOnItemClickListener(new MyQuanziAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //判断视频还是图文点击区别
                if (TextUtils.isEmpty(list.get(position).image)) {
                    //视频
                    Intent intent = new Intent(MyQuanziActivity.this, VideoDetailActivity.class);
                    intent.putExtra("subType", "0");
                    intent.putExtra("worldId", "" + list.get(position).id);
                    // Request code 2 is shared with the image branch and handled in
                    // onActivityResult.
                    startActivityForResult(intent, 2);
                } else {
                    //图文
                    selectPos = position;
                    Intent intent = new Intent(MyQuanziActivity.this, QuanZiDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + list.get(position).id);
                    // Always true here, since this branch runs only when image is non-empty.
                    bundle.putBoolean("isImage", !TextUtils.isEmpty(list.get(position).image));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }
            }

            @Override
            public void onLikeClick(int position) {
                // Flips praiseStatus between 0 and 1, then adjusts praiseCount from the new
                // status. For example, status 0 with count 5 becomes status 1 with count 6, and a
                // second tap returns to 0 and 5.
                list.get(position).praiseStatus = list.get(position).praiseStatus == 1 ? 0 : 1;
                list.get(position).praiseCount = list.get(position).praiseStatus == 1 ? list.get(position).praiseCount + 1 : list.get(position).praiseCount - 1;
                adapter.notifyItemChanged(position);

                TreeMap<String, Object> params = new TreeMap<>();
                params.put("id", list.get(position).id);
                // Sends the new status, so 1 requests a like and 0 removes it.
                params.put("type", list.get(position).praiseStatus);
                params.put("contentType", 0);
                presenter.changeLike(MyQuanziActivity.this, params, userId);
            }
        });

        adapter.setOnItemDelListener(new MyQuanziAdapter.OnItemDelListener() {
            @Override
            public void onItemDel(int position, boolean isChecked) {
                // Keyed by position, so ticking the same row again overwrites its entry and
                // unticking removes it.
                if (isChecked){
                    selectMap.put(position,list.get(position).id);
                }else {
                    selectMap.remove(position);
                }
            }
        });

        rlNoData.setOnClickListener(v -> {
            // Retries with the current page and tab.
            presenter.getUserQuanziList(MyQuanziActivity.this, page, userId,userId, type);
        });

        tvRight.setOnClickListener(v -> {
            // Leaving edit mode deletes the ticked rows; entering it drops any earlier selection.
            if (isEdit){
                isEdit = false;
                tvRight.setText("编辑");
                doDel();
            }else {
                isEdit = true;
                tvRight.setText("删除");
                selectMap.clear();
            }

            // A full refresh so that every visible row picks up the new edit state.
            adapter.isEdit = isEdit;
            adapter.notifyDataSetChanged();
        });

        tv1.setOnClickListener(v -> {
            // Does nothing if this tab is already selected. Otherwise it restyles both tabs,
            // restarts paging at page 1, reloads and clears selections.
            if (type !=0) {
                type = 0;
                tv1.setTextColor(getResources().getColor(R.color.colorAccent));
                line1.setVisibility(View.VISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.txtLighter));
                line2.setVisibility(View.GONE);
                page = 1;
                refreshLayout.setLoadmoreFinished(false);
                presenter.getUserQuanziList(MyQuanziActivity.this, page, userId,userId, type);
                selectMap.clear();
            }
        });

        tv2.setOnClickListener(v -> {
            if (type != 1) {
                type = 1;
                tv2.setTextColor(getResources().getColor(R.color.colorAccent));
                line2.setVisibility(View.VISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.txtLighter));
                line1.setVisibility(View.GONE);
                page = 1;
                refreshLayout.setLoadmoreFinished(false);
                presenter.getUserQuanziList(MyQuanziActivity.this, page, userId,userId, type);
                selectMap.clear();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * Does nothing when no row is ticked. Otherwise it joins the ticked ids in HashMap value
     * order, for example 12 and 40 become "12,40", and sends them in one delete request.
     */
    public void doDel(){
        if (selectMap.size()==0){
            return;
        }

        StringBuilder builder = new StringBuilder();

        for (Long entry : selectMap.values()) {
            builder.append(entry + ",");
        }
        // Drops the trailing comma; the early return guarantees at least one id was appended.
        builder.deleteCharAt(builder.length() - 1);

        TreeMap<String, Object> params = new TreeMap<>();
        // The StringBuilder itself is put in the map, not a String.
        params.put("ids", builder);

        presenter.delQuanzi(this, params, userId);
    }

    @Override
    public void showResult(int status) {
        // On status 200 the current tab is reloaded from page 1, so showResult replaces the list
        // instead of appending.
        if (200 == status){
            ToastUtils.showToast(this,"删除成功");
            page = 1;
            presenter.getUserQuanziList(MyQuanziActivity.this, 1, userId,userId, type);
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Also stops any running load-more or refresh indicator started by the pull gestures.
        mLoadingDialog.dismiss();
        if (refreshLayout != null && refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
    }

    @Override
    public void showResult(List<Mements> result) {
        if (page == 1) {
            // On the first page the list is emptied. If nothing came back, the no-data view is
            // shown and the adapter is notified here, because the early return below skips the
            // later notify.
            list.clear();
            if (result == null || result.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
        if (result == null || result.size() == 0) {
            // An empty page on any request closes load-more; refresh and tab switches reopen it.
            refreshLayout.setLoadmoreFinished(true);
            return;
        }
        rlNoData.setVisibility(View.GONE);
        list.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> result) {

    }

    @Override
    public void showResult(Mements item) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles request code 2 with RESULT_OK; isLike defaults to false when absent.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            boolean isLike = data.getBooleanExtra("isLike", false);
            try {
                // Updates only when the returned state differs from the row. For example, status 0
                // with count 3 and isLike true becomes status 1 with count 4. An index outside the
                // list, such as the initial -1, throws and is only logged.
                if (list.get(selectPos).praiseStatus != (isLike ? 1 : 0)) {
                    list.get(selectPos).praiseStatus = isLike ? 1 : 0;
                    list.get(selectPos).praiseCount = isLike ? list.get(selectPos).praiseCount + 1 : list.get(selectPos).praiseCount - 1;
                    adapter.notifyItemChanged(selectPos);
                }
            } catch (Exception e) {
                LogUtils.d("yang", "e==" + e.toString());
            }
        }
    }
}
