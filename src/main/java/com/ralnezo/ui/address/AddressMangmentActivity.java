/*
 * An Android screen lists the signed-in user's saved addresses in pages. In picking mode it hands
 * a tapped address back to the caller. initData reads the user id from the "loginToken"
 * preferences and creates the presenter, which loads page 1. Pull-to-refresh resets page to 1,
 * load-more increments it, and the presenter reports each result to showResult(List), where page
 * decides whether rows replace or extend the list. Adding and editing open AddAddressActivity for
 * a result, and every return reloads page 1. Deleting goes through a confirmation popup and the
 * presenter, after which showResult(int) removes the remembered row.
 */
package com.ralnezo.ui.address;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.ralnezo.widget.PopUpdateRelease;

import java.util.ArrayList;
import java.util.List;

public class AddressMangmentActivity extends BaseActivity implements IAddressView {
    @BindView(R.id.addressmangment_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private AddressPresenter presenter=null;

    private AddressAdapter addressAdapter=null;

    private String userId;

    /**
     * Request code shared by the add and edit launches; onActivityResult reloads only when it sees
     * this code.
     */
    private final  int ADDRESULTCODR =70000;

    /**
     * Result code that goes back to the caller together with the chosen address.
     */
    private final  int ACTIVITY_CODE = 10023;//地址列表回调

    /**
     * One-based page of the latest request; the value 1 means the next result replaces the list
     * instead of extending it.
     */
    private int page=1;

    /**
     * Picking mode, read from the "type" extra with true as default; it sets the title, the
     * adapter mode and whether row taps return a result.
     */
    private boolean type=true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_addressmangment;
    }
    @Override
    protected void initBundleData(){
        type=getIntent().getBooleanExtra("type",true);
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets load-more fire even when a short list does not fill the screen, so a second page
        // can still be requested.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);

        // The adapter starts empty; rows only arrive through showResult.
        addressAdapter=new AddressAdapter(new ArrayList<>(),type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressAdapter);
        if (type){
            tvTitle.setText("配送至");
        }else {
            tvTitle.setText("收货地址");
        }

        tvRight.setText("新增");
        tvRight.setTextColor(Color.parseColor("#000000"));

        ivBack.setOnClickListener(view -> finish());

        tvRight.setOnClickListener(view -> startActivityForResult(new Intent(AddressMangmentActivity.this,AddAddressActivity.class),ADDRESULTCODR));

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, e.g. from 1 to 2, so the reply is
                // appended rather than replacing the list.
                page++;
                presenter.getAddressList(AddressMangmentActivity.this,userId,page);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes showResult clear the list. Load-more is re-enabled
                // because an earlier empty page may have switched it off.
                page=1;
                presenter.getAddressList(AddressMangmentActivity.this,userId,page);
                refreshLayout.setLoadmoreFinished(false);
            }
        });

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside picking mode a row tap does nothing.
                if (type){
                    AddressBean addressBean = addressAdapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("address",addressBean);
                    setResult(ACTIVITY_CODE,intent);
                    finish();
                }
            }
        });
        
        addressAdapter.setOnButtonClickListener(new AddressAdapter.OnButtonClickListener() {
            @Override
            public void onItemUpdate(int position, AddressBean addressBean) {
                Intent intentUpate= new Intent(AddressMangmentActivity.this, AddAddressActivity.class);
                intentUpate.putExtra("addressBean", addressBean);
                startActivityForResult(intentUpate, ADDRESULTCODR);
            }

            @Override
            public void onItemDel(int position, AddressBean addressBean) {
                // Kept so that showResult(int) can remove this row once the delete call reports
                // back.
                delPosition = position;
                PopUpdateRelease popUpdateRelease = new PopUpdateRelease(AddressMangmentActivity.this, "删除");
                popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        // The delete request is sent only after the popup is confirmed, with the
                        // address id passed as a string.
                        presenter.deleteAddAddress(String.valueOf(addressBean.id), AddressMangmentActivity.this);
                    }
                });
                popUpdateRelease.showPopupWindow();
            }
        });
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // userId must be set before the presenter's first request here and before any refresh,
        // load-more or reload reuses it.
        SharedPreferences pref = getSharedPreferences("loginToken", MODE_PRIVATE);
        userId = pref.getString("userId", "");
        presenter=new AddressPresenter(this,this);
        presenter.getAddressList(this,userId,page);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this,message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showResult(List<AddressBean> result) {
        // Stops whichever indicator started this request, so the footer or header does not keep
        // spinning.
        if(refreshLayout!=null&&refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
        if(refreshLayout!=null&&refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        // An empty first page shows the no-data view. An empty later page leaves the existing rows
        // on screen.
        if(page==1&&(result==null||result.size()==0)){
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Example: a refresh that returns 3 addresses leaves exactly 3 rows; a load-more for page
        // 2 that returns 2 more leaves 5.
        if(page==1){
            addressAdapter.getData().clear();
            if (result!=null&&result.size()>0){
                addressAdapter.setNewData(result);
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }else {
            addressAdapter.addData(result);
        }
        // An empty reply marks the end of the pages until the next pull-to-refresh turns load-more
        // back on.
        if(result==null||result.size()==0){
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    private int delPosition=0;
    @Override
    public void showResult(int  result) {
        // Removes the row recorded in onItemDel; the int passed in is not read.
        addressAdapter.remove(delPosition);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the add or edit screen reloads page 1, whatever resultCode it sends.
        if (requestCode == ADDRESULTCODR) {
            if(presenter==null)
                presenter=new AddressPresenter(this,this);
            // The list stays hidden until showResult makes it visible again.
            recyclerView.setVisibility(View.GONE);
            page=1;
            presenter.getAddressList(this,userId,page);
        }
    }
}
