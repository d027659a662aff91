/*
 * Shows a discovery screen with three lists: a hot list capped at three entries, a two-column grid
 * of talk types, and a paged talk feed. FindPresenter fills them through the IFindView callbacks,
 * and QuanziPresenter handles like toggles through IQuanziView. The first time the fragment
 * becomes visible, getRefreshData requests all three lists with current reset to 1.
 * Pull-to-refresh repeats that, while loadmore increments current and asks only for the next feed
 * page. mPosition and mSelectPosition remember which feed row a pending like or detail screen
 * belongs to, so its result can patch that row in place.
 */
package com.ralnezo.ui.talk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.ralnezo.adapter.HotAdapter;
import com.ralnezo.adapter.TalkAdapter;
import com.ralnezo.adapter.TypeTalkListAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.TalkTypeEntity;
import com.ralnezo.entity.TalkTypeSubEntity;
import com.ralnezo.mvp.iface.IFindView;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.presenter.FindPresenter;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.ui.circle.VideoDetailActivity;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FindFragment extends BaseFragment implements IFindView, IQuanziView {
    /**
     * Request code for the detail screen opened from a feed row; onActivityResult matches it to
     * copy back the like status and count.
     */
    public static final int PRAISE = 0x101;

    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.rv_dt)
    RecyclerView rvDt;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HotAdapter hotAdapter;
    private TypeTalkListAdapter typeTalkListAdapter;
    private TalkAdapter talkAdapter;
    private FindPresenter findPresenter;
    private QuanziPresenter quanziPresenter;


    /**
     * Feed page number sent as "current". It is reset to 1 on refresh and incremented before each
     * loadmore, and the result callbacks read it to tell a first page from a later one.
     */
    private int current = 1;
    /**
     * Read from the "loginToken" preferences; it is an empty string when no user id is stored.
     */
    private String userId;

    private RLoadingDialog mLoadingDialog;
    /**
     * Makes the first-visibility load in setUserVisibleHint run only once.
     */
    private boolean isFirst = true;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_find, null);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // Shown only for the first feed page and dismissed by showTalkListResult or showToast.
        mLoadingDialog = new RLoadingDialog(getActivity(), true);


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);

        // A zero finish duration lets the footer close without a delay once a page arrives.
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadMoreTalkList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag that showTalkListResult sets on an empty page, so
                // loadmore works again after a refresh.
                FindFragment.this.refreshLayout.setLoadmoreFinished(false);
                getRefreshData();

            }
        });

        // Both presenters report back to this fragment, so their callbacks need these adapters and
        // views to exist; all of them are created here.
        SharedPreferences loginSharedPreferences = getActivity().getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        userId = loginSharedPreferences.getString("userId", "");
        findPresenter = new FindPresenter(this, this);
        quanziPresenter = new QuanziPresenter(this, this);


        // Each adapter starts with an empty list and is filled only by the presenter callbacks
        // below.
        hotAdapter = new HotAdapter(new ArrayList<>());
        rvHot.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHot.setAdapter(hotAdapter);


        typeTalkListAdapter = new TypeTalkListAdapter(new ArrayList<>());
        rvSort.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvSort.setAdapter(typeTalkListAdapter);

        talkAdapter = new TalkAdapter(new ArrayList<>());
        rvDt.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDt.setAdapter(talkAdapter);


        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotEntity hotEntity = hotAdapter.getData().get(position);
                Intent talkDetailIntent = new Intent(getActivity(), TalkDetailActivity.class);
                talkDetailIntent.putExtra("talkId", hotEntity.getId());
                startActivity(talkDetailIntent);
            }
        });

        typeTalkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent talkSortIntent = new Intent(getActivity(), TalkSortActivity.class);
                // Passes both the tapped grid index and that type's id to the sort screen.
                talkSortIntent.putExtra("position", position);
                talkSortIntent.putExtra("talkTypeId", typeTalkListAdapter.getData().get(position).getId());
                startActivity(talkSortIntent);
            }
        });


        talkAdapter.setOnButtonClickListener(new TalkAdapter.ButtonOnClickListener() {
            @Override
            public void onLikeButtonClickListener(int position, TalkEntity entity) {
                if (UserHelpUtils.checkLogin(getActivity())) {
                    // Remembers the tapped row so showResult(int) knows which row to update when
                    // the like request answers; a later tap replaces it.
                    mPosition = position;
                    TreeMap<String, Object> praiseParams = new TreeMap<>();
                    praiseParams.put("id", entity.getId());
                    // Requests the opposite of the current state: likeStatus "0" sends type "1",
                    // and any other value sends type "0".
                    praiseParams.put("type", entity.getLikeStatus().equals("0") ? "1" : "0");
                    praiseParams.put("contentType", 2);
                    SharedPreferences loginSharedPreferences = getActivity().getSharedPreferences("loginToken", Context.MODE_PRIVATE);
                    // Re-reads the id so that a login completed after initView is used.
                    userId = loginSharedPreferences.getString("userId", "");
                    quanziPresenter.changeLike(getActivity(), praiseParams, userId);
                }
            }

            @Override
            public void onVideoButtonClickListener(int position, TalkEntity entity) {
                Intent intent = new Intent(getMContext(), VideoDetailActivity.class);
                // Concatenating with "" turns worldId into a String extra.
                intent.putExtra("worldId", entity.getWorldId() + "");
                intent.putExtra("subType", "2");
                startActivityForResult(intent, 2);
            }
        });

        talkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept for onActivityResult, which writes the detail screen's like state back into
                // this row.
                mSelectPosition = position;
                TalkEntity entity = talkAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TalkDetailSubActivity.class);
                intent.putExtra("id", entity.getWorldId());
                startActivityForResult(intent, PRAISE);
            }
        });

    }


    @Override
    public void showHotListResult(List<HotEntity> listEntity) {
        // Shows at most three entries: a list of 10 becomes subList(0, 3), indexes 0 to 2. A null
        // list or one with 3 or fewer items is passed through as is.
        if (listEntity != null && listEntity.size() > 3) {
            hotAdapter.setNewData(listEntity.subList(0, 3));
        } else {
            hotAdapter.setNewData(listEntity);
        }

    }

    @Override
    public void showHotListError() {

    }

    @Override
    public void showTypeTalkListResult(List<TalkTypeEntity> listEntity) {
        typeTalkListAdapter.setNewData(listEntity);
    }

    @Override
    public void showTypeTalkListError() {

    }

    @Override
    public void showTypeTalkSubListResult(List<TalkTypeSubEntity> listEntity) {

    }

    @Override
    public void showTypeTalkSubListError() {

    }

    @Override
    public void showTalkListResult(List<TalkEntity> listEntity) {
        // The loading dialog only exists for the first page, so later pages skip the dismiss.
        if (current == 1) {
            mLoadingDialog.dismiss();

        }
        // Ends whichever indicator is running, whether pull-to-refresh or loadmore.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        // On page 1 the old rows are cleared and replaced; on later pages the rows are appended. A
        // null or empty page changes no rows.
        if (listEntity != null && listEntity.size() > 0) {
            if (current == 1) {
                talkAdapter.getData().clear();
                talkAdapter.setNewData(listEntity);
            } else {
                talkAdapter.addData(listEntity);
            }

        }
        // An empty or null page means there is nothing more to load. Loadmore stays off until the
        // refresh handler clears the flag.
        if (listEntity == null || listEntity.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * Stops both indicators so the list does not stay in a loading state after a failed request.
     */
    @Override
    public void showTalkListError() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {
        // A message from the presenter also ends a request, so it closes the first-page dialog and
        // both indicators as well as showing the toast.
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
        }
    }


    @Override
    public void showResult(Mements mements) {

    }

    @Override
    public void showResult(List<Mements> mementsList) {

    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> quanziRecommendList) {

    }

    /**
     * Index of the feed row whose like request is pending; set in onLikeButtonClickListener.
     */
    private int mPosition = 0;

    /**
     * Ignores status and flips the row locally. If likeStatus is "1", the count goes down by one
     * and the status becomes "0"; otherwise the count goes up by one and the status becomes "1".
     * For example, "5" with "1" becomes "4" with "0". praiseCount must parse as a decimal integer.
     */
    @Override
    public void showResult(int status) {
        if (talkAdapter.getData().get(mPosition).getLikeStatus().equals("1")) {

            int praiseCount = Integer.valueOf(talkAdapter.getData().get(mPosition).getPraiseCount()) - 1;
            talkAdapter.getData().get(mPosition).setPraiseCount("" + praiseCount);
            talkAdapter.getData().get(mPosition).setLikeStatus("0");
        } else {

            int praiseCount = Integer.valueOf(talkAdapter.getData().get(mPosition).getPraiseCount()) + 1;
            talkAdapter.getData().get(mPosition).setPraiseCount("" + praiseCount);
            talkAdapter.getData().get(mPosition).setLikeStatus("1");
        }
        talkAdapter.notifyItemChanged(mPosition);
    }

    /**
     * The hot and type lists always ask for page 1 with limit 10. The feed uses current, which was
     * just set to 1.
     */
    private void getRefreshData() {
        current = 1;
        TreeMap<String, Object> hotParams = new TreeMap<>();
        hotParams.put("current", "1");
        hotParams.put("limit", "10");
        findPresenter.hotList(getActivity(), hotParams);

        TreeMap<String, Object> typeParams = new TreeMap<>();
        typeParams.put("current", "1");
        typeParams.put("limit", "10");
        findPresenter.typeTalkList(getActivity(), typeParams);

        // The same feed parameters are built in loadMoreTalkList. The page goes in as an Integer,
        // while limit is the String "10".
        TreeMap params = new TreeMap();

        params.put("current", current);
        params.put("limit", "10");
        // TextUtils.isEmpty also covers null, so a null id is sent as "".
        if (TextUtils.isEmpty(userId)) {
            params.put("userId", "");
        } else {
            params.put("userId", userId);
        }
        // Location is read from Hawk, and "0.00" is sent for any coordinate that has not been
        // stored.
        params.put("longitude", Hawk.get("longitude", "0.00"));
        params.put("latitude", Hawk.get("latitude", "0.00"));
        findPresenter.talkList(getActivity(), params);
    }

    /**
     * Increments the page before the request, so after the first page the first loadmore asks for
     * page 2.
     */
    public void loadMoreTalkList() {
        ++current;

        TreeMap params = new TreeMap();

        params.put("current", current);
        params.put("limit", "10");
        if (TextUtils.isEmpty(userId)) {
            params.put("userId", "");
        } else {
            params.put("userId", userId);
        }
        params.put("longitude", Hawk.get("longitude", "0.00"));
        params.put("latitude", Hawk.get("latitude", "0.00"));
        findPresenter.talkList(getActivity(), params);

    }

    /**
     * Loads data the first time the fragment becomes visible. It uses mLoadingDialog and
     * findPresenter, so initView must already have run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirst) {
                isFirst = false;
                if (current == 1) {

                    mLoadingDialog.show();
                }
                getRefreshData();
            }
        }
    }

    /**
     * Index of the feed row opened in the detail screen; set on item click and read in
     * onActivityResult.
     */
    private int mSelectPosition;


    @OnClick({R.id.ll_sort, R.id.ll_dt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                // Opens the first type at position 0 when the grid has data; otherwise it shows a
                // toast asking the user to refresh.
                if (typeTalkListAdapter.getData() != null && typeTalkListAdapter.getData().size() > 0) {
                    Intent talkSortIntent = new Intent(getActivity(), TalkSortActivity.class);
                    talkSortIntent.putExtra("position", 0);
                    talkSortIntent.putExtra("talkTypeId", typeTalkListAdapter.getData().get(0).getId());
                    startActivity(talkSortIntent);
                } else {
                    ToastUtils.showToast(getActivity(), "数据异常,请刷新重试");
                }
                break;
        }
    }

    /**
     * Acts only on RESULT_OK with the PRAISE code. It copies the likeStatus and praiseCount
     * strings from the returned intent into the row at mSelectPosition. The video screen's request
     * code 2 matches no case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PRAISE:
                    String status = data.getStringExtra("likeStatus");
                    String praiseCount = data.getStringExtra("praiseCount");
                    talkAdapter.getData().get(mSelectPosition).setLikeStatus(status);
                    talkAdapter.getData().get(mSelectPosition).setPraiseCount(praiseCount);
                    talkAdapter.notifyItemChanged(mSelectPosition);
                    break;
            }
        }
    }
}
