/*
 * Runs the pet-buying tab: a fixed row of five pet types, a server-filled recommended row and a
 * paged two-column list of nearby pets inside a pull-to-refresh layout. initView reads the city
 * from Hawk, sets up the refresh behaviour and creates the three adapters. initData creates the
 * presenter and fires the first refresh. The presenter answers through the IBeautifulPetView
 * callbacks, and the shared field current decides whether a nearby page replaces or extends the
 * list. Pull refresh reloads both server lists, while load-more advances only the nearby one.
 */
package com.ralnezo.ui.bottom;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.PetRecommendAdapter;
import com.ralnezo.adapter.PetRecommendMoreAdapter2;
import com.ralnezo.adapter.PetSortAdapter;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BeautifulPetEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.RecommendMerchantEntity;
import com.ralnezo.entity.ShopManagerEntity;
import com.ralnezo.mvp.iface.IBeautifulPetView;
import com.ralnezo.mvp.presenter.BeautifulPetPresenter;
import com.ralnezo.ui.pet.NearPetActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.pet.PetTypeActivity;
import com.ralnezo.ui.pet.RecommendPetPageActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Description:买宠首页（MainActivity 第二个标签）。分类入口打开宠物分类，精品优选和附近宠物各有“更多”，
 * 下方是附近宠物的分页列表，点开进入宠物详情。
 */
public class PetFragment extends LazyBaseFragment implements IBeautifulPetView {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rv_pet)
    RecyclerView rvPet;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    RelativeLayout relEmpty;

    private PetSortAdapter petSortAdapter;
    private PetRecommendAdapter petRecommendAdapter;
    private PetRecommendMoreAdapter2 petAdapter;
    /**
     * Created in initData. getNearPetList skips its request while this is null, but
     * getRecommendPetList calls it directly.
     */
    private BeautifulPetPresenter beautifulPetPresenter;
    /**
     * Built in initView. The presenter's loading callbacks show and hide it, and showToast also
     * dismisses it so an error message does not leave it on screen.
     */
    private RLoadingDialog rLoadingDialog;
    /**
     * Fallback city code when Hawk holds none, the same value ServiceFragment sends.
     */
    private String cityCode = "00000";
    /**
     * Page of the nearby list, sent as "current". 1 makes showPetNearList replace the list.
     */
    private int current = 1;

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_pet, null);
    }

    @Override
    protected void initView() {
        // An empty stored code keeps the fallback. A non-empty one is used for the recommended
        // request and is passed to the recommended "more" screen.
        String code = Hawk.get("cityCode", "");
        if (MyUtil.checkIsNotNull(code)) {
            cityCode = code;
        }
        String city = Hawk.get("city", "");
        // With no stored city the label shows 全国.
        tvCity.setText(MyUtil.checkIsNotNull(city) ? city : "全国");
        rLoadingDialog = new RLoadingDialog(getActivity(), true);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more may fire even when the grid does not fill the screen, and auto load-more
        // triggers it on reaching the bottom. A zero finish duration hides the footer as soon as a
        // page arrives.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only the nearby list pages; the sort row and the recommended row stay.
                current++;
                // current is already the next page, for example 2 after the first scroll, so the
                // request asks for the page after the last one shown.
                getNearPetList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the finished flag that an empty page sets, so paging works again after
                // the refresh. Resetting current to 1 makes the next result replace the grid.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                refresh();
            }
        });

        // The three adapters are created here and are used without null checks by the click
        // handlers and the result callbacks.
        initSort();
        initRecommend();
        initPetList();
    }

    @Override
    protected boolean isLazyLoad() {
        // Returns true to the base class's lazy-load switch.
        return true;
    }

    @Override
    protected void initData() {
        // Must exist before refresh runs, because getRecommendPetList uses it without a check.
        beautifulPetPresenter = new BeautifulPetPresenter(this, this);
        refresh();
    }

    /**
     * The five top-level pet types, in the order of the type tree that PetTypeActivity shows; the
     * id is that tree's index and goes to PetTypeActivity as "type".
     */
    private void initSort() {
        List<ShopManagerEntity> sorts = new ArrayList<>();
        sorts.add(new ShopManagerEntity(0, "", R.mipmap.icon_sort_dog, "汪汪"));
        sorts.add(new ShopManagerEntity(1, "", R.mipmap.icon_sort_cat, "喵喵"));
        sorts.add(new ShopManagerEntity(2, "", R.mipmap.icon_sort_bird, "鸟儿"));
        sorts.add(new ShopManagerEntity(3, "", R.mipmap.icon_sort_fish, "鱼儿"));
        sorts.add(new ShopManagerEntity(4, "", R.mipmap.icon_sort_small, "小宠"));
        petSortAdapter = new PetSortAdapter(sorts, getActivity());
        rvSort.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSort.setAdapter(petSortAdapter);
        petSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PetTypeActivity.class);
                // Sends the fixed id of the tapped entry, 0 to 4 from the list above, as the int
                // extra "type".
                intent.putExtra("type", petSortAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initRecommend() {
        // Starts empty; showBeautifulPetList fills it.
        petRecommendAdapter = new PetRecommendAdapter(new ArrayList<>());
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvRecommend.setAdapter(petRecommendAdapter);
        petRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PetDetailActivity.class);
                // position indexes the adapter's current data, so the id comes from the latest
                // list that setNewData received.
                intent.putExtra("petId", petRecommendAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Two-column cards; each card opens the pet's detail by itself.
     */
    private void initPetList() {
        petAdapter = new PetRecommendMoreAdapter2(new ArrayList<>());
        rvPet.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Nested scrolling is off so the grid does not scroll on its own inside the refresh
        // layout.
        rvPet.setNestedScrollingEnabled(false);
        rvPet.setAdapter(petAdapter);
    }

    private void refresh() {
        // Both requests go out together, and each answer comes back through its own callback, in
        // whatever order the presenter delivers them.
        getRecommendPetList();
        getNearPetList();
    }

    private void getRecommendPetList() {
        // TreeMap keeps the request parameters ordered by key.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cityCode", cityCode);
        beautifulPetPresenter.getBeautifulPetList(getActivity(), map);
    }

    private void getNearPetList() {
        TreeMap<String, Object> map = new TreeMap<>();
        // The location is read from Hawk for every request and falls back to the strings "0.00"
        // when nothing is stored.
        map.put("longitude", Hawk.get("longitude", "0.00"));
        map.put("latitude", Hawk.get("latitude", "0.00"));
        map.put("current", current);
        // 10 is the page size. petType and sort are the same on every request from this tab.
        map.put("limit", 10);
        map.put("petType", "1");
        map.put("sort", "");
        if (beautifulPetPresenter != null) {
            beautifulPetPresenter.getPetNearList(getActivity(), map);
        }
    }

    @Override
    public void showBeautifulPetList(List<BeautifulPetEntity> list) {
        // An empty result hides the whole recommended section, header included.
        if (list == null || list.size() == 0) {
            llRecommend.setVisibility(View.GONE);
        } else {
            llRecommend.setVisibility(View.VISIBLE);
            petRecommendAdapter.setNewData(list);
        }
    }

    @Override
    public void showPetNearList(List<Pet> pets) {
        // Both states are finished here, so the same callback can answer either a pull refresh or
        // a load-more.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // Page 1 replaces the grid and later pages append to it. For example, a first page of 10
        // and a second of 4 show 14 cards, and an empty third page then stops load-more.
        if (current == 1) {
            // Clearing first matters in the empty branch: the old cards go, notifyDataSetChanged
            // redraws an empty grid and the empty view is shown.
            petAdapter.getData().clear();
            if (pets != null && pets.size() > 0) {
                petAdapter.setNewData(pets);
                relEmpty.setVisibility(View.GONE);
            } else {
                petAdapter.notifyDataSetChanged();
                relEmpty.setVisibility(View.VISIBLE);
            }
        } else if (pets != null) {
            petAdapter.addData(pets);
        }
        // An empty page ends load-more until the next pull refresh.
        if (pets == null || pets.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    /**
     * Intentionally empty: this tab shows no merchant list.
     */
    @Override
    public void showRecommendMerchantList(List<RecommendMerchantEntity> list) {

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
        // The dialog is dismissed before the message so a failed request does not leave it
        // spinning.
        rLoadingDialog.dismiss();
        ToastUtils.showToast(getActivity(), msg);
    }

    @OnClick({R.id.ll_more_recommend, R.id.ll_more_near})
    public void onViewClicked(View view) {
        Intent intent;
        // Only the two "more" links are bound to this method, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.ll_more_recommend:
                intent = new Intent(getActivity(), RecommendPetPageActivity.class);
                // Passes the same city code the recommended row was loaded with.
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
                break;
            case R.id.ll_more_near:
                intent = new Intent(getActivity(), NearPetActivity.class);
                startActivity(intent);
                break;
        }
    }
}
