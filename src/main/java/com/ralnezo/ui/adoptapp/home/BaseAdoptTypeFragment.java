/*
 * Shows one category of adoptable pets as a two-column grid with pull-to-refresh and paging, and
 * opens AdoptPetDetailActivity2 for a tapped item. getData() builds the query from the page
 * number, the type from the arguments, filters held in static fields of AdoptHomeFragment and
 * coordinates stored with Hawk, and AdoptPresenter returns the rows through showAdoptList. Posting
 * an AdoptAppPetEvent on the EventBus reloads page 1 with the current shared filters. The EventBus
 * registration made in initView is released in onDestroy.
 */
package com.ralnezo.ui.adoptapp.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.PetAdoptAdapter2;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptAppPetEvent;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;
import com.ralnezo.mvp.iface.IAdoptView;
import com.ralnezo.mvp.presenter.AdoptPresenter;
import com.ralnezo.ui.adoptapp.bottom.AdoptHomeFragment;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseAdoptTypeFragment extends LazyBaseFragment implements IAdoptView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_pet_adopt)
    RecyclerView rvPetAdopt;
    private int current = 1;
    /**
     * Category key read from the arguments under "type"; newInstance sets the caller's bundle as
     * the arguments.
     */
    private String type;
    private AdoptPresenter adoptPresenter;
    private RLoadingDialog rLoadingDialog;
    private PetAdoptAdapter2 petAdoptAdapter2;
    private View emptyView;


    public static final BaseAdoptTypeFragment newInstance(Bundle bundle) {
        BaseAdoptTypeFragment fragment = new BaseAdoptTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_base_pet_adopt2, null);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // The registration is guarded because EventBus throws when the same subscriber registers
        // twice, as would happen if initView ran again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvPetAdopt.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        petAdoptAdapter2 = new PetAdoptAdapter2(new ArrayList<AdoptListEntity>());
        rvPetAdopt.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvPetAdopt.setAdapter(petAdoptAdapter2);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Advances the page, so showAdoptList appends because current is no longer 1.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Re-enables load-more that an empty page turned off, then reloads from page 1.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        petAdoptAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdoptListEntity adoptListEntity = petAdoptAdapter2.getData().get(position);
                Intent intent = new Intent(getActivity(), AdoptPetDetailActivity2.class);
                intent.putExtra("id", adoptListEntity.getId());
                startActivity(intent);
            }
        });
    }


    public void getData() {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("current", current);
        params.put("limit", 10);
        // Filter values are read from AdoptHomeFragment's static fields at request time, so each
        // request uses the latest shared values.
        params.put("cityCode", AdoptHomeFragment.cityCode);
        params.put("type", type);
        // Coordinates fall back to "0.00" when none are stored in Hawk.
        params.put("longitude", Hawk.get("longitude", "0.00"));
        params.put("latitude", Hawk.get("latitude", "0.00"));
        // Optional filters are added only when MyUtil.checkIsNotNull accepts them, so unset
        // filters are left out of the query.
        if (MyUtil.checkIsNotNull(AdoptHomeFragment.sex)) {
            params.put("sex", AdoptHomeFragment.sex);
        }
        if (MyUtil.checkIsNotNull(AdoptHomeFragment.vaccine)) {
            params.put("vaccine", AdoptHomeFragment.vaccine);
        }
        if (MyUtil.checkIsNotNull(AdoptHomeFragment.killWorm)) {
            params.put("killWorm", AdoptHomeFragment.killWorm);
        }
        if (MyUtil.checkIsNotNull(AdoptHomeFragment.birth)) {
            params.put("birth", AdoptHomeFragment.birth);
        }
        if (MyUtil.checkIsNotNull(AdoptHomeFragment.sort)) {
            params.put("sort", AdoptHomeFragment.sort);
        }


        // An event can arrive before initData has created the presenter, and in that case the
        // request is skipped.
        if (adoptPresenter != null) {
            adoptPresenter.adoptList(getActivity(), params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adoptAppPetEvent(AdoptAppPetEvent adoptAppPetEvent) {
        //刷新
        current = 1;
        getData();

    }


    @Override
    protected void initData() {
        adoptPresenter = new AdoptPresenter(this, this);
        getData();
    }

    @Override
    public void applyAdopt() {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void delAdopt() {

    }

    @Override
    public void showAdoptList(List<AdoptListEntity> list, String msg) {
        // Page 1 clears the grid and shows either the new rows or the empty view; later pages
        // append. For example, after pages 1 and 2 return 10 rows each, an empty third page leaves
        // 20 rows and turns off load-more.
        if (current == 1) {
            petAdoptAdapter2.getData().clear();
            if (list != null && list.size() > 0) {
                petAdoptAdapter2.setNewData(list);
            } else {
                petAdoptAdapter2.setEmptyView(emptyView);
                petAdoptAdapter2.notifyDataSetChanged();
            }
        } else {
            petAdoptAdapter2.addData(list);
        }
        if (list == null || list.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptDetailEntity) {

    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> list) {

    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> list) {

    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> list) {

    }

    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> list) {

    }

    @Override
    public void showAddAdoptPet() {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Hides the dialog and stops whichever refresh or load-more animation started the request.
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
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
