/*
 * Shows the signed-in user's liked posts in a two-column staggered grid, loaded ten per page
 * through LikePresenter, with pull-to-refresh and automatic load-more. initView builds the list,
 * the refresh callbacks and the tap listeners. initData then creates the presenter and loading
 * dialog and requests page 1. The presenter answers through showCircleResult, showLikeResult and
 * closeLoading. The field current is the page number shared by each request and its result
 * handler. likePos remembers which row a like tap or detail screen refers to, so later callbacks
 * update that row.
 */
package com.ralnezo.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.DynamicAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.mvp.iface.ILikeView;
import com.ralnezo.mvp.presenter.LikePresenter;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.circle.VideoDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyLikeActivity extends BaseActivity implements ILikeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_quanzi)
    RecyclerView rvQuanzi;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    private String userId;
    /**
     * Request code for both detail screens opened from the list; onActivityResult acts only on
     * results carrying this code.
     */
    public static final int PRAISE = 0X105;
    private View emptyView;
    private LikePresenter likePresenter;
    private RLoadingDialog mLoadingDialog;
    private DynamicAdapter dynamicAdapter;
    public static String cityCode = "00000";
    /**
     * likePos is the adapter position of the row last tapped or liked, read later by
     * showLikeResult and onActivityResult; current is the 1-based page number, reset to 1 on
     * refresh and raised by one on each load-more.
     */
    private int likePos, current = 1;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_quanzi;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的喜欢");
        tvRight.setTextColor(Color.parseColor("#333333"));
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params without being added to it; the adapter shows it only when page 1
        // comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvQuanzi.getParent(), false);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvQuanzi.addItemDecoration(new SpaceItemDecoration(MyUtil.dp2px(this, 4)));
        rvQuanzi.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, the notifyItemChanged calls after a like redraw the card without
        // a change animation.
        rvQuanzi.setItemAnimator(null);

        dynamicAdapter = new DynamicAdapter(new ArrayList<>(), "0");
        rvQuanzi.setAdapter(dynamicAdapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when page 1 does not fill the screen, and fires on its own when
        // the list reaches the bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration hides the footer as soon as loading finishes.
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Moves to the next page before requesting, so showCircleResult sees current above
                // 1 and appends; after page 1 this asks for page 2.
                current++;
                getQuanziApi();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh starts again from page 1 and rereads the user id. It also clears the
                // finished flag that showCircleResult sets on an empty page, so load-more works
                // again.
                current = 1;
                userId = UserHelpUtils.getInstance().getUserId();
                refreshLayout.setLoadmoreFinished(false);
                getQuanziApi();
            }
        });

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Saved so onActivityResult knows which row the detail screen's like state belongs
                // to.
                likePos = i;
                // A post with no image opens the video detail screen; any other opens the post
                // detail screen. Both use request code PRAISE, which onActivityResult checks.
                if (TextUtils.isEmpty(dynamicAdapter.getData().get(i).getImage())) {
                    Intent intent = new Intent(MyLikeActivity.this, VideoDetailActivity.class);
                    intent.putExtra("worldId", "" + dynamicAdapter.getData().get(i).getId());
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent, PRAISE);
                } else {
                    Intent intent = new Intent(MyLikeActivity.this, DynamicDetailActivity.class);
                    intent.putExtra("id", "" + dynamicAdapter.getData().get(i).getId());
                    startActivityForResult(intent, PRAISE);
                }
            }
        });

        //点赞
        dynamicAdapter.setOnLikeListener(new DynamicAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position, CircleEntity item) {
                // The presenter reports success through showLikeResult, which flips the row at
                // likePos, so the position must be stored before the request goes out.
                likePos = position;
                userId = UserHelpUtils.getInstance().getUserId();
                TreeMap<String, Object> treeMap = new TreeMap<>();
                treeMap.put("id", item.getId());
                treeMap.put("userId", userId);
                treeMap.put("contentType", 0);
                likePresenter.changeLike(MyLikeActivity.this, treeMap, userId);
            }
        });
    }

    @Override
    protected void initEvents() {

    }


    @Override
    protected void initData() {
        userId = UserHelpUtils.getInstance().getUserId();
        mLoadingDialog = new RLoadingDialog(this, false);
        likePresenter = new LikePresenter(MyLikeActivity.this, this);
        // current is still 1 on this first call, so the dialog shows for the initial load;
        // closeLoading dismisses it only while current is 1.
        if (current == 1) {
            mLoadingDialog.show();
        }
        getQuanziApi();
    }

    /**
     * Builds one page request: the page number in current and a fixed page size of 10.
     */
    private void getQuanziApi() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", current);
        treeMap.put("limit", 10);
        likePresenter.getLikeList(this, treeMap);
    }

    @Override
    public void showCircleResult(List<CircleEntity> data) {
        // Ends whichever gesture is active so the header or footer stops spinning before the list
        // changes.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // Page 1 replaces the list: old rows are cleared, then either the empty view shows or the
        // new rows are set. Later pages are appended to the end.
        if (current == 1) {
            dynamicAdapter.getData().clear();
            if (data == null || data.size() <= 0) {
                dynamicAdapter.setEmptyView(emptyView);
                dynamicAdapter.notifyDataSetChanged();
            } else {
                dynamicAdapter.setNewData(data);
            }
        } else {
            dynamicAdapter.addData(data);
        }

        // A missing or empty page marks load-more finished. For example, if page 3 returns 0 rows
        // the footer stops requesting until a refresh clears the flag.
        if (data == null || data.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showLikeResult() {
        // Flips likeStatus between "1" and "0", then moves the count according to the new status.
        // A row at "0" with count 5 becomes "1" with count 6; a row at "1" with count 6 goes back
        // to "0" with count 5.
        dynamicAdapter.getData().get(likePos).setLikeStatus(dynamicAdapter.getData().get(likePos).getLikeStatus().equals("1") ? "0" : "1");
        dynamicAdapter.getData().get(likePos).setPraiseCount(dynamicAdapter.getData().get(likePos).getLikeStatus().equals("1") ? dynamicAdapter.getData().get(likePos).getPraiseCount() + 1 : dynamicAdapter.getData().get(likePos).getPraiseCount() - 1);
        dynamicAdapter.notifyItemChanged(likePos);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Only page 1 shows the dialog, so only page 1 dismisses it. Refresh and load-more
        // indicators are also ended here, so they stop even when no list result arrives.
        if (current == 1) {
            mLoadingDialog.dismiss();
        }

        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns praiseStatus and praiseCount, with the count defaulting to 0
        // when absent. The row at likePos is updated only when MyUtil.checkIsNotNull accepts the
        // status.
        if (resultCode == RESULT_OK && requestCode == PRAISE) {
            String praiseStatus = data.getStringExtra("praiseStatus");
            int praiseCount = data.getIntExtra("praiseCount", 0);
            if (MyUtil.checkIsNotNull(praiseStatus)) {
                dynamicAdapter.getData().get(likePos).setPraiseStatus(praiseStatus);
                dynamicAdapter.getData().get(likePos).setPraiseCount(praiseCount);
                dynamicAdapter.notifyItemChanged(likePos);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
