/*
 * Lists the items of one activity in a two-column grid, fetched ten per page, and opens a detail
 * screen when an item is tapped. The intent extras supply activeEntity and itemType. initView
 * wires the refresh layout and the adapter, and initData creates the presenter and fetches the
 * first page. Every fetch goes through getData using the shared current counter, and the presenter
 * answers through showActiveResult. That method replaces or appends adapter rows depending on
 * current, and marks paging finished when a page comes back empty. Pull-to-refresh and a
 * successful return from the sign-up screen both reset current to 1 and fetch again.
 */
package com.ralnezo.ui.active;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.ActiveFlashSaleAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.entity.ActiveItemEntity;
import com.ralnezo.entity.HomeActiveEntity;
import com.ralnezo.mvp.iface.IActiveView;
import com.ralnezo.mvp.presenter.ActivePresenter;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FlashSaleActivity extends BaseActivity implements IActiveView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;

    private ActivePresenter activePresenter;
    private ActiveFlashSaleAdapter activeFlashSaleAdapter;
    private RLoadingDialog rLoadingDialog;
    private View emptyView;

    /**
     * Read from the intent extras and dereferenced by initView, getData and the sign-up intent, so
     * a launch without the "activeEntity" extra fails with a null pointer in initView.
     */
    private ActiveEntity activeEntity;
    /**
     * Defaults to 0 when the extra is absent; it is only forwarded to the list request and the
     * sign-up screen, never used to filter rows locally.
     */
    private int itemType = 0;

    /**
     * 1-based page number shared by the listeners, getData and showActiveResult; showActiveResult
     * treats 1 as replace and any higher value as append.
     */
    private int current = 1;

    @Override
    protected void initBundleData() {

        activeEntity = (ActiveEntity) getIntent().getSerializableExtra("activeEntity");
        itemType =  getIntent().getIntExtra("itemType",0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_skill_flash_page;
    }

    @Override
    protected void initView() {
        tvTitle.setText(activeEntity.getTitle());

        // Inflated against the grid's parent only for layout params, with attach false; the
        // adapter shows it when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets load-more fire even when the rows do not fill the screen, so a short first page can
        // still lead to a request for page 2.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration closes the footer as soon as finishLoadmore is called.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Advances before fetching so getData asks for the next page, for example 1
                // becomes 2.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears the finished flag left by an earlier empty page; without this, load-more
                // would stay disabled after the list is reloaded.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        activeFlashSaleAdapter = new ActiveFlashSaleAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new GridLayoutManager(this,2));
        rvOrder.setAdapter(activeFlashSaleAdapter);

        activeFlashSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The position indexes the adapter's data list directly; an item whose type is not
                // "0", "1" or "2" matches no case and nothing opens.
                ActiveItemEntity item = activeFlashSaleAdapter.getData().get(position);

                // item type: 0 goods, 1 pet, 2 service
                switch (item.getItemType()) {
                    case "0":
                        Intent intent = new Intent(FlashSaleActivity.this, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", item.getItemId());
                        startActivity(intent);
                        break;
                    case "1":
                        Intent intentPet = new Intent(FlashSaleActivity.this, PetDetailActivity.class);
                        intentPet.putExtra("petId", item.getItemId());
                        startActivity(intentPet);
                        break;
                    case "2":
                        Intent intentService = new Intent(FlashSaleActivity.this, ServiceDetailActivity.class);
                        intentService.putExtra("serviceId", item.getItemId());
                        startActivity(intentService);
                        break;
                }

            }
        });

        // Only user types "2" and "3" see the sign-up row; every other type hides it, and with it
        // the only way to reach the sign-up screen.
        switch (UserHelpUtils.getInstance().getUserBean().getType()){
            case "2":
            case "3":
                llSignUp.setVisibility(View.VISIBLE);
                break;
            default:
                llSignUp.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void initData() {
        // The presenter is created here and not in initView, so getData must not run before
        // initData; this first call fetches page 1.
        activePresenter = new ActivePresenter(this, this);
        getData();
    }


    @Override
    public void showActiveResult(List<ActiveItemEntity> data) {
        // Closes whichever indicator started this request, load-more or pull-to-refresh, before
        // the rows change.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();

        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // On page 1 the old rows are cleared first, so a refresh that returns nothing shows the
        // empty view instead of stale items.
        if (current == 1) {
            activeFlashSaleAdapter.getData().clear();
            if (data != null && data.size() > 0) {
                activeFlashSaleAdapter.setNewData(data);
            } else {
                activeFlashSaleAdapter.setEmptyView(emptyView);
                activeFlashSaleAdapter.notifyDataSetChanged();
            }
        } else {
            activeFlashSaleAdapter.addData(data);
        }
        // A null or empty page means there is nothing further; the finished flag stops the footer
        // from requesting page current+1 until a refresh or sign-up result clears it.
        if (refreshLayout != null && (data == null || data.size() == 0)) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showAddActiveResult() {

    }

    @Override
    public void showHomeActiveResult(HomeActiveEntity data) {

    }

    @Override
    public void showActiveManagerResult(List<ActiveEntity> data) {

    }

    @Override
    public void showLoading() {
        // The dialog is built in initView, so this expects view setup to have run first.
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

    private void getData() {

        // A TreeMap hands the presenter its parameters in key order: activityId, current,
        // itemType, limit. With current at 3, the request asks for the third page of up to ten
        // items.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        map.put("activityId", activeEntity.getId());
        map.put("itemType", itemType);
        activePresenter.getActiveList(this, map);
    }


    @OnClick({R.id.iv_back,R.id.ll_sign_up})
    public void onClick(View v){

        // Handles the two views wired by the view binding; the sign-up screen receives the same
        // entity and item type this screen was opened with.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sign_up:
                Intent intent = new Intent(this,ActiveSignUpActivity.class);
                intent.putExtra("activeEntity",activeEntity);
                intent.putExtra("itemType",itemType);
                // Request code 100 is the value onActivityResult checks before reloading.
                startActivityForResult(intent,100);
                break;
        }

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 100 reloads; paging is reset the same way as
        // pull-to-refresh, so the list is rebuilt from page 1.
        if (resultCode == RESULT_OK && requestCode == 100){
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        }

    }

    @Override
    protected void initImageLoad() {

    }

}
