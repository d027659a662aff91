/*
 * Shows one tab of the user's released services as a paged list, filtered by the type argument.
 * Every load goes through getData, which asks MyNewReleasePresenter for a page; the page comes
 * back in serviceList. The field current holds the page number shared by refresh, load-more,
 * search events, visibility changes and the edit result. Row buttons open promotion or editing, or
 * request a state change or deletion; those last two record the row in mPosition before a confirm
 * popup, and the presenter's modifyState or delete callback then removes that row. initData uses
 * the adapter that initView creates, so initView has to run first.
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
import com.ralnezo.adapter.MyReleaseServiceAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleaseEvent;
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.entity.MyReleaseServiceEntity;
import com.ralnezo.mvp.iface.INewMyRelease;
import com.ralnezo.mvp.presenter.MyNewReleasePresenter;
import com.ralnezo.ui.merchant.extension.PaidExtensionActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.service.UpdateReleaseServiceActivity3;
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

/**
 * 服务
 */
public class MyServiceReleaseFragment extends LazyBaseFragment implements INewMyRelease{

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;

    /**
     * Tab filter read from the arguments; it also picks the on/off-shelf action ("1" or "2") and
     * decides which selected page triggers the first load.
     */
    private String type;

    private String userId;

    private MyNewReleasePresenter myNewReleasePresenter;

    /**
     * 1-based page number sent as current; every reload resets it to 1 and load-more advances it.
     */
    private int current = 1;

    private MyReleaseServiceAdapter myReleaseServiceAdapter;

    private RLoadingDialog rLoadingDialog;

    /**
     * Search term from the latest MyReleaseEvent; it is kept across pages so load-more repeats the
     * same filter.
     */
    private String searchName;

    /**
     * Adapter position of the row whose state change or deletion was last requested; modifyState
     * and delete remove this row.
     */
    private int mPosition;

    private boolean isShowExtension;

    /**
     * Inflated once and reused whenever the list becomes empty.
     */
    private View emptyView;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_my_new_release,null);
    }

    public static MyServiceReleaseFragment getInstance(Bundle bundle){
        MyServiceReleaseFragment myOrderFragment = new MyServiceReleaseFragment();
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }

    @Override
    protected void initView() {
        // Guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated against the list's parent with attachToRoot false, so it gets layout params
        // without being added there.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvOrder.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(),true);
        userId = UserHelpUtils.getInstance().getUserId();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when the first page does not fill the screen, and it fires
        // automatically on reaching the bottom.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0); //自定义上拉加载完成以后不消失时间
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances the page before loading; serviceList then appends the results because
                // current is no longer 1.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more that an earlier empty page switched off.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        myReleaseServiceAdapter = new MyReleaseServiceAdapter(new ArrayList());
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(myReleaseServiceAdapter);
        myReleaseServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's data list directly.
                MyReleaseServiceEntity item = myReleaseServiceAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                intent.putExtra("serviceId", item.getId());
                startActivity(intent);
            }
        });
        myReleaseServiceAdapter.setOnButtonOnClickListener(new MyReleaseServiceAdapter.OnButtonOnClickListener() {
            @Override
            public void setOnTuiGuangButtonClick(int position, MyReleaseServiceEntity item) {
                // 推广
                Intent intent = new Intent(getActivity(), PaidExtensionActivity.class);
                intent.putExtra("serviceItem",item);
                intent.putExtra("relateType","3");
                startActivity(intent);
            }

            @Override
            public void setOnEditButtonClick(int position, MyReleaseServiceEntity item) {
                // 编辑
                Intent intent = new Intent(getActivity(), UpdateReleaseServiceActivity3.class);
                intent.putExtra("serviceId", item.getId());
                // Request code 100 is matched in onActivityResult, which reloads page 1 on
                // RESULT_OK.
                startActivityForResult(intent,100);
            }

            @Override
            public void setOnShangXiaButtonClick(int position, MyReleaseServiceEntity item) {
                // 上下架
                mPosition = position;
                // mPosition is stored first so that the presenter's modifyState callback removes
                // this row. Type "1" confirms through PopSoldOut and sends state 3; type "2"
                // confirms through a popup labelled 上架 and sends state 1; any other type does
                // nothing.
                switch (type) {
                    case "1":
                        PopSoldOut popSoldOut = new PopSoldOut(getActivity());
                        popSoldOut.showPopupWindow();
                        popSoldOut.setOnClickListener(new PopSoldOut.OnClickListener() {
                            @Override
                            public void onClicked() {
                                myNewReleasePresenter.outServiceData(getActivity(), item.getId(), 3, userId);
                            }
                        });
                        break;
                    case "2":
                        PopUpdateRelease popUpdateRelease = new PopUpdateRelease(getActivity(), "上架");
                        popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                            @Override
                            public void onClicked() {
                                myNewReleasePresenter.outServiceData(getActivity(), item.getId(), 1, userId);
                            }
                        });
                        popUpdateRelease.showPopupWindow();
                        break;
                }
            }

            @Override
            public void setOnDelButtonClick(int position, MyReleaseServiceEntity item) {
                // 删除
                mPosition = position;
                // The delete request is sent only after the popup is confirmed; mPosition was set
                // just above for the delete callback.
                PopUpdateRelease popUpdateRelease = new PopUpdateRelease(getActivity(), "删除");
                popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        myNewReleasePresenter.delServiceData(getActivity(), item.getId(), userId);
                    }
                });
                popUpdateRelease.showPopupWindow();
            }
        });
    }

    private void getData(){
        // A TreeMap keeps the request keys sorted by name; limit fixes the page size at 30.
        TreeMap<String, Object> arg = new TreeMap<>();
        arg.put("current",current);
        arg.put("limit",30);
        arg.put("type",type);
        // searchName is added only when MyUtil.checkIsNotNull accepts it, so without a term the
        // request carries no search key.
        if (MyUtil.checkIsNotNull(searchName)) {
            arg.put("searchName", searchName);
        }
        myNewReleasePresenter.serviceListData(getActivity(),arg);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            isShowExtension = getArguments().getBoolean("isShowExtension");
        }
        myReleaseServiceAdapter.setmType(type);
        myReleaseServiceAdapter.setShowExtension(isShowExtension);
        myNewReleasePresenter =  new MyNewReleasePresenter(this,this);
        // Only a fragment whose type matches the activity's selected page loads now. Page 0 loads
        // type "3" and page 1 loads type "4". Page 2 falls through into the page 3 check, so on
        // page 2 both the type "1" and the type "2" fragments load, while on page 3 only type "2"
        // loads. The cast requires the host to be MyReleaseActivity.
        int currentItem = ((MyReleaseActivity) getActivity()).getCurrentItem();
        switch (currentItem) {
            case 0:
                if(type.equals("3")) getData();
                break;
            case 1:
                if(type.equals("4")) getData();
                break;
            case 2:
                if(type.equals("1")) getData();
                // falls through
            case 3:
                if(type.equals("2")) getData();
                break;
        }
    }

    @Override
    public void productList(List<MyReleaseProductEntity> data) {

    }

    @Override
    public void serviceList(List<MyReleaseServiceEntity> data) {
        // Both loading indicators are stopped first, whichever kind of load produced this page.
        if (refreshLayout != null && refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces the list: a non-empty result goes in through setNewData; otherwise the
        // cleared list shows emptyView.
        if(current == 1){
            myReleaseServiceAdapter.getData().clear();
            if (data != null && data.size() > 0) {
                myReleaseServiceAdapter.setNewData(data);
            } else {
                myReleaseServiceAdapter.setEmptyView(emptyView);
                myReleaseServiceAdapter.notifyDataSetChanged();
            }
        }else if (data != null) {
            myReleaseServiceAdapter.addData(data);
        }
        // Any null or empty page stops further load-more. For example, page 3 returning 0 rows
        // leaves the list as it was and disables load-more until a reload re-enables it.
        if (data == null || data.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void petList(List<MyReleasePetEntity> data) {

    }

    @Override
    public void modifyState() {
        // Removes the row recorded in mPosition when the change was confirmed; if the list is then
        // empty, emptyView is shown.
        myReleaseServiceAdapter.getData().remove(mPosition);
        if (myReleaseServiceAdapter.getData() == null || myReleaseServiceAdapter.getData().size() == 0) {
            myReleaseServiceAdapter.setEmptyView(emptyView);
        }
        myReleaseServiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void delete() {
        // Same removal as modifyState, applied after a confirmed deletion.
        myReleaseServiceAdapter.getData().remove(mPosition);
        if (myReleaseServiceAdapter.getData() == null || myReleaseServiceAdapter.getData().size() == 0) {
            myReleaseServiceAdapter.setEmptyView(emptyView);
        }
        myReleaseServiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
        // Stops both indicators the same way serviceList does, so they also end whenever the
        // presenter closes loading.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showToast(String data) {
        ToastUtils.showToast(getActivity(),data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible after its view exists, page 1 reloads with load-more
        // re-enabled; while mView is null nothing loads.
        if (isVisibleToUser && mView != null){
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for edit request 100 reloads page 1, which picks up the edited
        // service.
        switch (resultCode){
            case Activity.RESULT_OK:
                switch (requestCode){
                    case 100:
                        current = 1;
                        getData();
                        break;
                }
            case Activity.RESULT_CANCELED:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myReleaseEvent(MyReleaseEvent event) {
        // 获取所有的 我的发布
        searchName = event.getMsg();
        // The event's message becomes the search term, and the list restarts at page 1 with
        // load-more re-enabled; ThreadMode.MAIN delivers it on the main thread because it touches
        // views.
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getData();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus keeps no reference to the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
