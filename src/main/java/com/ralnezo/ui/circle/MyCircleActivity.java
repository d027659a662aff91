/*
 * Shows the signed-in user's own posts in a two-column staggered grid, with pull-to-refresh, paged
 * load-more, opening a post's detail, liking and deleting selected posts. initView sets up the
 * list, the refresh listener and the click listeners. initData creates the two presenters and
 * requests the first page through getQuanziApi. Results come back through the ICircleView and
 * ICircleDeliView callbacks: showCircleResult fills or appends rows, showLikeResult and
 * onActivityResult patch the row at likePos, and showDelResult reloads from page one. The page
 * counter current and the row index likePos are shared between the listeners and these callbacks.
 */
package com.ralnezo.ui.circle;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.DynamicAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.mvp.iface.ICircleDeliView;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.presenter.CircleDelPresenter;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyCircleActivity extends BaseActivity implements ICircleView, ICircleDeliView {
    /**
     * Request code for both detail screens; onActivityResult only reads like data back when the
     * result carries this code.
     */
    public static final int PRAISE = 0x105;
    private CircleDelPresenter circleDelPresenter;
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

    private DynamicAdapter dynamicAdapter;
    /**
     * 1-based page number sent as "current". Load-more increments it, while refresh and a finished
     * delete reset it to 1. showCircleResult and closeLoading treat 1 as the first page.
     */
    private int current = 1;
    private CirclePresenter circlePresenter;

    private RLoadingDialog mLoadingDialog;
    /**
     * Static, so every instance sends this same value as "cityCode" on each list request.
     */
    public static String cityCode = "00000";
    private String userId;

    private View emptyView;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_quanzi;
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Edit mode flag toggled by the right title button; it decides whether the next tap on that
     * button enters edit mode or deletes.
     */
    private boolean isEdit = false;

    @Override
    protected void initView() {
        tvTitle.setText("我的动态");
        tvRight.setText("编辑");

        // Inflated against the list's parent but not attached, so the adapter can show it when
        // page one comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvQuanzi.getParent(), false);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rvQuanzi.addItemDecoration(new SpaceItemDecoration(MyUtil.dp2px(this, 4)));
        rvQuanzi.setLayoutManager(layoutManager);
        rvQuanzi.setItemAnimator(null);
        dynamicAdapter = new DynamicAdapter(new ArrayList<>(), "0");
        rvQuanzi.setAdapter(dynamicAdapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page; when that page comes back empty, showCircleResult closes
                // load-more.
                current ++;
                getQuanziApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page one and reads userId from preferences again before
                // the request. It also reopens load-more, which an earlier empty page may have
                // closed.
                current = 1;
                SharedPreferences sharedPreferences = getSharedPreferences("loginToken", MODE_PRIVATE);
                userId = sharedPreferences.getString("userId", "");
                refreshLayout.setLoadmoreFinished(false);
                getQuanziApi();
            }
        });

        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored so that onActivityResult can write the detail screen's like state back to
                // this row.
                likePos = position;
                // A post with an empty image is opened as a video (extra "worldId"); any other
                // post opens the dynamic detail screen (extra "id"). Both use PRAISE, so like
                // changes made there come back here.
                if (TextUtils.isEmpty(dynamicAdapter.getData().get(position).getImage())) {
                    //视频
                    Intent intent = new Intent(MyCircleActivity.this, VideoDetailActivity.class);
                    intent.putExtra("worldId", dynamicAdapter.getData().get(position).getId() + "");
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent, PRAISE);
                }else {
                    Intent intent = new Intent(MyCircleActivity.this, DynamicDetailActivity.class);
                    intent.putExtra("id", dynamicAdapter.getData().get(position).getId() + "");
                    startActivityForResult(intent, PRAISE);
                }
            }
        });

        dynamicAdapter.setOnLikeListener(new DynamicAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position, CircleEntity entity) {
                // showLikeResult updates the row at this index, so it is set before the like
                // request goes out.
                likePos = position;
                SharedPreferences sharedPreferences = getSharedPreferences("loginToken", MODE_PRIVATE);
                userId = sharedPreferences.getString("userId", "");
                TreeMap<String, Object> params = new TreeMap<String, Object>();
                params.put("id", entity.getId());
                params.put("userId", userId);
                params.put("contentType", 0);
                circlePresenter.changeLike(MyCircleActivity.this, params, userId);
            }
        });

    }

    private int likePos;
    @Override
    protected void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("loginToken", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        mLoadingDialog = new RLoadingDialog(this, false);
        circlePresenter = new CirclePresenter(this, this);
        circleDelPresenter = new CircleDelPresenter(this, this);
        // current is still 1 on first creation, so the blocking dialog shows for the initial load;
        // closeLoading dismisses it only while on page one.
        if (current == 1){
            mLoadingDialog.show();
        }
        getQuanziApi();
    }

    /**
     * Builds the list query from the page number, a fixed page size of 10 and fixed listType 0 and
     * subType 3. Location from Hawk storage is added only when both coordinates are present, and
     * userId only when it is non-empty, followed by the shared cityCode. For example, page 2 with
     * no stored location and userId "u1" gives the sorted keys cityCode, current=2, limit=10,
     * listType=0, subType=3, userId=u1.
     */
    private void getQuanziApi() {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("current", current);
        params.put("limit", 10);
        String longitude = Hawk.get("longitude");
        String latitude = Hawk.get("latitude");
        if (MyUtil.checkIsNotNull(longitude) && MyUtil.checkIsNotNull(latitude)) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        params.put("listType", 0);
        params.put("subType", 3);
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        params.put("cityCode", cityCode);
        circlePresenter.getCircleList(MyCircleActivity.this, params);

    }


    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> data) {

    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> data) {

    }

    @Override
    public void showTopCircleDetailResult(HotEntity data) {

    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> data) {

    }

    @Override
    public void showTalkAdd() {

    }

    @Override
    public void showCircleResult(List<CircleEntity> data) {
        // Stops whichever spinner, load-more or refresh, started this request.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page one replaces the list. The list is cleared first, so an empty result shows
        // emptyView instead of old rows; later pages are appended.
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
        // An empty or null page closes load-more until a refresh or a delete reopens it.
        if (data == null || data.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showLikeResult() {
        // Flips the status between "1" and "0" locally, then adjusts the count by the new status.
        // For example, status "0" with count 5 becomes "1" and 6, and a second like brings it back
        // to "0" and 5.
        dynamicAdapter.getData().get(likePos).setPraiseStatus(dynamicAdapter.getData().get(likePos).getPraiseStatus().equals("1") ? "0" : "1");
        dynamicAdapter.getData().get(likePos).setPraiseCount(dynamicAdapter.getData().get(likePos).getPraiseStatus().endsWith("1") ? dynamicAdapter.getData().get(likePos).getPraiseCount() + 1 : dynamicAdapter.getData().get(likePos).getPraiseCount() - 1);
        dynamicAdapter.notifyItemChanged(likePos);
    }

    @Override
    public void showMyJoinTalk(List<HotEntity> data) {

    }

    @Override
    public void closeLoading() {
        // The dialog is only shown for the first page, so it is only dismissed then. The spinners
        // are stopped here as well as in showCircleResult.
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
    public void showAddFocus() {

    }

    @Override
    public void showCancelFocus() {

    }

    @Override
    public void showHotListResult(List<HotEntity> data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a detail screen with a non-empty "praiseStatus" overwrites
        // the row at likePos; a missing count is read as 0.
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

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Tapping in edit mode leaves it and sends a delete for the selected posts, while
                // tapping outside edit mode enters it. Either way the whole adapter redraws to
                // show or hide selection.
                if (isEdit) {
                    isEdit = false;
                    tvRight.setText("编辑");
                    doDel();
                } else {
                    isEdit = true;
                    tvRight.setText("删除");
                }
                dynamicAdapter.setEdit(isEdit);
                dynamicAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showDelResult() {
        // After a delete, the list reloads from page one and load-more is reopened, so removed
        // posts disappear.
        current = 1;
        refreshLayout.setLoadmoreFinished(false);
        getQuanziApi();
    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity data) {

    }


    /**
     * Joins the selected posts' ids with commas, adding a comma only once ids is non-empty; for
     * example, ids 12, 15 and 20 give "12,15,20". The ids are sent with userId to the delete
     * presenter, and its success lands in showDelResult.
     */
    public void doDel() {
        List<CircleEntity> selectedList = dynamicAdapter.getSelectedList();
        String ids = "";
        for (int i = 0; i < selectedList.size(); i++){
            ids = ids + (!MyUtil.checkIsNotNull(ids) ? "" : ",") + selectedList.get(i).getId();
        }
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("ids", ids);
        circleDelPresenter.delCircle(MyCircleActivity.this, params, userId);
    }
}
