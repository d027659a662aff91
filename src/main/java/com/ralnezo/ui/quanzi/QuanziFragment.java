/*
 * Shows a paged, two-column staggered feed of Mements items that QuanziPresenter fetches and
 * returns through showResult on success or showToast on failure. initView must run before
 * initData: it registers for EventBus, builds the adapter over the shared list and wires the
 * listeners, while initData creates the presenter and loads the first page. Pull-to-refresh, a tap
 * on the no-data view and a WordEvent city change all reset page to 1 and fetch again; load-more
 * moves page forward first. Tapping an item opens a detail screen for a result, and the like
 * button toggles the row locally and sends the change through the presenter.
 */
package com.ralnezo.ui.quanzi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralnezo.adapter.QuanziAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.entity.WordEvent;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.ui.search.SearchQuanziActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuanziFragment extends BaseFragment implements IQuanziView {

    @BindView(R.id.rv_quanzi)
    RecyclerView rvQuanzi;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.cv_search)
    CardView cvSearch;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    Unbinder unbinder;

    private QuanziPresenter presenter;
    /**
     * The adapter holds this same list instance, so rows are changed in place here and then
     * reported with a notify call, never by swapping the list.
     */
    private List<Mements> list = new ArrayList<>();
    private QuanziAdapter adapter;
    /**
     * One-based page number sent as "current"; when it equals 1, showResult replaces the rows
     * instead of appending.
     */
    private int page = 1;
    private RLoadingDialog mLoadingDialog;
    private String userId;
    private String key = "";
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private boolean isFirst = true;
    /**
     * Static, so every instance shares it; it is sent as the cityCode parameter and is replaced by
     * each WordEvent.
     */
    public static String cityCode = "00000";
    /**
     * Index of the last tapped row, which onActivityResult uses to find the row to update; it
     * stays -1 until an item is tapped.
     */
    private int selectPos = -1;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_quanzi, null);
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvQuanzi.setLayoutManager(layoutManager);
        rvQuanzi.setItemAnimator(null);
        adapter = new QuanziAdapter(getMContext(), list);
        rvQuanzi.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more can fire even when the rows don't fill the screen, and it fires on its own
        // when the list is scrolled to the end.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);

        footer.setFinishDuration(0);

        // Re-reads userId in case login changed, and clears the load-more-finished flag that an
        // earlier empty page may have set.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (presenter != null) {
                userId = getMContext().getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", "");
                page = 1;
                this.refreshLayout.setLoadmoreFinished(false);
                getData();
            }
        });
        // page is raised before the request, and showToast lowers it again if that load fails.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if (presenter != null) {
                page++;
                getData();
            }
        });

        cvSearch.setOnClickListener(view -> {
            startActivity(new Intent(getMContext(), SearchQuanziActivity.class));
        });

        this.adapter.setOnItemClickListener(new QuanziAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int i) {
                selectPos = i;
                // Rows with no image open the video screen under request code 3 and the rest open
                // the detail screen under code 2; onActivityResult branches on these codes.
                if (TextUtils.isEmpty(list.get(i).image)) {
//                    点击进入视频界面
                    Intent intent = new Intent(getMContext(), VideoDetailActivity.class);
                    intent.putExtra("worldId", "" + list.get(i).id);
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(getMContext(), QuanZiDetailActivity.class);
                    intent.putExtra("id", "" + list.get(i).id);
                    startActivityForResult(intent, 2);
                }
            }

            @Override
            public void onLikeClick(int i) {
                userId = getMContext().getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", "");
                // Optimistic toggle before the server answers: status 0 with count 5 becomes
                // status 1 with count 6, and status 1 with count 6 goes back to 0 and 5; the new
                // status is sent as "type".
                list.get(i).praiseStatus = Integer.valueOf(list.get(i).praiseStatus == 1 ? 0 : 1);
                list.get(i).praiseCount = Integer.valueOf(list.get(i).praiseStatus == 1 ?
                        list.get(i).praiseCount + 1 : list.get(i).praiseCount - 1);
                adapter.notifyItemChanged(i);
                TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
                treeMap.put("id", list.get(i).id);
                treeMap.put("type", list.get(i).praiseStatus);
                treeMap.put("contentType", 0);
                presenter.changeLike(getMContext(), treeMap, userId);
            }
        });

        rlNoData.setOnClickListener(view -> {
            if (presenter != null) {
                userId = getMContext().getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", "");
                page = 1;
                this.refreshLayout.setLoadmoreFinished(false);
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        userId = getMContext().getSharedPreferences("loginToken", Context.MODE_PRIVATE).getString("userId", "");
        mLoadingDialog = new RLoadingDialog(getMContext(), true);
        presenter = new QuanziPresenter(this, this);
        // page is still 1 on this first call, so the dialog shows, and showResult or showToast
        // dismisses it.
        if (page == 1 && mLoadingDialog != null && getActivity() != null) {
            mLoadingDialog.show(); //等待模式
        }
        getData();
    }

    /**
     * userId is added only when it is non-empty, and location only when both stored coordinates
     * pass checkIsNotNull.
     */
    private void getData() {
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
        treeMap.put("current", page);
        treeMap.put("limit", 10);
        treeMap.put("cityCode", cityCode);

        if (!TextUtils.isEmpty(userId)) treeMap.put("userId", userId);
        treeMap.put("subType", 0);

        String longitude = Hawk.get("longitude");
        String latitude = Hawk.get("latitude");
        if (MyUtil.checkIsNotNull(longitude) && MyUtil.checkIsNotNull(latitude)) {
            treeMap.put("longitude", longitude);
            treeMap.put("latitude", latitude);
        }

        presenter.getQuanziList(getMContext(), treeMap);
    }

    @Override
    public void showResult(List<Mements> list) {
        if (page == 1 && mLoadingDialog != null && getActivity() != null) {
            mLoadingDialog.dismiss();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // On a first page the old rows are removed and reported before the new ones are added; if
        // that page is empty, the no-data view is shown instead.
        if (page == 1) {
            int size = this.list.size();
            if (size > 0) {
                this.list.clear();
                adapter.notifyItemRangeRemoved(0, size);
            }
            if (list == null || list.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
        // For example, with 10 rows already shown, startIndex is 10 and the new rows are inserted
        // from there.
        int startIndex = this.list.size();
        // An empty page turns off further load-more until a refresh, a no-data tap or a city
        // change clears the flag again.
        if (list == null || list.size() == 0) {
            if (refreshLayout != null) refreshLayout.setLoadmoreFinished(true);
        } else {
            rlNoData.setVisibility(View.GONE);
            this.list.addAll(list);
            adapter.notifyItemRangeInserted(startIndex, list.size());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showResult(int status) {

    }

    @Override
    public void showResult(Mements mements) {

    }

    @Override
    public void showToast(String msg) {
        // Failure path: a failed load-more lowers page, so with page 3 failing, page goes back to
        // 2 and the next load-more asks for 3 again.
        if (page == 1 && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        ToastUtils.showToast(getMContext(), msg);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            if (page > 1) page--;
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> list) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen returns praiseStatus with a default of 0; the count falls back to the
        // row's current count when no value is returned.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Integer praiseStatus = data.getIntExtra("praiseStatus", 0);
            Integer praiseCount = data.getIntExtra("praiseCount", list.get(selectPos).praiseCount);

            list.get(selectPos).praiseStatus = praiseStatus;
            list.get(selectPos).praiseCount = praiseCount;
            adapter.notifyItemChanged(selectPos);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            Integer likeStatus = data.getIntExtra("likeStatus", 0);
            Integer praiseCount = data.getIntExtra("praiseCount", list.get(selectPos).praiseCount);
            Long id = data.getLongExtra("id", 0L);

            if (Long.valueOf(id).equals(list.get(selectPos).id)) {
                list.get(selectPos).praiseStatus = likeStatus;
                list.get(selectPos).praiseCount = praiseCount;
                adapter.notifyItemChanged(selectPos);
            }
        }
    }

    /**
     * Runs on the main thread; the message carries the new city code, and the list is reloaded
     * from page 1 without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wordEvent(WordEvent msg) {
        cityCode = msg.getMsg();
        refreshLayout.setLoadmoreFinished(false);
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
