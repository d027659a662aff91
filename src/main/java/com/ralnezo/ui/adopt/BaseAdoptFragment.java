/*
 * Shows a paged, pull-to-refresh list of pets up for adoption and reloads it when filters change.
 * Load-more, refresh, the AdoptPetEvent subscriber and initData all call getData. getData builds
 * the request from the shared page counter, the city code, the fragment's type argument, a saved
 * location and the host activity's filter getters, then asks AdoptPresenter for the list. The
 * presenter answers through showAdoptList, which replaces the rows for page 1 and appends them for
 * later pages. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.ralnezo.ui.adopt;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.PetAdoptAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.AdoptPetEvent;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;
import com.ralnezo.mvp.iface.IAdoptView;
import com.ralnezo.mvp.presenter.AdoptPresenter;
import com.ralnezo.utils.JsonUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseAdoptFragment extends LazyBaseFragment implements IAdoptView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_pet_adopt)
    RecyclerView rvPetAdopt;
    private PetAdoptAdapter petAdoptAdapter;
    private RLoadingDialog rLoadingDialog;
    /**
     * 1-based page index. Load-more increments it before fetching, and refresh or a filter event
     * resets it to 1. showAdoptList reads it to choose between replacing and appending.
     */
    private int current = 1;
    private AdoptPresenter adoptPresenter;
    /**
     * This field is static, so it holds the count from the most recent response of any instance.
     */
    public static String adoptCount;
    /**
     * City filter sent as cityCode; any AdoptPetEvent message other than "1" replaces it.
     */
    private String cityCode = "00000";
    private View emptyView;
    private String type;

    public BaseAdoptFragment() {

    }

    /**
     * initView reads the "type" key from the attached bundle; without it, requests send a null
     * type.
     */
    public static BaseAdoptFragment getInstance(Bundle bundle) {
        BaseAdoptFragment baseAdoptFragment = new BaseAdoptFragment();
        baseAdoptFragment.setArguments(bundle);
        return baseAdoptFragment;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_base_pet_adopt, null);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // The guard is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated against the RecyclerView's parent for layout params but not attached;
        // showAdoptList installs it as the empty view when page 1 comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvPetAdopt.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        petAdoptAdapter = new PetAdoptAdapter(new ArrayList<AdoptListEntity>());
        rvPetAdopt.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPetAdopt.setAdapter(petAdoptAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may trigger even when the first page does not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag set after an empty page, so load-more works again
                // once refreshed.
                BaseAdoptFragment.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                getData();
            }
        });
        petAdoptAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data so the position matches the rows on
                // screen; the detail screen receives the entity id under "id".
                AdoptListEntity entity = petAdoptAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AdoptPetDetailActivity.class);
                intent.putExtra("id", entity.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created here, not in initView, and getData sends nothing while it is
        // null.
        adoptPresenter = new AdoptPresenter(this, this);
        getData();
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void showAdoptList(List<AdoptListEntity> adoptList, String adoptCount) {
        // The second argument is a JSON string, and only its adoptCount member is kept.
        this.adoptCount = JsonUtil.getJsonValuesString(adoptCount, "adoptCount");
        // Ends whichever spinner started the request; the null checks cover a response arriving
        // after the views were unbound.
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Example: a refresh sets current to 1, so ten new items replace the old rows; on page 3,
        // ten items are appended after the existing twenty.
        if (current == 1) {
            petAdoptAdapter.getData().clear();
            if (adoptList != null && adoptList.size() > 0) {
                petAdoptAdapter.setNewData(adoptList);
            } else {
                petAdoptAdapter.setEmptyView(emptyView);
                petAdoptAdapter.notifyDataSetChanged();
            }
        } else if (adoptList != null) {
            petAdoptAdapter.addData(adoptList);
        }
        // A null or empty page stops load-more. If page 4 returns nothing, current stays 4 until a
        // refresh or filter event resets it and clears the flag.
        if (adoptList == null || adoptList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> adoptReleaseList) {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity adoptDetailEntity) {

    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> adoptList) {

    }

    @Override
    public void applyAdopt() {

    }

    @Override
    public void delAdopt() {

    }

    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> adoptTypeList) {

    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> merchantAdoptApplyList) {

    }

    @Override
    public void confirmAdopt() {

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
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so a destroyed fragment gets no more events.
        EventBus.getDefault().unregister(BaseAdoptFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adoptPetEvent(AdoptPetEvent adoptPetEvent) {
        // A message of "1" reloads with the current city, and any other message becomes the new
        // cityCode; getMsg must not return null.
        if (!adoptPetEvent.getMsg().equals("1")) {
            cityCode = adoptPetEvent.getMsg();
        }
        // Resets paging the way a pull-to-refresh does, but without the refresh animation.
        refreshLayout.setLoadmoreFinished(false);
        current = 1;
        getData();
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Requests ten items per page for the page held in current.
     */
    public void getData() {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("current", current);
        params.put("limit", 10);
        params.put("title", "");
        params.put("cityCode", cityCode);
        params.put("type", type);
        // Location comes from Hawk storage, and either coordinate falls back to "0.00" when none
        // was saved.
        params.put("longitude", Hawk.get("longitude", "0.00"));
        params.put("latitude", Hawk.get("latitude", "0.00"));
        // The host must be a PetAdoptListActivity, or the cast throws; its getters supply the sex,
        // vaccine, killWorm and birth filters.
        PetAdoptListActivity adoptListActivity = (PetAdoptListActivity) getActivity();
        params.put("sex", adoptListActivity.getSex());
        params.put("vaccine",adoptListActivity.getVaccine());
        params.put("killWorm",adoptListActivity.getKillWorm());
        params.put("birth",adoptListActivity.getBirth());
        // Null until initData has run, so an earlier event builds the parameters but sends
        // nothing.
        if (adoptPresenter != null) {
            adoptPresenter.adoptList(getActivity(), params);
        }
    }

}
