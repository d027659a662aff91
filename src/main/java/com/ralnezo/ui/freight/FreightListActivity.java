/*
 * Lists the templates from getFreightList and loads them again on pull-down and after any add,
 * edit or delete. initView builds the adapter and its callbacks, initData creates the presenter
 * and starts the first load, and every answer lands in showFreightListResult. A row tap returns a
 * choice to the caller. A row's edit and delete buttons open EditCustomerFreightActivity or a
 * confirm popup, and tv_right or tv_add open AddCustomerFreightActivity. The ADD and EDIT results
 * come back through onActivityResult, and any message through showToast also stops a running
 * refresh.
 */
package com.ralnezo.ui.freight;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.FreightAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FreightEntity;
import com.ralnezo.entity.FreightInfoEntity;
import com.ralnezo.mvp.iface.IFreightView;
import com.ralnezo.mvp.presenter.FreightPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopDeleteOrderTip;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 运费模版: the merchant's freight templates, the platform's (type "1", view only) and the
 * merchant's own (type "0", edit, delete while unused). Tapping a row picks it: the screen closes
 * with RESULT_OK and the extras "freightId" and "name" (ReleaseGoodsActivity,
 * UpdateReleaseGoodsActivity). Extra "freightId": the template picked so far.
 */
public class FreightListActivity extends BaseActivity implements IFreightView {

    /**
     * Request codes of the add and edit screens; either one coming back OK reloads the list.
     */
    public static final int ADD = 0x101;
    public static final int EDIT = 0x102;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    private FreightAdapter freightAdapter;
    private FreightPresenter freightPresenter;
    private RLoadingDialog rLoadingDialog;
    /**
     * Inflated once in initView and reused whenever a load returns no templates.
     */
    private View emptyView;
    private String freightId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_freight_list;
    }

    @Override
    protected void initBundleData() {
        freightId = getIntent().getStringExtra("freightId");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("运费模版");
        rLoadingDialog = new RLoadingDialog(this, true);
        // Passing rv's parent with attachToRoot false gives the empty view that parent's layout
        // params without adding it to the parent.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv.getParent(), false);
        freightAdapter = new FreightAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(freightAdapter);
        // Only pull-to-refresh is on: every load fetches the whole list, with no paging.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getData();
            }
        });
        freightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, so after a reload the position
                // maps to the new list.
                FreightEntity entity = freightAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("freightId", entity.getId());
                intent.putExtra("name", entity.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        freightAdapter.setTvOnClickListener(new FreightAdapter.TvOnClickListener() {
            @Override
            public void setDetOnClickListener(int position, FreightEntity item) {
                // The popup's callback captures item, so the id that gets deleted is the one whose
                // name the popup shows.
                PopDeleteOrderTip popDeleteOrderTip = new PopDeleteOrderTip(mContext, "确定删除运费模版\"" + item.getName() + "\"吗？");
                popDeleteOrderTip.setOnItemClicked(new PopDeleteOrderTip.OnItemClicked() {
                    @Override
                    public void onSureClicked() {
                        popDeleteOrderTip.dismiss();
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("id", item.getId());
                        // The popup is closed before the request, and the list reloads only when
                        // showFreightDel reports success.
                        freightPresenter.freightDel(FreightListActivity.this, map);
                    }

                    @Override
                    public void onCancelClicked() {
                        popDeleteOrderTip.dismiss();
                    }
                });
                popDeleteOrderTip.showPopupWindow();
            }

            @Override
            public void setEditOnClickListener(int position, FreightEntity item) {
                Intent intent = new Intent(FreightListActivity.this, EditCustomerFreightActivity.class);
                intent.putExtra("freightEntity", item);
                startActivityForResult(intent, EDIT);
            }
        });
    }

    @Override
    protected void initData() {
        freightPresenter = new FreightPresenter(this, this);
        getData();
    }

    @Override
    protected void initEvents() {

    }

    private void getData() {
        // Sends no parameters, so every load asks for the same full list.
        freightPresenter.getFreightList(this, new TreeMap<>());
    }

    @Override
    public void showFreightListResult(List<FreightEntity> list) {
        // Stops the pull-down spinner only if this load came from a pull; loads from initData or
        // after a change have no spinner to stop.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // A null or empty result clears the rows and shows emptyView; a non-empty one replaces the
        // rows.
        if (list != null && list.size() > 0) {
            freightAdapter.setNewData(list);
        } else {
            freightAdapter.setNewData(new ArrayList<>());
            freightAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showFreightDel() {
        ToastUtils.showToast(this, "删除成功");
        getData();
    }

    @Override
    public void showFreightInfo(FreightInfoEntity t) {

    }

    @Override
    public void showFreightAdd() {

    }

    @Override
    public void showFreightEdit() {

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
    public void showToast(String msg) {
        // Finishing the refresh here keeps the spinner from running forever when a load ends with
        // a message instead of a list.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
            // tv_right and tv_add both start the add screen with the same request code.
            case R.id.tv_add:
                startActivityForResult(new Intent(this, AddCustomerFreightActivity.class), ADD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceling either screen leaves the list as it is.
        if (resultCode == RESULT_OK && (requestCode == ADD || requestCode == EDIT)) {
            getData();
        }
    }
}
