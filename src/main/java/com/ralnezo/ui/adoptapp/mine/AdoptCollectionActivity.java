/*
 * Shows the user's collected adoption listings as a two-column grid with pull-to-refresh and
 * 10-per-page loading. Page state lives in current: refresh resets it to 1, load-more adds 1, and
 * adoptCollectionList uses it to decide between replacing and appending. Tapping an item opens
 * AdoptPetDetailActivity2 for a result under request code 100. An OK result reloads from page 1,
 * so the grid is fetched again after returning.
 */
package com.ralnezo.ui.adoptapp.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.PetAdoptAdapter2;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.mvp.iface.AdoptCollectionView;
import com.ralnezo.mvp.presenter.AdoptCollectionPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 宠物收养
 * 我的-收藏-宠物收养
 */
public class AdoptCollectionActivity extends BaseActivity implements AdoptCollectionView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private PetAdoptAdapter2 petAdoptAdapter2;
    private AdoptCollectionPresenter adoptCollectionPresenter;

    private RLoadingDialog rLoadingDialog;
    private View emptyView;
    // 第几页开始的
    private int current = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adopt_collection;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");
        // Uses a collection-specific empty layout. Inflating it against the RecyclerView's parent
        // without attaching gives it matching layout params while the adapter decides where it
        // appears.
        emptyView = getLayoutInflater().inflate(R.layout.empty_adopt_collection_view, (ViewGroup) rvOrder.getParent(), false);

        rLoadingDialog = new RLoadingDialog(this, true);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets load-more run even when a short first page leaves the screen unfilled, and start
        // automatically at the list end.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // With a zero finish duration, the footer drops its finished state at once.
        footer.setFinishDuration(0);
        // 自动内容加载
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Moves to the next page, for example from 2 to 3, whose entries are appended.
                current += 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Undoes the finished flag set after an empty page, so paging works again from
                // page 1.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        // 收养列表适配器
        petAdoptAdapter2 = new PetAdoptAdapter2(new ArrayList<>());
        rvOrder.setLayoutManager(new GridLayoutManager(this, 2));
        rvOrder.setAdapter(petAdoptAdapter2);
        petAdoptAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdoptListEntity entity = petAdoptAdapter2.getData().get(position);
                Intent intent = new Intent(AdoptCollectionActivity.this, AdoptPetDetailActivity2.class);
                intent.putExtra("id", entity.getId());
                // Request code 100 is the one onActivityResult checks for before reloading.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void initData() {
        adoptCollectionPresenter = new AdoptCollectionPresenter(this, this);
        getData();
    }

    /**
     * Sends current, a page size of 10 and the Hawk-stored coordinates, which default to "0.00"
     * when absent. getData depends on the presenter made in initData.
     */
    private void getData() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("current", current);
        params.put("limit", 10);
        params.put("longitude", Hawk.get("longitude", "0.00"));
        params.put("latitude", Hawk.get("latitude", "0.00"));
        adoptCollectionPresenter.adoptCollectionList(this, params);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Ends the refresh or load-more animation, then rebuilds the grid on page 1 or appends on
     * later pages. A null or empty page 1 shows the empty view. Any null or empty page stops
     * further load-more. For example, 15 entries arrive as 10 and then 5, and the third request
     * returns none.
     */
    @Override
    public void adoptCollectionList(List<AdoptListEntity> list) {
        // 关闭刷新状态
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        //清空之前的内容
        if (current == 1) {
            // The old items must go before the empty view can appear for a page 1 with no entries.
            petAdoptAdapter2.getData().clear();
            if (list != null && list.size() > 0) {
                petAdoptAdapter2.setNewData(list);
            } else {
                petAdoptAdapter2.setEmptyView(emptyView);
                petAdoptAdapter2.notifyDataSetChanged();
            }
        } else {
            petAdoptAdapter2.addData(list);
        }
        if (list == null || list.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void adoptCollection() {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
        // Also stops both indicators, so they end on this path as well as in adoptCollectionList.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String toastText) {
        ToastUtils.showToast(this, toastText);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request code 100 triggers the reload; other results leave the
        // grid as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // 从第一页重新加载
                    refreshLayout.setLoadmoreFinished(false);
                    current = 1;
                    getData();
                    break;
            }
        }
    }
}
