/*
 * Shows the user's addresses as a paged list with pull-to-refresh and load-more. The boolean
 * "type" extra picks the mode. When it is true, tapping a row returns that address with result
 * 10023. When it is false, the list only manages addresses through edit and delete. Pages are
 * fetched through AddressPresenter: showResult(List) replaces the list on page 1 and appends on
 * later pages. After a delete, showResult(int) removes the row recorded in delPosition. Add and
 * edit open AddAddressActivity with request code 70000, and any result for that request reloads
 * page 1.
 */
package com.ralnezo.ui.address;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.AddressAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddressBean;
import com.ralnezo.mvp.iface.IAddressView;
import com.ralnezo.mvp.presenter.AddressPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopUpdateRelease;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements IAddressView {
    @BindView(R.id.addressmangment_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Inflated once in initView and reused each time the list becomes empty.
     */
    private View emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    private String userId;
    private AddressPresenter presenter = null;
    private RLoadingDialog rLoadingDialog;
    private AddressAdapter addressAdapter = null;
    /**
     * Request code for AddAddressActivity, matched in onActivityResult to reload the list.
     */
    private final int ADDRESULTCODR = 70000;
    /**
     * Result code sent back with the chosen address in selection mode.
     */
    private final int ACTIVITY_CODE = 10023;
    /**
     * 1-based page index. Refresh and returns from the form reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * true (the default) is selection mode, false is management mode. It also decides the title
     * and is passed to the adapter.
     */
    private boolean type = true;
    /**
     * Row index saved when delete is tapped and used by showResult(int) to remove that row.
     */
    private int delPosition = 0;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_addressmangment;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }


    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        type = intent.getBooleanExtra("type", true);

    }

    @Override
    protected void initView() {
        //空地址View
        emptyView = getLayoutInflater().inflate(R.layout.empty_address, (ViewGroup) recyclerView.getParent(), false);
        SuperTextView superTextView = emptyView.findViewById(R.id.tv_add);
        superTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                startActivityForResult(intent, ADDRESULTCODR);
            }
        });
        rLoadingDialog = new RLoadingDialog(this, true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more is allowed even when the first page does not fill the screen, and it starts
        // automatically at the bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        addressAdapter = new AddressAdapter(new ArrayList<>(), type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressAdapter);
        if (type) {
            tvTitle.setText("配送至");
        } else {
            tvTitle.setText("收货地址");
        }
        tvRight.setText("新增");
        tvRight.setTextColor(Color.parseColor("#000000"));
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is increased before the request, so showResult sees a value above 1 and
                // appends.
                page++;
                presenter.getAddressList(AddressListActivity.this, userId, page);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                presenter.getAddressList(AddressListActivity.this, userId, page);
                // Clears the "no more data" state that a short page may have set, so load-more
                // works again after refresh.
                refreshLayout.setLoadmoreFinished(false);
            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In management mode a row tap does nothing. Only selection mode returns the
                // address and closes.
                if (type) {
                    AddressBean addressBean = addressAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("address", addressBean);
                    setResult(ACTIVITY_CODE, intent);
                    finish();
                }
            }
        });
        addressAdapter.setOnButtonClickListener(new AddressAdapter.OnButtonClickListener() {
            @Override
            public void onItemUpdate(int position, AddressBean addressBean) {
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                intent.putExtra("addressBean", addressBean);
                startActivityForResult(intent, ADDRESULTCODR);
            }

            @Override
            public void onItemDel(int position, AddressBean addressBean) {
                // Recorded before the confirm popup, because the delete callback only carries a
                // result code.
                delPosition = position;
                PopUpdateRelease popUpdateRelease = new PopUpdateRelease(AddressListActivity.this, "删除");
                popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        presenter.deleteAddAddress(String.valueOf(addressBean.id), AddressListActivity.this);
                    }
                });
                popUpdateRelease.showPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        userId = UserHelpUtils.getInstance().getUserId();
        presenter = new AddressPresenter(this, this);
        presenter.getAddressList(this, userId, page);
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
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showResult(List<AddressBean> results) {
        // Stops whichever spinner is running before the data is applied.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        // Page 1 replaces everything. An empty or null first page shows emptyView instead of rows.
        if (page == 1) {
            addressAdapter.getData().clear();//清除数据
            if (results != null && results.size() > 0) {
                addressAdapter.setNewData(results);
            } else {
                addressAdapter.setEmptyView(emptyView);
                addressAdapter.notifyDataSetChanged();
            }
        } else {
            addressAdapter.addData(results);
        }
        // A page with fewer than 10 rows counts as the last. For example, 7 rows stops further
        // load-more until the next refresh.
        if (results == null || results.size() < 10) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showResult(int code) {
        // Removes the row at delPosition whatever the code is, then shows emptyView if no rows
        // remain.
        addressAdapter.remove(delPosition);
        if (addressAdapter.getData() == null || addressAdapter.getData().size() == 0) {
            addressAdapter.setEmptyView(emptyView);
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so coming back from the form by any route also reloads
        // from page 1.
        if (requestCode == ADDRESULTCODR) {
            // Creates the presenter if initData has not done so yet.
            if (presenter == null) {
                presenter = new AddressPresenter(this, this);
            }
            page = 1;
            presenter.getAddressList(this, userId, page);
        }
    }

    /**
     * Bound through the ViewBinding, which sends clicks on the back and "add" views here.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
               finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, AddAddressActivity.class);
                startActivityForResult(intent, ADDRESULTCODR);
                break;
        }
    }


}
