/*
 * Shows one type of the user's saved items, chosen by the type argument, as a two-column grid
 * filled page by page from FavouritePresenter. Pull-to-refresh resets the page counter to 1 and
 * load-more increments it. showListResult then replaces or appends data depending on that counter.
 * The host activity drives edit mode and deletion through doEdit and doDel and hears about
 * select-all changes through OnDataChangeListener. A successful delete reloads from the first
 * page.
 */
package com.ralnezo.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.MyCollectionAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FavouriteEntity;
import com.ralnezo.mvp.iface.IFavouriteView;
import com.ralnezo.mvp.presenter.FavouritePresenter;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 我的收藏
 */
public class CollectionFragment extends LazyBaseFragment implements IFavouriteView {

    @BindView(R.id.fragment_rv_myfavourite_pet)
    RecyclerView rvCollection;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    private MyCollectionAdapter myCollectionAdapter2;
    private FavouritePresenter favouritePresenter = null;
    /**
     * 1-based page number sent as "current". Results for page 1 replace the list, and results for
     * later pages are appended.
     */
    private int current = 1;
    /**
     * Set by the host and null-checked before each use, so a fragment with no listener still
     * works.
     */
    private OnDataChangeListener onDataChangeListener;

    /**
     * Tells the host whether every loaded item is currently selected.
     */
    public interface OnDataChangeListener {
        void onSelectAll(boolean flag);
    }

    public CollectionFragment() {
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    /**
     * The type goes into the arguments Bundle, which the framework restores with the fragment.
     * initView reads it back.
     */
    public static final CollectionFragment newInstance(int type) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private RLoadingDialog mLoadingDialog;
    private String userId;
    private int type;
    private View emptyView;

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_collection, null);
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        // Inflated against the grid's parent to get layout params, but not attached. The adapter
        // shows it when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvCollection.getParent(), false);
        mLoadingDialog = new RLoadingDialog(mContext, true);
        userId = UserHelpUtils.getInstance().getUserId();
        rvCollection.setLayoutManager(new GridLayoutManager(getMContext(), 2));
        myCollectionAdapter2 = new MyCollectionAdapter(new ArrayList<FavouriteEntity>());
        rvCollection.setAdapter(myCollectionAdapter2);
        /**
         * 刷新控件设置
         */
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may trigger even when the loaded items do not fill the screen, and it fires
        // automatically on reaching the bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration hides the footer as soon as loading ends.
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so showListResult sees a value above
                // 1 and appends.
                current++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                // Clears the end-of-list flag set when an earlier page came back empty, so
                // load-more works again after a refresh.
                CollectionFragment.this.refreshLayout.setLoadmoreFinished(false);
                getList();
            }
        });
        myCollectionAdapter2.OnSelectListener(new MyCollectionAdapter.SelectListener() {
            @Override
            public void onSelectChange() {

                // Reports true when the selected count equals the loaded count, for example 10 of
                // 10 loaded items. Any other count reports false to the host.
                if (myCollectionAdapter2.getSelectedList() != null && myCollectionAdapter2.getSelectedList().size() == myCollectionAdapter2.getData().size()) {
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onSelectAll(true);
                    }
                } else {
                    if (onDataChangeListener != null) {
                        onDataChangeListener.onSelectAll(false);
                    }
                }
            }
        });
        myCollectionAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FavouriteEntity t = myCollectionAdapter2.getData().get(position);
                // relateType is a string code: "1" opens the pet detail, "2" goods and "3"
                // service, each passing relateId under its own extra key. Any other value does
                // nothing.
                switch (t.getRelateType()) {
                    case "1":
                        //我的收藏--宠物
                        Intent intent = new Intent(getActivity(), PetDetailActivity.class);
                        intent.putExtra("petId", t.getRelateId());
                        startActivity(intent);
                        break;
                    case "2":
                        //我的收藏--商品
                        Intent intent2 = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent2.putExtra("goodsId", t.getRelateId());
                        startActivity(intent2);
                        break;
                    case "3":
                        //我的收藏--服务
                        Intent intent3 = new Intent(getActivity(), ServiceDetailActivity.class);
                        intent3.putExtra("serviceId", t.getRelateId());
                        startActivity(intent3);
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The presenter has to exist before getList uses it, so it is created first.
        favouritePresenter = new FavouritePresenter(this, this);
        getList();

    }

    private void getList() {
        // Requests one page of 10 items of this fragment's type. TreeMap keeps the parameters
        // ordered by key name.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("listType", type);
        treeMap.put("current", current);
        treeMap.put("limit", "10");
        favouritePresenter.getFavouriteList(getMContext(), treeMap);
    }

    @Override
    public void showListResult(List<FavouriteEntity> mData) {
        // Stops whichever animation started this request, load-more or refresh.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (current == 1) {
            // Existing items are cleared first, so an empty first page shows only the empty view
            // and no stale rows from before the refresh or delete.
            myCollectionAdapter2.getData().clear();
            if (mData != null && mData.size() > 0) {
                myCollectionAdapter2.setNewData(mData);
            } else {
                myCollectionAdapter2.setEmptyView(emptyView);
                myCollectionAdapter2.notifyDataSetChanged();
            }

        } else if (mData != null) {
            myCollectionAdapter2.addData(mData);
        }
        // An empty or null page marks the end of the list and stops load-more until a refresh or
        // delete resets the flag. For example, if page 3 returns nothing, page 4 is never
        // requested.
        if (mData == null || mData.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }

    }

    @Override
    public void showDelResult(int result) {
        // After a delete the selection is cleared, the host's checkbox is unchecked and the list
        // reloads from page 1, because removed items can shift every page.
        myCollectionAdapter2.delMap();
        if (onDataChangeListener != null) {
            onDataChangeListener.onSelectAll(false);
        }
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getList();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
        // Also ends the refresh and load-more animations, so they stop even when no list result
        // arrives.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    /**
     * Sets the adapter's edit and select-all flags and redraws, then syncs the adapter's selection
     * map. With isAll, every loaded entity is put under its relateId, so entities sharing a
     * relateId collapse into one entry. Otherwise the map is cleared. Only items loaded so far are
     * placed in the map.
     */
    public void doEdit(boolean isEdit, boolean isAll) {
        myCollectionAdapter2.setEdit(isEdit);
        myCollectionAdapter2.setAll(isAll);
        myCollectionAdapter2.notifyDataSetChanged();

        if (isAll) {
            for (int i = 0; i < myCollectionAdapter2.getData().size(); i++) {
                myCollectionAdapter2.getMap().put(myCollectionAdapter2.getData().get(i).getRelateId(), myCollectionAdapter2.getData().get(i));
            }
        } else {
            myCollectionAdapter2.delMap();
        }
    }

    /**
     * Joins the relateIds of the selected items with commas; for example, selected ids 12 and 15
     * give "12,15". The separator is skipped while the built string fails MyUtil.checkIsNotNull.
     * If the finished string fails that check, as with nothing selected, a toast asks for a
     * selection and no request is sent.
     */
    public void doDel() {
        String goodsIds = "";
        List<FavouriteEntity> selectedList = myCollectionAdapter2.getSelectedList();
        for (int i = 0; i < selectedList.size(); i++) {
            String separator = !MyUtil.checkIsNotNull(goodsIds) ? "" : ",";
            goodsIds += (separator + selectedList.get(i).getRelateId());
        }

        if (!MyUtil.checkIsNotNull(goodsIds)) {
            ToastUtils.showToast(getActivity(), "请选择要删除的内容");
            return;
        } else {
            TreeMap<String, Object> treeMap = new TreeMap<>();
            treeMap.put("ids", goodsIds);
            // The outcome arrives in showDelResult, which clears the selection and reloads the
            // list.
            favouritePresenter.delFavourite(getMContext(), treeMap, userId);

        }
    }

    @Override
    public void showLikeResult() {

    }
}
