/*
 * Shows two lists that two presenters fill: a two-column staggered list of Mements items paged
 * through a pull-to-refresh layout, and a horizontal strip of FocusBean icons that opens
 * MyAttentionActivity when touched. The first load runs once, the first time the fragment becomes
 * visible. Pull-down refresh and the no-data panel repeat it from page 1, and load-more asks for
 * the next page. The presenter callbacks showResult, showFocusResult and showToast fill the shared
 * backing lists, close the dialog and refresh indicators, and roll the page counter back on
 * failure. Tapping an item opens a detail screen for a result, and onActivityResult copies the
 * returned like status and count into the tapped row.
 */
package com.ralnezo.ui.quanzi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.OverlapIconAdapter;
import com.ralnezo.adapter.QuanziAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FocusBean;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.iface.IUserFocusView;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.mvp.presenter.UserFocusPresenter;
import com.ralnezo.ui.search.SearchQuanziActivity;
import com.ralnezo.ui.user.MyAttentionActivity;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class GuanZhuFragment extends BaseFragment implements View.OnClickListener, IQuanziView, IUserFocusView {

    @BindView(R.id.rv_guanzhu)
    RecyclerView rvGuanzhu;
    @BindView(R.id.rv_my_guanzhu)
    RecyclerView rvMyGuanzhu;
    @BindView(R.id.rl_my_attention)
    RelativeLayout rlMyAttention;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.cv_search)
    CardView cvSearch;
    @BindView(R.id.cv_focus)
    YcCardView cvFocus;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;


    Unbinder unbinder;
    private QuanziAdapter adapter;
    private OverlapIconAdapter iconAdapter;
    private RLoadingDialog mLoadingDialog;
    /**
     * Backing list for the staggered adapter, which is built over this same instance, so
     * showResult clears and appends here and then notifies the adapter instead of passing a new
     * list.
     */
    private List<Mements> list = new ArrayList<>();

    private String userId;
    /**
     * One-based page of the last feed request. Refresh, retry and the first load set it to 1,
     * load-more increments it, and a failed load-more decrements it.
     */
    private int page = 1;
    private List<FocusBean> focusBeanList = new ArrayList<>();
    private QuanziPresenter presenter;
    private UserFocusPresenter focusPresenter;
    /**
     * Index of the last tapped feed row, or -1 before any tap. onActivityResult writes the
     * returned like data into this row.
     */
    private int selectPos = -1;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_guanzhu, null);
    }

    @Override
    protected void initView() {
        //关注动态列表
        rvGuanzhu.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // With no item animator, the notifyItemChanged calls after a like toggle redraw the cell
        // without a change animation.
        rvGuanzhu.setItemAnimator(null);
        adapter = new QuanziAdapter(getMContext(), list);
        rvGuanzhu.setAdapter(adapter);

        //我的关注
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMyGuanzhu.setLayoutManager(linearLayoutManager);
        iconAdapter = new OverlapIconAdapter(getMContext(), focusBeanList);
        rvMyGuanzhu.setAdapter(iconAdapter);
        // Lifting a finger anywhere on the icon strip forwards a click to the rl_my_attention row.
        // Returning false leaves the event to the RecyclerView, so the strip still scrolls.
        rvMyGuanzhu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    rlMyAttention.performClick();
                }
                return false;
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when the rows do not fill the screen, and it fires by itself
        // when the list is scrolled to its end.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The user id is read again from the loginToken preferences on each refresh, and
                // an absent id becomes an empty string.
                userId = getMContext().getSharedPreferences("loginToken",
                        Context.MODE_PRIVATE).getString("userId", "");

                if (presenter != null) {
                    page = 1;
                    // This clears the finished flag that an empty page sets in showResult, so
                    // load-more works again after a refresh.
                    refreshLayout.setLoadmoreFinished(false);
                    presenter.getFocusQuanziList(getMContext(), userId, page);
                }


                if (focusPresenter != null) {
                    // The followed-user strip is always requested as page 1. It has no paging.
                    focusPresenter.getFocusList(getMContext(), userId, 1);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                if (presenter != null) {
                    // The page is raised before the request. If the request fails, showToast
                    // lowers it again.
                    page++;
                    //加载更多
                    presenter.getFocusQuanziList(getMContext(), userId, page);
                }
            }
        });

        adapter.setOnItemClickListener(new QuanziAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                selectPos = pos;
                // A row with an empty image goes to VideoDetailActivity under request 0x03. Any
                // other row goes to QuanZiDetailActivity under request 0x02. The request code
                // tells onActivityResult which extras to expect.
                if (TextUtils.isEmpty(list.get(pos).image)) {
                    Intent intent = new Intent(getMContext(), VideoDetailActivity.class);
                    intent.putExtra("worldId", list.get(pos).id + "");
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent, 0x03);
                } else {
                    Intent intent = new Intent(getMContext(), QuanZiDetailActivity.class);
                    intent.putExtra("isImage", !TextUtils.isEmpty(list.get(pos).image));
                    intent.putExtra("id", list.get(pos).id + "");
                    startActivityForResult(intent, 0x02);
                }
            }

            @Override
            public void onLikeClick(int pos) {
                // The like is toggled in place before the server call. For example, status 0 with
                // count 5 becomes status 1 with count 6, and toggling again gives 0 and 5.
                list.get(pos).praiseStatus = list.get(pos).praiseStatus == 1 ? 0 : 1;
                list.get(pos).praiseCount = list.get(pos).praiseStatus == 1 ?
                        list.get(pos).praiseCount + 1 : list.get(pos).praiseCount -1;
                adapter.notifyItemChanged(pos);
                // The request carries the row id, the new status as type, and contentType 0.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("id", list.get(pos).id);
                map.put("type", list.get(pos).praiseStatus);
                map.put("contentType", 0);
                presenter.changeLike(getMContext(), map, userId);
            }
        });
        cvSearch.setOnClickListener(view -> startActivity(new Intent(getMContext(),
                SearchQuanziActivity.class)));

        // The strip's card stays hidden until showFocusResult receives a non-empty list.
        cvFocus.setVisibility(View.GONE);

        // The no-data panel works as a retry button. It runs the same page-1 reload as refresh but
        // keeps the userId already held instead of reading it again.
        rlNoData.setOnClickListener(view -> {
            if (presenter != null) {
                page = 1;
                refreshLayout.setLoadmoreFinished(false);
                presenter.getFocusQuanziList(getMContext(), userId, page);
            }
            if (focusPresenter != null) {
                focusPresenter.getFocusList(getMContext(), userId, 1);
            }
        });
    }

    @Override
    protected void initData() {

        // The first load in setUserVisibleHint shows this dialog and calls both presenters, which
        // are created here.
        mLoadingDialog = new RLoadingDialog(getMContext(), true);

        userId = getMContext().getSharedPreferences("loginToken",
                Context.MODE_PRIVATE).getString("userId", "");

        presenter = new QuanziPresenter(this, this);

        focusPresenter = new UserFocusPresenter(this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onInit() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @BindView fields and wires the rl_my_attention click. The stored
        // Unbinder releases them in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * This serves both as the ButterKnife click target and as the View.OnClickListener
     * implementation. The only id it handles opens MyAttentionActivity.
     */
    @OnClick(R.id.rl_my_attention)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_attention:
                startActivity(new Intent(getMContext(), MyAttentionActivity.class));

                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(List<Mements> list) {
        // The loading dialog is only shown for a page-1 load, so only a page-1 result dismisses
        // it.
        if (page == 1) {

            mLoadingDialog.dismiss();

        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // Page 1 replaces the rows. If the first page is empty or null, the no-data panel is
        // shown, and the adapter is notified so the cleared rows disappear.
        if (page == 1) {
            this.list.clear();

            if (list == null || list.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
        // Any empty or null page marks load-more as finished. For example, if page 3 comes back
        // empty, page stays 3 and the footer stops requesting until a refresh resets it. A
        // non-empty page hides the no-data panel and is appended.
        if (list == null || list.size() == 0) {
            if (refreshLayout != null) {
                refreshLayout.setLoadmoreFinished(true);
            }
        } else {
            rlNoData.setVisibility(View.GONE);
            this.list.addAll(list);
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Besides showing the message, this is the error path for feed loads. It closes the page-1
     * dialog and whichever refresh or load-more indicator is active.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getMContext(), msg);
        if (page == 1) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            // The requested page was not shown, so the next load-more asks for it again.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void showResult(int likeStatus) {

    }

    @Override
    public void showResult(Mements mements) {

    }

    @Override
    public void showResult(String msg) {

    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> list) {

    }


    @Override
    public void showFocusResult(List<FocusBean> list) {
        // A non-empty result replaces the strip's contents and shows its card. An empty or null
        // result only hides the card and leaves the old icons in focusBeanList.
        if (list != null && list.size() > 0) {
            focusBeanList.clear();
            cvFocus.setVisibility(View.VISIBLE);
            focusBeanList.addAll(list);
            iconAdapter.notifyDataSetChanged();
        } else {
            cvFocus.setVisibility(View.GONE);
        }
    }

    /**
     * This makes the initial load run only once, on the first visible hint. Later reloads come
     * from refresh or the no-data panel.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            userId = getMContext().getSharedPreferences("loginToken",
                    Context.MODE_PRIVATE).getString("userId", "");


            if (page == 1) {
               mLoadingDialog.show();
            }
            if (presenter != null) {
                page = 1;
                refreshLayout.setLoadmoreFinished(false);
                presenter.getFocusQuanziList(getMContext(), userId, page);
            }


            if (focusPresenter != null) {
                focusPresenter.getFocusList(getMContext(), userId, 1);
            }


        }
    }


    /**
     * Both request codes apply the returned like state to the row at selectPos. Only the 0x03
     * branch also checks that the returned id equals that row's id before writing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing count extra keeps the current count, and a missing
        // status extra becomes 0.
        if (requestCode == 0x02 && resultCode == Activity.RESULT_OK) {
            Integer praiseStatus = data.getIntExtra("praiseStatus", 0);
            Integer praiseCount = data.getIntExtra("praiseCount", list.get(selectPos).praiseCount);
            list.get(selectPos).praiseStatus = praiseStatus;
            list.get(selectPos).praiseCount = praiseCount;
            adapter.notifyItemChanged(selectPos);
        } else if (requestCode == 0x03 && resultCode == Activity.RESULT_OK) {
            Integer likeStatus = data.getIntExtra("likeStatus", 0);
            Integer praiseCount = data.getIntExtra("praiseCount", list.get(selectPos).praiseCount);
            long aLong = data.getLongExtra("id", 0);
            if (Long.valueOf(aLong).equals(list.get(selectPos).id)) {
                list.get(selectPos).praiseStatus = likeStatus;
                list.get(selectPos).praiseCount = praiseCount;
                adapter.notifyItemChanged(selectPos);
            }
        }
    }
}
