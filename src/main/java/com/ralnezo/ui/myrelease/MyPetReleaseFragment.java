/*
 * Shows one type of the user's released pets as a paged list with pull-to-refresh, where the type
 * and the extension flag come from the fragment arguments. Every reload goes through getData to
 * MyNewReleasePresenter, and results come back through the INewMyRelease callbacks. The page
 * counter current is shared by refresh, load-more, search events, tab visibility and edit results:
 * each one resets or advances it before requesting. Row buttons store the row index in mPosition
 * before showing a confirm popup, and the later modifyState or delete callback removes the row at
 * that index.
 */
package com.ralnezo.ui.myrelease;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.MyReleasePetAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleaseEvent;
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.entity.MyReleaseServiceEntity;
import com.ralnezo.mvp.iface.INewMyRelease;
import com.ralnezo.mvp.presenter.MyNewReleasePresenter;
import com.ralnezo.ui.merchant.extension.PaidExtensionActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.pet.UpdatePetActivity;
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

public class MyPetReleaseFragment extends LazyBaseFragment implements INewMyRelease {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MyReleasePetAdapter myReleasePetAdapter;

    private MyNewReleasePresenter myNewReleasePresenter;
    private String type;
    private String userId;
    private View emptyView;
    private RLoadingDialog rLoadingDialog;
    /**
     * Page number sent with each request; 1 means "replace the list", and any higher value means
     * "append".
     */
    private int current = 1;
    /**
     * Row index of the last status or delete button tap, read later by modifyState and delete; a
     * second tap before the first request answers overwrites it.
     */
    private int mPosition;
    private String searchName;
    private boolean isShowExtension;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_my_new_release, null);
    }

    public static MyPetReleaseFragment getInstance(Bundle bundle) {
        MyPetReleaseFragment releaseFragment = new MyPetReleaseFragment();
        releaseFragment.setArguments(bundle);
        return releaseFragment;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated once and reused each time the list turns out empty, so repeated empty loads do
        // not inflate it again.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view,
                (ViewGroup) rvOrder.getParent(), false);

        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        userId = UserHelpUtils.getInstance().getUserId();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Lets load-more fire even when the first page does not fill the screen, so a short page
        // is followed at once by a request for the next page.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so petList sees current > 1 and
                // appends instead of replacing.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the "no more data" flag that petList sets after an empty page, so
                // load-more works again once the list is refreshed.
                MyPetReleaseFragment.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });

        myReleasePetAdapter = new MyReleasePetAdapter(new ArrayList<>());

        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(myReleasePetAdapter);

        myReleasePetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MyReleasePetEntity item = myReleasePetAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), PetDetailActivity.class);
                intent.putExtra("petId", item.getId());
                startActivity(intent);
            }
        });
        myReleasePetAdapter.setOnButtonOnClickListener(new MyReleasePetAdapter.OnButtonOnClickListener() {
            @Override
            public void setOnTuiGuangButtonClick(int position, MyReleasePetEntity item) {
                Intent intent = new Intent(getActivity(), PaidExtensionActivity.class);
                intent.putExtra("petItem", item);
                intent.putExtra("relateType", "1");
                startActivity(intent);
            }

            @Override
            public void setOnEditButtonClick(int position, MyReleasePetEntity item) {
                Intent intent = new Intent(getActivity(), UpdatePetActivity.class);
                intent.putExtra("petId", item.getId());
                // Request code 100 is matched in onActivityResult, which reloads page 1 after a
                // successful edit.
                startActivityForResult(intent, 100);
            }

            @Override
            public void setOnShangXiaButtonClick(int position, MyReleasePetEntity item) {
                // Stored before the popup opens because the presenter's answer (modifyState) only
                // knows the current index, not the item.
                mPosition = position;
                // Only types "1" and "2" show a status popup; for any other type the tap does
                // nothing except update mPosition.
                switch (type) {
                    case "1":
                        PopSoldOut popSoldOut = new PopSoldOut(getActivity());
                        popSoldOut.showPopupWindow();
                        popSoldOut.setOnClickListener(new PopSoldOut.OnClickListener() {
                            @Override
                            public void onClicked() {
                                myNewReleasePresenter.outPetData(getActivity(), item.getId(), 3, userId);
                            }
                        });
                        break;
                    case "2":
                        PopUpdateRelease popUpdateOnRelease = new PopUpdateRelease(getActivity(), "上架");
                        popUpdateOnRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                            @Override
                            public void onClicked() {
                                myNewReleasePresenter.outPetData(getActivity(), item.getId(), 1, userId);
                            }
                        });
                        popUpdateOnRelease.showPopupWindow();
                        break;
                }
            }

            @Override
            public void setOnDelButtonClick(int position, MyReleasePetEntity item) {
                mPosition = position;
                PopUpdateRelease popUpdateOnRelease = new PopUpdateRelease(getActivity(), "删除");
                popUpdateOnRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        myNewReleasePresenter.delPetData(getActivity(), item.getId(), userId);
                    }
                });
                popUpdateOnRelease.showPopupWindow();

            }
        });

    }

    private void getData() {
        // The TreeMap keeps the parameters in key order; each request asks for 30 rows of the
        // given page and type.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 30);
        map.put("type", type);
        // Adds the search term from the last MyReleaseEvent only when MyUtil.checkIsNotNull
        // accepts it, so an unset search leaves the parameter out.
        if (MyUtil.checkIsNotNull(searchName)) {
            map.put("searchName", searchName);
        }
        myNewReleasePresenter.petListData(getActivity(), map);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            isShowExtension = getArguments().getBoolean("isShowExtension");
        }
        // Relies on initView having already created the adapter.
        myReleasePetAdapter.setmType(type);
        myReleasePetAdapter.setShowExtension(isShowExtension);

        myNewReleasePresenter = new MyNewReleasePresenter(this, this);

        // Loads at once only when the host's selected tab matches this fragment's type: tab 0
        // loads type "3", tab 1 loads "4", tab 2 loads "1" and tab 3 loads "2". Other fragments
        // wait for setUserVisibleHint. The host must be a MyReleaseActivity and the "type"
        // argument must be set.
        int position = ((MyReleaseActivity) getActivity()).getCurrentItem();
        switch (position) {
            case 0:
                if (type.equals("3")) {
                    getData();
                }
                break;
            case 1:
                if (type.equals("4")) {
                    getData();
                }
                break;
            case 2:
                if (type.equals("1")) {
                    getData();
                }
                break;
            case 3:
                if (type.equals("2")) {
                    getData();
                }
                break;
        }
    }

    @Override
    public void productList(List<MyReleaseProductEntity> myReleaseProductEntities) {

    }

    @Override
    public void serviceList(List<MyReleaseServiceEntity> list) {

    }

    @Override
    public void petList(List<MyReleasePetEntity> list) {
        // Stops both refresh and load-more indicators first, whichever one started this request.
        if (refreshLayout != null) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
        // Example: on page 1 an empty result clears the rows and shows emptyView; on page 3 a list
        // of 30 is appended, and a null list adds nothing.
        if (current == 1) {
            myReleasePetAdapter.getData().clear();
            if (list == null || list.size() <= 0) {
                myReleasePetAdapter.setEmptyView(emptyView);
                myReleasePetAdapter.notifyDataSetChanged();
            } else {
                myReleasePetAdapter.setNewData(list);
            }
        } else if (list != null) {
            myReleasePetAdapter.addData(list);
        }

        // An empty or null page on any page number turns load-more off until a refresh, search
        // event or tab switch clears the flag.
        if (list == null || list.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void modifyState() {
        // Removes the row recorded in mPosition by the status button; the empty view is attached
        // once the list is empty.
        myReleasePetAdapter.getData().remove(mPosition);
        if (myReleasePetAdapter.getData() == null || myReleasePetAdapter.getData().size() == 0) {
            myReleasePetAdapter.setEmptyView(emptyView);
        }
        myReleasePetAdapter.notifyDataSetChanged();
    }

    @Override
    public void delete() {
        // Same removal as modifyState, with mPosition recorded by the delete button.
        myReleasePetAdapter.getData().remove(mPosition);
        if (myReleasePetAdapter.getData() == null || myReleasePetAdapter.getData().size() == 0) {
            myReleasePetAdapter.setEmptyView(emptyView);
        }
        myReleasePetAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Also ends any running refresh or load-more animation, so the indicators stop together
        // with the dialog.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the tab becomes visible, but only after the base class has
        // created mView; the first call can come before the views exist.
        if (isVisibleToUser && mView != null) {
            refreshLayout.setLoadmoreFinished(false);
            current = 1;
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK && requestCode == 100) {
            current = 1;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myReleaseEvent(MyReleaseEvent myReleaseEvent) {
        // A new search term resets to page 1 and turns load-more back on; the term stays in use
        // for all later requests until another event replaces it.
        searchName = myReleaseEvent.getMsg();
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }
}
