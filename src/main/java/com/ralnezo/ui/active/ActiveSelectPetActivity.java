package com.ralnezo.ui.active;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.entity.MyReleaseServiceEntity;
import com.ralnezo.mvp.iface.INewMyRelease;
import com.ralnezo.mvp.presenter.MyNewReleasePresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 活动报名：从自己已上架的宠物中选一只，结果以 "item" 返回
 */
public class ActiveSelectPetActivity extends BaseActivity implements INewMyRelease {

    private SmartRefreshLayout refreshLayout;
    private RLoadingDialog rLoadingDialog;
    private MyNewReleasePresenter presenter;
    private PetAdapter adapter;
    private View emptyView;
    private int current = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_active_select;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择宠物");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rLoadingDialog = new RLoadingDialog(this, true);
        RecyclerView rv = findViewById(R.id.rv_order);
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv.getParent(), false);
        adapter = new PetAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("item", adapter.getData().get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        });
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            current++;
            getData();
        });
    }

    @Override
    protected void initData() {
        presenter = new MyNewReleasePresenter(this, this);
        getData();
    }

    @Override
    protected void initEvents() {
    }

    private void getData() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", current);
        treeMap.put("limit", 20);
        treeMap.put("type", "1");//已上架
        presenter.petListData(this, treeMap);
    }

    @Override
    public void petList(List<MyReleasePetEntity> list) {
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
        if (current == 1) {
            adapter.getData().clear();
            if (list != null && list.size() > 0) {
                adapter.setNewData(list);
            } else {
                adapter.setEmptyView(emptyView);
                adapter.notifyDataSetChanged();
            }
        } else if (list != null) {
            adapter.addData(list);
        }
        if (list == null || list.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void productList(List<MyReleaseProductEntity> list) {
    }

    @Override
    public void serviceList(List<MyReleaseServiceEntity> list) {
    }

    @Override
    public void modifyState() {
    }

    @Override
    public void delete() {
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

    private static class PetAdapter extends BaseQuickAdapter<MyReleasePetEntity, BaseViewHolder> {
        PetAdapter(List<MyReleasePetEntity> data) {
            super(R.layout.item_active_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyReleasePetEntity item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_des, item.getRemark());
            helper.setText(R.id.tv_price, "¥" + item.getPrice());
            Glide.with(mContext).load(item.getIcon()).error(R.mipmap.img_default_grey2)
                    .centerCrop().into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
