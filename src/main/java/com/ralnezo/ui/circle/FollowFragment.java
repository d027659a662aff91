/*
 * Shows a paged list of posts, ten per page, in a RecyclerView inside a pull-to-refresh layout.
 * Every load goes through getQuanziApi, which sends the page number held in current to
 * CirclePresenter. Results return through showCircleResult and errors through showToast, and
 * together they keep current, the refresh state and the adapter data in step. A like is applied to
 * the row at once while the request is sent. Detail screens started with PRAISE return the final
 * like state for the row stored in likePos. A WordReleaseEvent from EventBus, registered in
 * initView and unregistered in onDestroy, reloads from page one.
 */
package com.ralnezo.ui.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.FollowCircleAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.WordReleaseEvent;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.iface.IInformView;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.mvp.presenter.InformPresenter;
import com.ralnezo.ui.bottom.PetCircleFragment;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ShareUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopReport;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters, so it implements every ICircleView callback even though
 * only the list, error and inform callbacks do work here.
 */
public class FollowFragment extends BaseFragment implements ICircleView, IInformView {


    /**
     * 点赞
     */
    public static final int PRAISE = 0x101;
    /**
     * 举报
     */
    public static final int REPORT = 0x112;


    /**
     * Static, so one value is shared by every instance and is sent as cityCode with each list
     * request.
     */
    public static String cityCode = "00000";
    @BindView(R.id.rv_quanzi)
    RecyclerView rvDt;
    /**
     * Page number of the next or current request, starting at 1; load-more raises it before the
     * request, and a failed load-more lowers it again in showToast.
     */
    private int current = 1;
    private CirclePresenter circlePresenter;
    private FollowCircleAdapter followCircleAdapter;
    /**
     * Stays true until the first logged-in visible load, so setUserVisibleHint fetches only once.
     */
    private boolean isFirst = true;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private String userId;
    private InformPresenter informPresenter;
    /**
     * Row index of the last opened detail screen; the PRAISE result updates this index, so the
     * list must not be reordered while that screen is open.
     */
    private int likePos;
    private RLoadingDialog mLoadingDialog;

    private View emptyView;
    /**
     * Post last passed to the share handler; the report actions in onActivityResult read its id.
     */
    private CircleEntity indexCircleEntity = null;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_follow_circle, null);
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated against the list's parent with attachToRoot false, so it gets the right layout
        // params but is only shown when showCircleResult calls setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.empty_follow, (ViewGroup) rvDt.getParent(), false);
        SuperTextView tvLook = emptyView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("yang", "tvLook");
                // The cast requires this fragment to be hosted by a PetCircleFragment; the button
                // switches that parent to tab 1.
                PetCircleFragment petCircleFragment = (PetCircleFragment) getParentFragment();
                petCircleFragment.changeTab(1);

            }
        });

        mLoadingDialog = new RLoadingDialog(getActivity(), true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration lets the footer close at once, so auto load-more can fire again
        // without a delay.
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; showToast steps it back if the load
                // fails.
                current++;
                getQuanziApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                userId = UserHelpUtils.getInstance().getUserId();
                if (UserHelpUtils.checkLogin(getActivity())) {
                    // Clears any earlier "no more data" flag so paging works again after a refresh
                    // from page 1.
                    refreshLayout.setLoadmoreFinished(false);
                    current = 1;
                    getQuanziApi();
                }
            }
        });

        userId = UserHelpUtils.getInstance().getUserId();

        followCircleAdapter = new FollowCircleAdapter(new ArrayList<>());
        rvDt.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDt.setAdapter(followCircleAdapter);

        followCircleAdapter.setOnButtonClickListener(new FollowCircleAdapter.ButtonOnClickListener() {

            @Override
            public void onShareButtonClickListener(int position, CircleEntity dynamicsListEntity) {

                if (UserHelpUtils.checkLogin(getActivity())) {
                    userId = UserHelpUtils.getInstance().getUserId();
                    indexCircleEntity = dynamicsListEntity;
                    // The share picture is the first comma-separated entry of getImage when images
                    // exist, using share type 5, otherwise the gif path with type 6; for
                    // "a.jpg,b.jpg" the path is "a.jpg".
                    String path = "";
                    int shareType = 6;
                    if (MyUtil.checkIsNotNull(dynamicsListEntity.getImage())) {
                        shareType = 5;
                        List<String> pictureList = Arrays.asList(dynamicsListEntity.getImage().split(","));
                        path = pictureList.get(0);
                    } else {
                        path = dynamicsListEntity.getGif();
                    }
                    new ShareUtils().share(getActivity(), shareType, dynamicsListEntity.getId(), path, dynamicsListEntity.getDescription(), dynamicsListEntity.getDescription());
                }
            }

            @Override
            public void onLikeButtonClickListener(int position, CircleEntity entity) {

                if (UserHelpUtils.checkLogin(getActivity())) {
                    userId = UserHelpUtils.getInstance().getUserId();
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("id", entity.getId());
                    params.put("userId", userId);
                    params.put("contentType", 2);
                    // The request is sent before the local change and its reply is not awaited, so
                    // the row shows the new state right away.
                    circlePresenter.changeLike(getActivity(), params, userId);
                    // Toggles the cached state: a status of "1" with a count of 3 becomes "0" and
                    // 2, and "0" with 3 becomes "1" and 4; getPraiseCount must hold a number or
                    // Integer.valueOf throws.
                    if (followCircleAdapter.getData().get(position).getPraiseStatus().equals("1")) {
                        int praiseCount = Integer.valueOf(followCircleAdapter.getData().get(position).getPraiseCount()) - 1;
                        followCircleAdapter.getData().get(position).setPraiseCount(praiseCount);
                        followCircleAdapter.getData().get(position).setPraiseStatus("0");
                    } else {
                        int praiseCount = Integer.valueOf(followCircleAdapter.getData().get(position).getPraiseCount()) + 1;
                        followCircleAdapter.getData().get(position).setPraiseCount(praiseCount);
                        followCircleAdapter.getData().get(position).setPraiseStatus("1");
                    }
                    followCircleAdapter.notifyItemChanged(position);
                }
            }
        });

        followCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                likePos = position;
                // Posts with no image text open the video detail screen and the others open the
                // dynamic detail screen; both use PRAISE so the returned like state lands on
                // likePos.
                if (TextUtils.isEmpty(followCircleAdapter.getData().get(position).getImage())) {
                    Intent startIntent = new Intent(getActivity(), VideoDetailActivity.class);
                    startIntent.putExtra("worldId", followCircleAdapter.getData().get(position).getId());
                    startIntent.putExtra("subType", "0");
                    startActivityForResult(startIntent, PRAISE);
                } else {
                    Intent startIntent = new Intent(getActivity(), DynamicDetailActivity.class);
                    startIntent.putExtra("id", followCircleAdapter.getData().get(position).getId());
                    startActivityForResult(startIntent, PRAISE);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The load and like paths call circlePresenter, so this must run before any of them.
        circlePresenter = new CirclePresenter(this, this);
        informPresenter = new InformPresenter(this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onInit() {

    }

    @Override
    public void showCircleResult(List<CircleEntity> circleList) {
        // The loading dialog is only shown for the first page in setUserVisibleHint, so it is only
        // dismissed then.
        if (current == 1) {
            mLoadingDialog.dismiss();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (current == 1) {
            // On page 1 a non-empty result replaces the list; an empty or null result clears it
            // and shows emptyView.
            if (circleList != null && circleList.size() > 0) {
                followCircleAdapter.getData().clear();
                followCircleAdapter.setNewData(circleList);
            } else {
                followCircleAdapter.setNewData(new ArrayList<>());
                followCircleAdapter.setEmptyView(emptyView);
            }
        } else {
            followCircleAdapter.addData(circleList);
        }

        // An empty or null page marks the end, which stops further load-more until a refresh
        // clears the flag.
        if (circleList == null || circleList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void closeLoading() {

    }

    /**
     * Handles failed requests: it closes the dialog and any running refresh or load so the layout
     * does not stay spinning.
     */
    @Override
    public void showToast(String msg) {
        if (current == 1) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
        ToastUtils.showToast(getActivity(), msg);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            // The page did not load, so the next load-more asks for it again.
            if (current > 1) {
                current--;
            }
        }

    }

    private void getQuanziApi() {

        TreeMap<String, Object> params = new TreeMap<>();
        // A TreeMap keeps the keys in sorted order.
        params.put("current", current);
        params.put("limit", 10);
        String longitude = Hawk.get("longitude");
        String latitude = Hawk.get("latitude");
        // The location is sent only when both stored coordinates pass the non-null check, never
        // just one of them.
        if (MyUtil.checkIsNotNull(longitude) && MyUtil.checkIsNotNull(latitude)) {
            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }
        params.put("subType", 2);
        // The user id is left out when empty rather than sent as an empty value.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        params.put("cityCode", cityCode);
        circlePresenter.getCircleList(getMContext(), params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first load runs only when the fragment becomes visible and the user is logged in; if
        // the login check fails, isFirst stays true and the next visible call tries again.
        if (isVisibleToUser && isFirst) {
            userId = UserHelpUtils.getInstance().getUserId();
            if (UserHelpUtils.checkLogin(getActivity())) {
                isFirst = false;
                if (current == 1) {
                    mLoadingDialog.show();
                }
                getQuanziApi();
            }
        }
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
    public void showAddFocus() {

    }

    @Override
    public void showCancelFocus() {

    }

    @Override
    public void showMyJoinTalk(List<HotEntity> hotEntities) {

    }

    @Override
    public void showInformResult(int code) {
        ToastUtils.showToast(getActivity(), "举报成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PRAISE:
                    // The detail screen returns the final status and count; a missing count falls
                    // back to 0.
                    String praiseStatus = data.getStringExtra("praiseStatus");
                    int praiseCount = data.getIntExtra("praiseCount", 0);
                    followCircleAdapter.getData().get(likePos).setPraiseStatus(praiseStatus);
                    followCircleAdapter.getData().get(likePos).setPraiseCount(praiseCount);
                    followCircleAdapter.notifyItemChanged(likePos);
                    break;
                case REPORT:
                    int type = data.getIntExtra("type", -1);
                    // The popup is only shown when the returned type is 2; its height is three
                    // quarters of the screen width, e.g. 1080 gives (1080 / 4) * 3 = 810.
                    if (type == 2) {
                        PopReport popReport = new PopReport(getActivity(), ScreenUtils.getScreenWidth(getActivity()), (ScreenUtils.getScreenWidth(getActivity()) / 4) * 3, false);
                        popReport.showPopupWindow();
                        popReport.setOnItemClickedListener(new PopReport.OnItemClickedListener() {
                            @Override
                            public void onItemClicked(int which) {
                                // Choice 2 opens the full report screen; any other choice is sent
                                // directly as the report type with related type 5 and the saved
                                // post's id.
                                if (2 == which) {
                                    Intent i = new Intent(getActivity(), ReportActivity.class);
                                    i.putExtra("type", 5);
                                    i.putExtra("id", indexCircleEntity.getId());
                                    startActivity(i);
                                } else {
                                    TreeMap<String, Object> param = new TreeMap<>();
                                    param.put("type", which);
                                    param.put("relatedType", 5);
                                    param.put("relatedId", indexCircleEntity.getId());
                                    informPresenter.addInform(getActivity(), param, userId);
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public void showTalkAdd() {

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wordReleaseEvent(WordReleaseEvent wordReleaseEvent) {
        // Same reset as a pull-to-refresh: clear the end flag, go back to page 1 and fetch again.
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getQuanziApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus no longer holds this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
