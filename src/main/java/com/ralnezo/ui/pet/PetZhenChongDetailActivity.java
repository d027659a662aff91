/*
 * Lists the vaccine or deworming records for one pet in a pull-to-refresh list, chosen by the
 * "type" extra. initView sets up the list and the presenter and sends the first request with petId
 * and the current userId, and each pull repeats that request. The presenter reports through
 * showLoading, closeLoading, showToast and showSuccessResult. Both closeLoading and showToast
 * dismiss the dialog and end the refresh animation, so neither keeps running after an error.
 * showSuccessResult then slices the returned list by type.
 */
package com.ralnezo.ui.pet;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.PetZhenChongDetailAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ZhenChongDetailEntity;
import com.ralnezo.mvp.iface.IZhenChongDetailView;
import com.ralnezo.mvp.presenter.ZhenChongDetailPresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 驱虫/疫苗详情
 */
public class PetZhenChongDetailActivity extends BaseActivity implements IZhenChongDetailView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private PetZhenChongDetailAdapter petZhenChongDetailAdapter;
    // 页面loading弹窗
    private RLoadingDialog rLoadingDialog;
    /**
     * 1 means vaccine and 2 deworming; any other value leaves the title unset and is sliced like 2
     * in showSuccessResult.
     */
    private int type;
    private String petId;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set in initView before the first request; the refresh listener reads the field at pull time,
     * so it sends the same value.
     */
    private String userId;
    private ZhenChongDetailPresenter zhenChongDetailPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhenchong_activity;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        rLoadingDialog = new RLoadingDialog(this, false);
        type = getIntent().getIntExtra("type", 1); //type:1 疫苗，2:驱虫
        petId = getIntent().getStringExtra("petId");
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        if (type == 1) {
            tvTitle.setText("疫苗详情");
        } else if (type == 2) {
            tvTitle.setText("驱虫详情");
        }
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so the pull-down refresh is the only way the user can ask for data
        // again.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // TreeMap keeps the parameters ordered by key, so petId comes before userId.
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("petId", petId);
                map.put("userId", userId);
                zhenChongDetailPresenter.zhenChongDetailList(PetZhenChongDetailActivity.this, map);
            }
        });
        petZhenChongDetailAdapter = new PetZhenChongDetailAdapter(new ArrayList<>(), type);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(petZhenChongDetailAdapter);
        // Must be read before the first request below, which sends it along with petId.
        userId = UserHelpUtils.getInstance().getUserId();
        zhenChongDetailPresenter = new ZhenChongDetailPresenter(this, this);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("petId", petId);
        map.put("userId", userId);
        zhenChongDetailPresenter.zhenChongDetailList(this, map);
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
        // refreshLayout is null-checked because unbind sets that field to null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        rLoadingDialog.dismiss();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showSuccessResult(List<ZhenChongDetailEntity> zhenChongDetailEntityList) {
        LogUtils.d("yang", "zhenChongDetailEntityList==" + (zhenChongDetailEntityList == null ? 0 : zhenChongDetailEntityList.size()));
        // Vaccine mode shows the first three entries and deworming mode shows index 3 onward: six
        // entries give 0–2 for vaccine and 3–5 for deworming. A null list, or one too short to
        // slice (under three for vaccine, under four for deworming), is passed through whole.
        // subList returns a view backed by the presenter's list.
        if(type == 1){
            if(zhenChongDetailEntityList != null && zhenChongDetailEntityList.size() >= 3){
                petZhenChongDetailAdapter.setNewData(zhenChongDetailEntityList.subList(0,3));
            }else{
                petZhenChongDetailAdapter.setNewData(zhenChongDetailEntityList);
            }
        }else{
            if(zhenChongDetailEntityList != null && zhenChongDetailEntityList.size() >= 4){
                petZhenChongDetailAdapter.setNewData(zhenChongDetailEntityList.subList(3,zhenChongDetailEntityList.size()));
            }else{
                petZhenChongDetailAdapter.setNewData(zhenChongDetailEntityList);
            }
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }
}
