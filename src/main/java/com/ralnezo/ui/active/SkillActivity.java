/*
 * Shows the items of one activity in a two-column grid, loaded ten per page, and opens the
 * matching detail screen for a tapped item. initBundleData reads the entity and item type from the
 * intent. initView prepares the refresh layout and the adapter, and initData builds the presenter
 * and requests the first page. All requests go through getData and the shared current page
 * counter. Results return through showActiveResult, which replaces rows on page 1, appends them on
 * later pages, and stops paging after an empty page. Pull-to-refresh and an OK result from the
 * sign-up screen restart at page 1.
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
import com.ralnezo.adapter.ActiveSkillAdapter;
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

public class SkillActivity extends BaseActivity implements IActiveView {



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
    private ActiveSkillAdapter activeSkillAdapter;
    private RLoadingDialog rLoadingDialog;
    private View emptyView;

    /**
     * Comes from the "activeEntity" extra; initView calls getTitle on it, so a missing extra makes
     * the screen fail there with a null pointer.
     */
    private ActiveEntity activeEntity;
    /**
     * Zero when the extra is absent; it is passed unchanged to the list request and the sign-up
     * screen.
     */
    private int itemType = 0;

    /**
     * Page counter starting at 1; the listeners change it and showActiveResult reads it to decide
     * between replacing and appending rows.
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

        // The parent is given only for layout params and the view stays detached; it becomes the
        // adapter's empty view when page 1 has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(this, true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may trigger even when the rows do not fill the screen, so a short first page
        // can still request page 2.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero duration hides the footer immediately once finishLoadmore runs.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // The counter moves first so the request carries the next page number, for example
                // 2 after 1.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // An earlier empty page left load-more marked finished; resetting it keeps paging
                // working after the reload.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        activeSkillAdapter = new ActiveSkillAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new GridLayoutManager(this,2));
        rvOrder.setAdapter(activeSkillAdapter);

        activeSkillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The tapped position indexes the adapter's data directly; a type outside "0", "1"
                // and "2" matches no case and opens nothing.
                ActiveItemEntity item = activeSkillAdapter.getData().get(position);

                // item type: 0 goods, 1 pet, 2 service
                switch (item.getItemType()) {
                    case "0":
                        Intent intent = new Intent(SkillActivity.this, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", item.getItemId());
                        startActivity(intent);
                        break;
                    case "1":
                        Intent intentPet = new Intent(SkillActivity.this, PetDetailActivity.class);
                        intentPet.putExtra("petId", item.getItemId());
                        startActivity(intentPet);
                        break;
                    case "2":
                        Intent intentService = new Intent(SkillActivity.this, ServiceDetailActivity.class);
                        intentService.putExtra("serviceId", item.getItemId());
                        startActivity(intentService);
                        break;
                }

            }
        });


        // The sign-up row is visible only for user types "2" and "3"; every other type hides it.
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
        // The presenter exists only from here on, so getData cannot be called earlier; this call
        // requests page 1.
        activePresenter = new ActivePresenter(this, this);
        getData();
    }


    @Override
    public void showActiveResult(List<ActiveItemEntity> data) {
        // Ends whichever animation, load-more or refresh, is waiting on this response.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();

        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 clears the old rows before filling or showing the empty view, so stale items
        // never survive a refresh.
        if (current == 1) {
            activeSkillAdapter.getData().clear();
            if (data != null && data.size() > 0) {
                activeSkillAdapter.setNewData(data);
            } else {
                activeSkillAdapter.setEmptyView(emptyView);
                activeSkillAdapter.notifyDataSetChanged();
            }
        } else {
            activeSkillAdapter.addData(data);
        }
        // A null or empty page marks load-more finished, so the footer stops asking for more until
        // a refresh or a sign-up result resets it.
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
        // Relies on initView having built the dialog.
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

        // A TreeMap passes the parameters sorted by key: activityId, current, itemType, limit. For
        // example, current 2 with limit 10 asks for the second page of up to ten items.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        map.put("activityId", activeEntity.getId());
        map.put("itemType", itemType);
        activePresenter.getActiveList(this, map);
    }


    @OnClick({R.id.iv_back,R.id.ll_sign_up})
    public void onClick(View v){

        // Dispatches the back button and the sign-up row wired by the view binding; sign-up
        // forwards this screen's entity and item type.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sign_up:
                Intent intent = new Intent(this,ActiveSignUpActivity.class);
                intent.putExtra("activeEntity",activeEntity);
                intent.putExtra("itemType",itemType);
                // onActivityResult reloads only for this request code, 100.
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

        // An OK result for request 100 resets paging as a refresh does and refetches page 1.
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
