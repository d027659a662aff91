/*
 * Shows a two-column grid of at most two hot entries and a paged feed of posts in one
 * pull-to-refresh screen, acting as the view for CirclePresenter. Taps and refresh gestures build
 * TreeMap request maps and pass them to the presenter, and the presenter's callbacks
 * (showCircleResult, showHotListResult, showAddFocus, showCancelFocus, showLikeResult, showToast)
 * update the two adapters. The field current is the shared feed page number: load-more raises it,
 * a failed load-more lowers it again, and refresh, an OK detail result or a WordReleaseEvent reset
 * it to 1. Each request goes through circlePresenter, which is created in initData, so requests
 * rely on that call having run first.
 */
package com.ralnezo.ui.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.CircleAdapter;
import com.ralnezo.adapter.CircleGuangChangAdapter;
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
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseFragment implements ICircleView {

    /**
     * Request code for post detail screens; an OK result from them reloads the feed from page one.
     */
    public final static int PRAISE = 0x103; //点赞
    /**
     * Request code for screens opened from the grid or the more link; an OK result from them
     * reloads the grid only.
     */
    public final static int JIA = 0x104; //加入

    @BindView(R.id.rv_all_quanzi)
    RecyclerView rvAllQuanzi;
    @BindView(R.id.rv_dt)
    RecyclerView rvDt;
    private CirclePresenter circlePresenter;
    private String userId;
    /**
     * Shown only for the first page when the fragment first becomes visible, and dismissed by the
     * first-page result or by an error on page one.
     */
    private RLoadingDialog mLoadingDialog;
    //默认查询条件
    public static String cityCode = "00000";
    /**
     * One-based feed page; showCircleResult uses it to choose between replacing and appending, and
     * getQuanziApi sends it as current.
     */
    private int current = 1;
    @BindView(R.id.foot)
    ClassicsFooter footer;

    private CircleGuangChangAdapter circleGuangChangAdapter;
    private CircleAdapter newCircleAdapter;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_circle,null);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so a repeated initView must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        mLoadingDialog = new RLoadingDialog(getActivity(), true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more fires even when the list does not fill the screen, and fires by itself at the
        // bottom; a finish duration of 0 hides the footer at once.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if the request fails, showToast steps it
                // back down.
                current++;
                getQuanziApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data flag that an empty page sets, so load-more works again
                // after a refresh; then page 1 and the grid are both reloaded.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getQuanziApi();
                quanGuangchangApi();
            }
        });
        // Cached for feed requests, which add it only when it is non-empty; the feed click
        // handlers read it again because the user may log in later.
        userId = UserHelpUtils.getInstance().getUserId();
        circleGuangChangAdapter = new CircleGuangChangAdapter(new ArrayList<>());
        rvAllQuanzi.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvAllQuanzi.setAdapter(circleGuangChangAdapter);

        newCircleAdapter = new CircleAdapter(new ArrayList<>());
        rvDt.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDt.setAdapter(newCircleAdapter);

        //圈子广场
        circleGuangChangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Grid taps and the detail callback open the same screen with JIA, so an OK return
                // from it reloads the grid.
                HotEntity entity=circleGuangChangAdapter.getData().get(position);
                Intent intent=new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id",entity.getId());
                startActivityForResult(intent,JIA);
            }
        });
        //加入退出
        circleGuangChangAdapter.setJiaOnClickListener(new CircleGuangChangAdapter.JiaOnClickListener() {
            @Override
            public void jiaOnClickListener(int position, HotEntity entity) {
                if (UserHelpUtils.checkLogin(getActivity())) {//判断是否登录
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("talkId",entity.getId());
                    // The join request is sent and the row is marked right away: the toast appears
                    // and hasFollow becomes "1" without waiting for a presenter callback.
                    circlePresenter.addExitCircle(getActivity(), map);
                    ToastUtils.showCustomToast(getActivity(),"欢迎加入我们~\n成为"+entity.getName()+"的宠友");
                    circleGuangChangAdapter.getData().get(position).setHasFollow("1");
                    circleGuangChangAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void detailOnClickListener(HotEntity entity) {
                Intent intent=new Intent(getActivity(), CircleDetailActivity.class);
                intent.putExtra("id",entity.getId());
                startActivityForResult(intent,JIA);
            }
        });
        //动态
        newCircleAdapter.setOnButtonClickListener(new CircleAdapter.ButtonOnClickListener() {
            @Override
            public void onFollowButtonClickListener(int position, CircleEntity entity) {
                // Stored before the login check; showAddFocus and showCancelFocus use it to find
                // which row to update.
                followIndex = position;
                if (UserHelpUtils.checkLogin(getActivity())) {//判断是否登录
                    userId = UserHelpUtils.getInstance().getUserId();
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("userId", userId);
                    map.put("fUserId",entity.getUserId());
                    // focusStatus "0" sends addFocus; any other value sends cancelFocus.
                    if (entity.getFocusStatus().equals("0")) {
                        circlePresenter.addFocus(getActivity(), map);
                    } else {
                        circlePresenter.cancelFocus(getActivity(), map);
                    }
                }
            }
            @Override
            public void onLikeButtonClickListener(int position, CircleEntity entity) {
                // likeIndex is recorded only after login passes, and showLikeResult reads it when
                // the presenter answers.
                if (UserHelpUtils.checkLogin(getActivity())) {
                    likeIndex = position;
                    userId = UserHelpUtils.getInstance().getUserId();
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("id",entity.getId());
                    map.put("userId", userId);
                    map.put("contentType", 2);
                    circlePresenter.changeLike(getActivity(), map,userId);
                }
            }
        });
        newCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A post with no image opens the video detail screen, and any other post opens the
                // dynamic detail screen; both use PRAISE.
                if(TextUtils.isEmpty(newCircleAdapter.getData().get(position).getImage())){
                    //视频
                    Intent intentVideo = new Intent(getActivity(), VideoDetailActivity.class);
                    intentVideo.putExtra("worldId", newCircleAdapter.getData().get(position).getId());
                    intentVideo.putExtra("subType", "0");
                    startActivityForResult(intentVideo,PRAISE);
                } else {
                    Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
                    intent.putExtra("id", newCircleAdapter.getData().get(position).getId());
                    startActivityForResult(intent,PRAISE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        circlePresenter = new CirclePresenter(this, this);

    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> mCircleDetailList) {

    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> typeTalkList) {

    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> typeSubTalkList) {

    }

    @Override
    public void showTopCircleDetailResult(HotEntity circleDetail) {

    }

    @Override
    public void showCircleResult(List<CircleEntity> circleList) {
        // The loading dialog is shown only for page 1, so it is dismissed only then.
        if (current == 1) {
            mLoadingDialog.dismiss();
        }
        // Both the refresh and the load-more states are closed, whichever gesture started the
        // request.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (current == 1) {
            //第一次进入或刷新
            if (circleList != null && circleList.size() > 0) {
                newCircleAdapter.getData().clear();
                newCircleAdapter.setNewData(circleList);
            }
        } else {
            // Later pages are appended as they come.
            newCircleAdapter.addData(circleList);
        }
        // An empty page stops load-more: if page 3 returns 0 items, the footer stops fetching
        // until a refresh, an OK PRAISE result or a WordReleaseEvent clears the flag.
        if (circleList == null || circleList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showTalkAdd() {

    }
    /**
     * Row position of the last follow tap; only one position is held at a time.
     */
    private int followIndex = 0;

    @Override
    public void showAddFocus() {
        // After a successful follow the row reads "1", so the next tap on it sends cancelFocus.
        newCircleAdapter.getData().get(followIndex).setFocusStatus("1");
        newCircleAdapter.notifyItemChanged(followIndex);
    }

    @Override
    public void showCancelFocus() {
        newCircleAdapter.getData().get(followIndex).setFocusStatus("0");
        newCircleAdapter.notifyItemChanged(followIndex);
    }
    private int likeIndex = 0;

    @Override
    public void showLikeResult() {
        // Toggles the row locally after success: a count of "5" with status "0" becomes 6 and "1",
        // and "1" turns back into "0" with the count minus one. Integer.valueOf needs a numeric
        // count.
        if (newCircleAdapter.getData().get(likeIndex).getPraiseStatus().equals("1")) {
            int lickNum = Integer.valueOf(newCircleAdapter.getData().get(likeIndex).getPraiseCount()) - 1;
            newCircleAdapter.getData().get(likeIndex).setPraiseCount(lickNum);
            newCircleAdapter.getData().get(likeIndex).setPraiseStatus("0");
        } else {
            int lickNum = Integer.valueOf(newCircleAdapter.getData().get(likeIndex).getPraiseCount()) + 1;
            newCircleAdapter.getData().get(likeIndex).setPraiseCount(lickNum);
            newCircleAdapter.getData().get(likeIndex).setPraiseStatus("1");
        }
        newCircleAdapter.notifyItemChanged(likeIndex);
    }

    @Override
    public void showMyJoinTalk(List<HotEntity> typeTalkList) {

    }


    @Override
    public void showHotListResult(List<HotEntity> circleList) {
        // Keeps only the first two entries: 7 returned entries show entries 0 and 1 through a
        // subList view. A null list or one with two or fewer entries is passed through as is.
        if (circleList != null && circleList.size() > 2) {
            circleGuangChangAdapter.setNewData(circleList.subList(0, 2));
        } else {
            circleGuangChangAdapter.setNewData(circleList);
        }
    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity circleDetail) {

    }

    @Override
    public void showToast(String errorMessage) {
        // The dialog is dismissed here only for page 1, matching when it is shown.
        if (current == 1) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
        ToastUtils.showToast(getActivity(), errorMessage);

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            // A failed load-more steps the page back: if loading page 3 fails, current returns to
            // 2, so the next load-more asks for page 3 again.
            if (current > 1) {
                current--;
            }
            refreshLayout.finishLoadmore();
        }

    }


    @Override
    public void showLoading() {

    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Makes sure the first load happens only the first time the fragment becomes visible.
     */
    private boolean isFirst = true;

    private void quanGuangchangApi() {
        TreeMap<String,Object> map = new TreeMap<>();
        // The grid always asks for page 1 with a limit of 10 as strings; showHotListResult then
        // keeps two entries.
        map.put("current", "1");
        map.put("limit", "10");
        circlePresenter.hotList(getActivity(), map);
    }

    private void getQuanziApi() {
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        // Location values come from the Hawk store and are sent only when both are present.
        String longitude = Hawk.get("longitude");
        String latitude = Hawk.get("latitude");
        if (MyUtil.checkIsNotNull(longitude) && MyUtil.checkIsNotNull(latitude)) {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }


        map.put("listType", 2);
        map.put("subType", 4);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        map.put("cityCode", cityCode);
        circlePresenter.getCircleList(getActivity(), map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirst) {
                isFirst = false;
                if (current == 1) {
                    mLoadingDialog.show();
                }

                quanGuangchangApi();
                getQuanziApi();
            }
        }
    }


    @OnClick({R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                //进入全部社区
                Intent intent = new Intent(getActivity(), AllJoinCircleActivity.class);
                // Opens the list of all joined items with JIA, so returning with OK reloads the
                // grid.
                startActivityForResult(intent, JIA);
                break;
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; other result codes change nothing.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case PRAISE:
                    //点赞刷新
                    refreshLayout.setLoadmoreFinished(false);
                    current = 1;
                    getQuanziApi();
                    break;
                case JIA:
                    quanGuangchangApi();
                    break;
            }
        }
    }

    /**
     * Runs on the main thread and reloads only the feed from page 1, clearing the no-more-data
     * flag first; the grid stays as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wordReleaseEvent(WordReleaseEvent Event) {
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getQuanziApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed fragment gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
