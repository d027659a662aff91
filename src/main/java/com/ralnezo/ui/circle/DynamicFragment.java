/*
 * Shows a paged, two-column staggered feed of circle posts loaded through CirclePresenter, and
 * keeps each post's like state in step with the server and with the detail screens.
 * Pull-to-refresh, load-more and an EventBus WordReleaseEvent each set the page counter current
 * and call getQuanziApi. The presenter answers through ICircleView callbacks: showCircleResult
 * replaces or appends rows, and showToast ends the spinners and undoes a failed page step. likePos
 * is shared by the item-click, like-click, showLikeResult and onActivityResult paths, so the row
 * that gets updated is always the one tapped most recently. initData creates the presenter that
 * every request needs.
 */
package com.ralnezo.ui.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.SpaceItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.DynamicAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.WordReleaseEvent;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态fragment
 */
public class DynamicFragment extends BaseFragment implements ICircleView {
    @BindView(R.id.rv_quanzi)
    RecyclerView rvQuanzi;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    private CirclePresenter circlePresenter;
    private DynamicAdapter dynamicAdapter;
    private String userId;
    /**
     * current is the 1-based page number sent as "current"; likePos is the adapter position of the
     * row whose like change or detail result is pending.
     */
    private int current = 1, likePos;
    private View emptyView;
    /**
     * Request code used for both detail screens, so onActivityResult can recognise the result that
     * carries like state back.
     */
    public static final int PRAISE = 0X102;
    /**
     * Static and public, so one value is shared by every instance and sent with every list
     * request; whatever was last assigned is what the next request uses.
     */
    public static String cityCode = "00000";

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_quanzi,null);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // Inflated against the list's parent to get layout params but not attached; it is shown
        // through setEmptyView only when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvQuanzi.getParent(), false);
        // The check avoids registering twice if initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvQuanzi.addItemDecoration(new SpaceItemDecoration(MyUtil.dp2px(getActivity(), 4f)));
        rvQuanzi.setLayoutManager(gridLayoutManager);
        // With no item animator, notifyItemChanged redraws a row in place after a like change,
        // without a change animation.
        rvQuanzi.setItemAnimator(null);
        dynamicAdapter = new DynamicAdapter(new ArrayList<CircleEntity>(), "0");
        rvQuanzi.setAdapter(dynamicAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Together these let the footer ask for the next page as soon as the end is reached, even
        // when the first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // The page is advanced before the request; if it fails, showToast steps it back so
                // that the next attempt asks for the same page, e.g. 3 becomes 4 and then 3 again.
                current++;
                getQuanziApi();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh restarts at page 1, rereads the user id and clears the finished flag
                // that an empty page sets, so load-more works again.
                current = 1;
                userId = UserHelpUtils.getInstance().getUserId();
                refreshLayout.setLoadmoreFinished(false);
                getQuanziApi();
            }
        });
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                likePos = position;
                // Both branches open their screen for a result with PRAISE; video posts pass
                // worldId and subType "0", image posts pass id.
                if (TextUtils.isEmpty(dynamicAdapter.getData().get(position).getImage())) {
                    //为空的话则是视频类型   跳转
                    Intent intent = new Intent(getMContext(), VideoDetailActivity.class);
                    intent.putExtra("worldId", dynamicAdapter.getData().get(position).getId() + "");
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent, PRAISE);
                } else {
                    Intent intent = new Intent(getMContext(), DynamicDetailActivity.class);
                    intent.putExtra("id", dynamicAdapter.getData().get(position).getId() + "");
                    startActivityForResult(intent, PRAISE);
                }
            }
        });

        dynamicAdapter.setOnLikeListener(new DynamicAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int pos, CircleEntity circleEntity) {
                // The position is recorded so that showLikeResult toggles this row once the server
                // confirms; contentType 0 is sent with the post id and user id.
                likePos = pos;
                userId = UserHelpUtils.getInstance().getUserId();
                TreeMap<String, Object> treeMap = new TreeMap<>();
                treeMap.put("id", circleEntity.getId());
                treeMap.put("userId", userId);
                treeMap.put("contentType", 0);
                circlePresenter.changeLike(getMContext(), treeMap, userId);
            }
        });
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void initData() {
        userId = UserHelpUtils.getInstance().getUserId();
        circlePresenter = new CirclePresenter(this, this);
        getQuanziApi();
    }

    /**
     * Builds one page request with a fixed page size of 10. Coordinates from Hawk are sent only
     * when both pass MyUtil.checkIsNotNull, and userId only when it is non-empty. subType 0 and
     * cityCode are always included.
     */
    private void getQuanziApi() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", current);
        treeMap.put("limit", 10);
        String longLti = (String) Hawk.get("longitude");
        String latitude = (String) Hawk.get("latitude");
        if (MyUtil.checkIsNotNull(longLti) && MyUtil.checkIsNotNull(latitude)) {
            treeMap.put("longitude", longLti);
            treeMap.put("latitude", latitude);
        }
        treeMap.put("subType", 0);
        userId = UserHelpUtils.getInstance().getUserId();
        if (!TextUtils.isEmpty(userId))
            treeMap.put("userId", userId);
        treeMap.put("cityCode", cityCode);
        circlePresenter.getCircleList(getMContext(), treeMap);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showCircleResult(List<CircleEntity> circleEntityList) {
        // Whichever spinner is running is stopped before the list changes, since this method
        // serves refresh, load-more and the initial load alike.
        if (refreshLayout != null && refreshLayout.isLoading())
            refreshLayout.finishLoadmore();
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        // Page 1 replaces the list and shows the empty view if nothing came back; any later page
        // is appended to the rows already shown.
        if (current == 1) {
            dynamicAdapter.getData().clear();
            if (circleEntityList != null && circleEntityList.size() > 0)
                dynamicAdapter.setNewData(circleEntityList);
            else {
                dynamicAdapter.setEmptyView(emptyView);
                dynamicAdapter.notifyDataSetChanged();
            }
        } else
            dynamicAdapter.addData(circleEntityList);
        // A null or empty page marks load-more finished, e.g. page 4 returning 0 items stops the
        // footer until a refresh or release event clears the flag.
        if (circleEntityList == null || circleEntityList.size() == 0)
            refreshLayout.setLoadmoreFinished(true);
    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> talkEntityList) {

    }

    @Override
    public void showHotListResult(List<HotEntity> talkEntityList) {

    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity circleDetailEntity) {

    }

    @Override
    public void showLikeResult() {
        // The status is flipped first and the count is then derived from the new status: "0" with
        // count 5 becomes "1" with 6, and "1" with 6 becomes "0" with 5.
        dynamicAdapter.getData().get(likePos).setPraiseStatus(dynamicAdapter.getData().get(likePos).getPraiseStatus().equals("1") ? "0" : "1");
        dynamicAdapter.getData().get(likePos).setPraiseCount(dynamicAdapter.getData().get(likePos).getPraiseStatus().equals("1") ? dynamicAdapter.getData().get(likePos).getPraiseCount() + 1 : dynamicAdapter.getData().get(likePos).getPraiseCount() - 1);
        dynamicAdapter.notifyItemChanged(likePos);
    }

    @Override
    public void showTopCircleDetailResult(HotEntity hotEntity) {

    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> hotEntityList) {

    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> hotEntityList) {

    }

    @Override
    public void showTalkAdd() {

    }

    @Override
    public void showMyJoinTalk(List<HotEntity> hotEntityList) {

    }

    @Override
    public void showAddFocus() {

    }

    @Override
    public void showCancelFocus() {

    }

    @Override
    public void showToast(String msg) {
        // Error path: besides the toast, it stops the spinners, and after a failed load-more it
        // rolls current back without going below 1.
        ToastUtils.showToast(getMContext(), msg);
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        if (refreshLayout != null && refreshLayout.isLoading()) {
            if (current > 1)
                current--;
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for PRAISE are used; the count defaults to 0, but the row changes only
        // when praiseStatus is present, so a result without it leaves the row as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == PRAISE) {
            String praiseStatus = data.getStringExtra("praiseStatus");
            int praiseCount = data.getIntExtra("praiseCount", 0);
            if (MyUtil.checkIsNotNull(praiseStatus)) {
                dynamicAdapter.getData().get(likePos).setPraiseStatus(praiseStatus);
                dynamicAdapter.getData().get(likePos).setPraiseCount(praiseCount);
                dynamicAdapter.notifyItemChanged(likePos);
            }
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so it can touch refreshLayout
     * directly; it reloads from page 1 and reopens load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wordReleaseEvent(WordReleaseEvent event) {
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getQuanziApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the fragment stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
