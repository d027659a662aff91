/*
 * A fragment that lists the user's favourites of one type in a paged list, with edit, select and
 * delete support. newInstance stores the type in the arguments, and initView reads it back. Each
 * load goes through getList, which sends the type, page and userId to FavouritePresenter; results
 * come back through showResult(List). Type 1 loads in initData, while types 2 and 3 reload
 * whenever the fragment becomes visible. The host drives editing with doEdit and doDel. Checked
 * rows are recorded in selectMap, and select-all changes are reported through
 * OnDataChangeListener.
 */
package com.ralnezo.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnezo.adapter.MyFavouriteAdapter;
import com.ralnezo.base.BaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ReleaseBean;
import com.ralnezo.mvp.iface.IFavouriteView;
import com.ralnezo.mvp.presenter.FavouritePresenter;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @des 我的收藏Fragment
 */
public class MyCollectionFragment extends BaseFragment implements IFavouriteView {

    @BindView(R.id.fragment_rv_myfavourite_pet)
    RecyclerView rvCollection;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private MyFavouriteAdapter adapter;
    private Unbinder unbinder;
    private FavouritePresenter mPresenter = null;
    private RLoadingDialog mLoadingDialog;

    private int page = 1;
    private List<ReleaseBean> list = new ArrayList<>();
    private int type;
    private String userId;
    /**
     * Maps a row's position in list to that item's id for each checked row; since keys are
     * positions, a row is recorded at most once.
     */
    private Map<Integer, String> selectMap = new HashMap<>();

    /**
     * The type goes into the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static final MyCollectionFragment newInstance(int type) {
        MyCollectionFragment fragment = new MyCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    private OnDataChangeListener onDataChangeListener;

    /**
     * Called with true when every loaded row becomes checked, and with false when that state ends
     * or after a successful delete.
     */
    public interface OnDataChangeListener {
        void onSelectAll(boolean isSelectAll);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_myfavouritepet, null);
    }

    @Override
    protected void initView() {
        // The arguments are set only by newInstance, so the fragment must be created through it.
        type = getArguments().getInt("type");
        mLoadingDialog = new RLoadingDialog(mContext, true);
        userId = getMContext().getSharedPreferences("loginToken", Activity.MODE_PRIVATE).getString("userId", "");
        rvCollection.setLayoutManager(new LinearLayoutManager(getMContext()));
        adapter = new MyFavouriteAdapter(getMContext(), list);
        rvCollection.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyFavouriteAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                // publishType 1 opens the pet detail, 2 the goods detail and 3 the service detail,
                // each with the id under its own extra key; any other value does nothing.
                if (1 == list.get(pos).publishType) {
                    Intent intent = new Intent(getMContext(), PetDetailActivity.class);
                    intent.putExtra("petId", list.get(pos).id);
                    startActivity(intent);

                } else if (2 == list.get(pos).publishType) {

                    Intent intent = new Intent(getMContext(), GoodsDetailActivity.class);
                    intent.putExtra("goodsId", list.get(pos).id);
                    startActivity(intent);

                } else if (3 == list.get(pos).publishType) {

                    Intent intent = new Intent(getMContext(), ServiceDetailActivity.class);
                    intent.putExtra("serviceId", list.get(pos).id);
                    startActivity(intent);

                }

            }

            @Override
            public void onItemCheck(int pos, boolean isCheck) {
                // Example with 3 loaded rows: checking the third while two are checked makes the
                // size 3, which equals 3, so onSelectAll(true) fires. Unchecking a row compares
                // the size before removing it, so 3 == 3 fires onSelectAll(false), and the removal
                // then leaves 2.
                if (isCheck) {
                    selectMap.put(pos, list.get(pos).id);
                    if (onDataChangeListener != null && selectMap.size() == list.size()) {
                        onDataChangeListener.onSelectAll(true);
                    }

                } else {

                    if (onDataChangeListener != null && selectMap.size() == list.size()) {
                        onDataChangeListener.onSelectAll(false);
                    }
                    selectMap.remove(pos);
                }
            }
        });


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        // Load-more starts automatically when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration makes the footer go away as soon as loading ends.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }
        });
    }

    @Override
    protected void initData() {
        // Only type 1 loads here; types 2 and 3 load from setUserVisibleHint.
        if (1 == type) {
            getList();
        }
    }

    @Override
    protected void onInit() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showResult(List<ReleaseBean> list) {
        LogUtils.d("dev", "map==" + (list == null ? 0 : list.size()));

        // This follows the same replace-or-append rule as the first page, but an empty first page
        // also hides the refresh layout, which becomes visible again only when a non-empty result
        // arrives.
        if (page == 1) {
            this.list.clear();
            if (list == null || list.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }

        if (list != null && list.size() > 0) {
            rlNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(int code) {
        // A 200 result here comes from a delete. Any other code is ignored.
        if (code == 200) {
            ToastUtils.showToast(getMContext(), "删除成功");
            if (this.onDataChangeListener != null) {
                onDataChangeListener.onSelectAll(false);
            }
            selectMap.clear();

            // Positions in selectMap are no longer valid after a delete, so the selection is
            // cleared and the list is reloaded from the first page.
            page = 1;
            getList();
        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Besides the dialog, this ends any running refresh or load-more animation, so the layout
        // is ready for the next pull.
        mLoadingDialog.dismiss();

        if (refreshLayout != null && refreshLayout.isLoading()) {//加载更多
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

    private void getList() {

        // The presenter is created lazily on the first load, because every load goes through this
        // method.
        if (mPresenter == null) {
            mPresenter = new FavouritePresenter(this, this);
        }
        // listType carries the fragment's type and current carries the page number; the TreeMap
        // keeps the keys sorted.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("listType", type);
        map.put("current", page);
        mPresenter.getfavouriteList(getMContext(), map, userId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager adapters call this when the page is shown or hidden; types 2 and 3 reload from
        // page 1 each time they are shown.
        if (isVisibleToUser) {
            if (type == 2 || type == 3) {
                page = 1;
                getList();
            }
        }
    }

    /**
     * The adapter's flags control edit mode and whether all rows are drawn as checked. Selecting
     * fills selectMap with every loaded row (5 rows give keys 0 to 4), and deselecting clears it.
     */
    public void doEdit(boolean isEdit, boolean isSelect) {
        adapter.isEdit = isEdit;
        adapter.isAll = isSelect;
        adapter.notifyDataSetChanged();
        if (isSelect) {
            for (int i = 0; i < list.size(); i++) {
                selectMap.put(i, list.get(i).id);
            }
        } else {
            selectMap.clear();
        }
    }

    public void doDel() {
        // With nothing selected, no request is sent.
        if (selectMap.size() == 0) return;

        // Ids are joined with commas and the final comma is removed, so two ids x and y become
        // "x,y". The order follows HashMap iteration, not row order.
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : selectMap.values()) {
            stringBuilder.append(str + ",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        TreeMap<String, Object> map = new TreeMap<>();
        // The StringBuilder itself, not a String, is stored as the value.
        map.put("ids", stringBuilder);
        mPresenter.delfavourite(getMContext(), map, userId);
    }
}
