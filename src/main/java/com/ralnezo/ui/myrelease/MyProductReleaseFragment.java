/*
 * Shows one status tab of the user's released goods as a paged list with pull-to-refresh and
 * load-more, and lets the user open, promote, edit, list, delist or delete each item. initView
 * builds the views, adapter and click handlers, and initData then reads the tab's type, creates
 * the presenter and fetches only if this tab is the one the host activity has selected. Every
 * fetch goes through getData, which sends the shared page counter, the type and any search text to
 * the presenter. The presenter answers through productList, modifyState and delete, and those rows
 * are removed by the position remembered from the last tap. Search text reaches the fragment as an
 * EventBus event that the host activity posts.
 */
package com.ralnezo.ui.myrelease;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.MyReleaseProductAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleaseEvent;
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.entity.MyReleaseServiceEntity;
import com.ralnezo.mvp.iface.INewMyRelease;
import com.ralnezo.mvp.presenter.MyNewReleasePresenter;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.goods.UpdateReleaseGoodsActivity;
import com.ralnezo.ui.merchant.extension.PaidExtensionActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.PopSoldOut;
import com.ralnezo.widget.PopUpdateRelease;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyProductReleaseFragment extends LazyBaseFragment implements INewMyRelease {

    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent as "current". Load-more raises it by one, and refresh, search,
     * becoming visible and a successful edit reset it to 1.
     */
    private int current = 1;
    /**
     * Status code taken from the arguments. It is sent as the "type" filter, it picks which action
     * the list/delist button takes, and it is passed to the adapter.
     */
    private String type;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;
    private String userId;
    private MyReleaseProductAdapter myReleaseProductAdapter;
    private MyNewReleasePresenter myNewReleasePresenter;
    /**
     * Adapter row of the last list/delist or delete tap. modifyState and delete remove this row
     * once the server confirms.
     */
    private int mPosition;
    /**
     * Latest search text from MyReleaseEvent. It is added to the query only when
     * MyUtil.checkIsNotNull accepts it, so an empty event clears the filter.
     */
    private String searchName;
    private boolean isShowExtension;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_my_new_release, null);
    }

    public static MyProductReleaseFragment getInstance(Bundle bundle) {
        MyProductReleaseFragment myProductReleaseFragment = new MyProductReleaseFragment();
        myProductReleaseFragment.setArguments(bundle);
        return myProductReleaseFragment;
    }

    @Override
    protected void initView() {
        // Guarded so that running initView again does not register twice. The matching unregister
        // is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated against the list's parent without attaching, so it gets layout params but is
        // only shown once the adapter is given it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        userId = UserHelpUtils.getInstance().getUserId();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                current = current + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the "no more data" state that an earlier empty page set, so load-more
                // works again after a refresh.
                MyProductReleaseFragment.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        myReleaseProductAdapter = new MyReleaseProductAdapter(new ArrayList<>());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(myReleaseProductAdapter);
        myReleaseProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MyReleaseProductEntity item = myReleaseProductAdapter.getData().get(i);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", item.getId());
                startActivity(intent);
            }
        });

        // Each handler gets the tapped row's position and item. Only the list/delist and delete
        // handlers record the position, because only their results remove a row.
        myReleaseProductAdapter.setOnButtonOnClickListener(new MyReleaseProductAdapter.OnButtonOnClickListener() {
            @Override
            public void setOnTuiGuangButtonClick(int position, MyReleaseProductEntity item) {
                Intent intent = new Intent(getActivity(), PaidExtensionActivity.class);
                intent.putExtra("productItem", item);
                intent.putExtra("relateType", "2");
                startActivity(intent);
            }

            @Override
            public void setOnEditButtonClick(int position, MyReleaseProductEntity item) {
                Intent intent = new Intent(getActivity(), UpdateReleaseGoodsActivity.class);
                intent.putExtra("goodsId", item.getId());
                // Request code 100 is checked in onActivityResult, and RESULT_OK there reloads
                // from page 1.
                startActivityForResult(intent, 100);
            }

            @Override
            public void setOnShangXiaButtonClick(final int position, final MyReleaseProductEntity item) {
                mPosition = position;
                // On a type "1" tab the PopSoldOut popup confirms and sends state 3. On a type "2"
                // tab a PopUpdateRelease popup confirms and sends state 1. Any other type does
                // nothing.
                switch (type) {
                    case "1"://下架
                        PopSoldOut popSoldOut = new PopSoldOut(getActivity());
                        popSoldOut.showPopupWindow();
                        popSoldOut.setOnClickListener(new PopSoldOut.OnClickListener() {
                            @Override
                            public void onClicked() {
                                myNewReleasePresenter.outGoodsData(getActivity(), item.getId(), 3, userId);
                            }
                        });
                        break;
                    case "2"://上架
                        PopUpdateRelease popUpdateRelease = new PopUpdateRelease(getActivity(), "上架");
                        popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                            @Override
                            public void onClicked() {
                                myNewReleasePresenter.outGoodsData(getActivity(), item.getId(), 1, userId);
                            }
                        });
                        popUpdateRelease.showPopupWindow();
                }
            }

            @Override
            public void setOnDelButtonClick(final int position, final MyReleaseProductEntity item) {
                mPosition = position;
                PopUpdateRelease popUpdateRelease = new PopUpdateRelease(getActivity(), "删除");
                popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        myNewReleasePresenter.delGoodsData(getActivity(), item.getId(), userId);
                    }
                });
                popUpdateRelease.showPopupWindow();
            }
        });
    }

    /**
     * Builds the query for the current page with 30 rows. For example, page 2 with search "cat"
     * sends current=2, limit=30, searchName=cat and type. TreeMap keeps the keys in sorted order.
     */
    private void getData() {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("current", current);
        treeMap.put("limit", 30);
        treeMap.put("type", type);
        if (MyUtil.checkIsNotNull(searchName)) {
            treeMap.put("searchName", searchName);
        }
        myNewReleasePresenter.productListData(getActivity(), treeMap);
    }


    @Override
    protected void initData() {
        // Without arguments, type stays null and isShowExtension stays false.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            isShowExtension = getArguments().getBoolean("isShowExtension");
        }
        // Expects initView to have created the adapter already.
        myReleaseProductAdapter.setmType(type);
        myReleaseProductAdapter.setShowExtension(isShowExtension);
        myNewReleasePresenter = new MyNewReleasePresenter(this, this);
        // Only the fragment whose type matches the selected tab fetches now, and the others load
        // when setUserVisibleHint makes them visible. For example, with tab 2 selected only the
        // type "1" fragment calls getData. The mapping matches the one MyReleaseActivity uses to
        // build the tabs.
        int currentItem = ((MyReleaseActivity) getActivity()).getCurrentItem();
        switch (currentItem) {
            case 0:
                switch (type) {
                    case "3":
                        getData();
                        break;
                }
                break;
            case 1:
                switch (type) {
                    case "4":
                        getData();
                        break;
                }
                break;
            case 2:
                switch (type) {
                    case "1":
                        getData();
                        break;
                }
                break;
            case 3:
                switch (type) {
                    case "2":
                        getData();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void productList(List<MyReleaseProductEntity> result) {
        // Stops whichever spinner started this request, so the footer and header never stay stuck.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list, and an empty or null page 1 shows the empty view. Later pages
        // append only when non-null.
        if (current == 1) {
            myReleaseProductAdapter.getData().clear();
            if (result != null && result.size() > 0) {
                myReleaseProductAdapter.setNewData(result);
            } else {
                myReleaseProductAdapter.setEmptyView(emptyView);
                myReleaseProductAdapter.notifyDataSetChanged();
            }
        } else if (result != null) {
            myReleaseProductAdapter.addData(result);
        }
        // A null or empty page stops load-more until the list reloads from page 1.
        if ((result == null || result.size() == 0) && refreshLayout != null) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void petList(List<MyReleasePetEntity> result) {

    }

    @Override
    public void modifyState() {
        // Drops the row whose state changed, because it no longer belongs to this status tab. When
        // that was the last row, the empty view appears.
        myReleaseProductAdapter.getData().remove(mPosition);
        if (myReleaseProductAdapter.getData() == null || myReleaseProductAdapter.getData().size() == 0) {
            myReleaseProductAdapter.setEmptyView(emptyView);
        }
        myReleaseProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void delete() {
        // Removes the deleted row locally instead of reloading, so the list keeps its scroll
        // position and loaded pages.
        myReleaseProductAdapter.getData().remove(mPosition);
        if (myReleaseProductAdapter.getData() == null || myReleaseProductAdapter.getData().size() == 0) {
            myReleaseProductAdapter.setEmptyView(emptyView);
        }
        myReleaseProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void serviceList(List<MyReleaseServiceEntity> result) {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Also ends any refresh or load-more animation, so a request that finishes without calling
        // productList does not leave a spinner running.
        rLoadingDialog.dismiss();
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

    @Override
    protected boolean isLazyLoad() {
        // With lazy loading off, the first fetch is decided by initData and setUserVisibleHint
        // instead.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mView is null before the view exists. Each time the tab becomes visible it reloads from
        // page 1.
        if (isVisibleToUser && mView != null) {
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for the edit screen's request code with RESULT_OK, so edited
        // values show up.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            current = 1;
            getData();
        }
    }

    /**
     * Delivered on the main thread to every registered fragment, so each tab of the activity
     * reloads page 1 with the new search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myReleaseEvent(MyReleaseEvent myEvent) {
        searchName = myEvent.getMsg();
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
