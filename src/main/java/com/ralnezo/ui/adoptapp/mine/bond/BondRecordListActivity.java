/*
 * Shows a paged list of AdoptEarnestMoneyLogEntity records with pull-to-refresh and load-more.
 * Paging works the same way as in BondDjListActivity. getData sends current, a limit of 10, and
 * the fixed useType and type filters through AdoptEarnestMoneyPresenter.adoptEarnestMoneyLogList.
 * The results land in adoptEarnestMoneyLogList. Tapping a row opens BondDetailActivity with that
 * row's id. The right-hand header icon is turned on here and starts a phone call through
 * UserHelpUtils.
 */
package com.ralnezo.ui.adoptapp.mine.bond;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.BondDetailAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptEarnestMoneyInfoEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogDjEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogInfoEntity;
import com.ralnezo.mvp.iface.AdoptEarnestMoneyView;
import com.ralnezo.mvp.presenter.AdoptEarnestMoneyPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BondRecordListActivity extends BaseActivity implements AdoptEarnestMoneyView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RLoadingDialog rLoadingDialog;
    private View emptyView;
    private BondDetailAdapter bondDetailAdapter;
    /**
     * One-based page index. Refresh resets it to 1, each load-more adds 1, and the list callback
     * reads it to choose between replacing and appending rows.
     */
    private int current = 1;
    private AdoptEarnestMoneyPresenter adoptEarnestMoneyPresenter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment2;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("明细记录");
        // The shared layout's right icon is made visible only on this screen and then wired to the
        // phone action in onClick.
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.service_phone);
        // Not attached to any parent. It is shown only after an empty first page.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);
        bondDetailAdapter = new BondDetailAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(bondDetailAdapter);

        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableAutoLoadmore(true);//是否启用列表惯性滑动到底部时自动加载更多
        // A zero finish duration removes the footer as soon as loading ends.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Incrementing before the request makes the first load-more after the first page
                // fetch page 2.
                current++;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resets the "no more data" flag left by an earlier empty page, so load-more works
                // again after a refresh.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        bondDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, so it points at the tapped
                // record as it is shown now.
                AdoptEarnestMoneyLogEntity entity = bondDetailAdapter.getData().get(position);
                Intent intent = new Intent(BondRecordListActivity.this,BondDetailActivity.class);
                // The detail screen receives only the record id under the "id" key.
                intent.putExtra("id",entity.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initData() {
        // Must be created before getData, because getData calls through it.
        adoptEarnestMoneyPresenter = new AdoptEarnestMoneyPresenter(this, this);
        getData();
    }

    private void getData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        // Both filters are sent as the string "-1", while current and limit are sent as integers.
        map.put("useType", "-1");
        map.put("type", "-1");

        adoptEarnestMoneyPresenter.adoptEarnestMoneyLogList(this, map);
    }

    @Override
    public void adoptEarnestMoneyLogDjList(List<AdoptEarnestMoneyLogDjEntity> adoptEarnestMoneyLogEntityList) {

    }

    @Override
    public void adoptEarnestMoneyInfo(AdoptEarnestMoneyInfoEntity adoptEarnestMoneyInfoEntity) {

    }

    @Override
    public void adoptEarnestMoneyLogList(List<AdoptEarnestMoneyLogEntity> adoptEarnestMoneyLogEntityList) {

        if (current == 1) {
            // Clearing first means an empty refresh shows the empty view instead of stale rows.
            bondDetailAdapter.getData().clear();
            if (adoptEarnestMoneyLogEntityList != null && adoptEarnestMoneyLogEntityList.size() > 0) {
                bondDetailAdapter.setNewData(adoptEarnestMoneyLogEntityList);
            } else {
                bondDetailAdapter.setEmptyView(emptyView);
                bondDetailAdapter.notifyDataSetChanged();
            }
        } else {
            // Rows from pages after the first are appended to the existing list.
            bondDetailAdapter.addData(adoptEarnestMoneyLogEntityList);
        }

        // Only a null or empty page stops load-more. A page with fewer than 10 rows still allows
        // one more request, which then comes back empty.
        if (adoptEarnestMoneyLogEntityList == null || adoptEarnestMoneyLogEntityList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void adoptEarnestMoneyLogInfo(AdoptEarnestMoneyLogInfoEntity adoptEarnestMoneyLogInfoEntity) {

    }

    @Override
    public void adoptEarnestMoneyApply() {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
        // The null checks cover calls made after unbind has set refreshLayout to null.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_right:
                // This id is wired here by the second entry in the OnClick array.
                UserHelpUtils.callPhone(this);
                break;
        }
    }

}
