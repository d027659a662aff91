/*
 * Lets the user pick one express company from a list loaded by the presenter and returns the
 * choice to the caller. The company passed in under "wuLiuEntity" seeds the adapter's selection,
 * and tapping a row replaces that selection and redraws the list. The "完成" title button returns
 * the adapter's current selection under the same key with RESULT_OK, or shows a toast if nothing
 * is selected. Pull-to-refresh clears the rows and reloads; load-more is off.
 */
package com.ralnezo.ui.myorder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.ExpressCompanyAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.WuliuCompany;
import com.ralnezo.mvp.iface.IWuliuCompanyView;
import com.ralnezo.mvp.presenter.WuliuCompanyPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.MyLinearLayoutManager;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyActivity extends BaseActivity implements IWuliuCompanyView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private WuliuCompanyPresenter presenter;
    private ExpressCompanyAdapter expressCompanyAdapter;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;
    /**
     * Only seeds the adapter; after that the adapter holds the live selection, and null means
     * nothing is preselected.
     */
    private WuliuCompany wuliuCompany = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void initBundleData() {
        // Left null when the caller passes no company.
        wuliuCompany = (WuliuCompany) getIntent().getSerializableExtra("wuLiuEntity");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    public void showResult(List<WuliuCompany> list) {
        // Only the refresh animation needs stopping, since load-more is disabled.
        if (refreshLayout != null && refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        // A non-empty list replaces the rows; otherwise the empty view is set, and after a refresh
        // the rows were already cleared, so it is what shows.
        if (list != null && list.size() > 0) {
            expressCompanyAdapter.setNewData(list);
        } else {
            expressCompanyAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void initView() {
        tvTitle.setText("快递公司");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        //设置空界面
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // The company request carries no page parameters, so the whole list arrives at once and
        // only pull-to-refresh is used.
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//内容不满一页时是否可以上拉加载更多
        refreshLayout.setEnableAutoLoadmore(false);//是否开启列表滚动到底部自动加载
        footer.setFinishDuration(0);//设置完成动画时长为0
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared before the request, so an empty answer leaves an empty list and
                // shows the empty view.
                expressCompanyAdapter.getData().clear();
                presenter.getWuliuCompany(ExpressCompanyActivity.this);
            }
        });
        expressCompanyAdapter = new ExpressCompanyAdapter(new ArrayList<>());
        rv.setLayoutManager(new MyLinearLayoutManager(this));
        rv.setAdapter(expressCompanyAdapter);
        // The selection is set before any rows exist, so when the list arrives the preselected
        // company can already be marked.
        expressCompanyAdapter.setWuliuCompany(wuliuCompany);
        expressCompanyAdapter.notifyDataSetChanged();
        expressCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current rows, so the selection becomes that row's
                // own object.
                WuliuCompany model = expressCompanyAdapter.getData().get(position);
                expressCompanyAdapter.setWuliuCompany(model);
                expressCompanyAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initData() {
        // The refresh listener set up in initView also calls this presenter.
        presenter = new WuliuCompanyPresenter(this, this);
        presenter.getWuliuCompany(this);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                //完成
                if (expressCompanyAdapter.getWuliuCompany() == null) {
                    ToastUtils.showToast(this, "请选择快递公司");
                    return;
                }
                Intent intent = new Intent();
                // Returned under the same key the caller used to pass the preselected company in.
                intent.putExtra("wuLiuEntity", expressCompanyAdapter.getWuliuCompany());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
