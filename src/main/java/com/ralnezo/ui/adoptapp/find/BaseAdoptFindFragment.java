/*
 * Shows a horizontal strip of pet entries and, below it, a paged list of records for the selected
 * pet, with an add button that opens AdoptFindReleaseActivity. Loading runs in two stages:
 * refresh() asks AdoptRecordPresenter for the pet list, then adoptRecordPetList picks the selected
 * pet's id and calls getData(), and adoptRecordFindList fills or extends the lower list. The
 * fields current, adoptId and selectIndex are shared across these callbacks, so every full reload
 * sets current to 1 before calling refresh(). The presenter exists only after initData passes the
 * login check, and both refresh listeners stop at once while it is null.
 */
package com.ralnezo.ui.adoptapp.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.AdoptFindAdapter;
import com.ralnezo.adapter.AdoptRecordPetAdapter2;
import com.ralnezo.base.LazyBaseFragment;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptRecordFindEntity;
import com.ralnezo.entity.AdoptRecordPetEntity;
import com.ralnezo.mvp.iface.AdoptRecordsView;
import com.ralnezo.mvp.presenter.AdoptRecordPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BaseAdoptFindFragment extends LazyBaseFragment implements AdoptRecordsView {

    @BindView(R.id.rv_select)
    RecyclerView rvSelect;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.rv_pet_adopt)
    RecyclerView rvPetAdopt;
    private AdoptRecordPetAdapter2 adoptRecordPetAdapter2;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    /**
     * Page number sent as current; when it is 1 the next record result replaces the list, and
     * higher values append to it.
     */
    private int current = 1;
    /**
     * Id of the selected pet, sent as adoptId; it stays null until a pet is tapped or restored
     * from selectIndex.
     */
    private String adoptId;
    /**
     * Record kind read from the arguments; 0 and 1 choose the add icon and the release type, and
     * any other value sets neither.
     */
    private int type;
    private AdoptRecordPresenter adoptRecordPresenter;
    private RLoadingDialog rLoadingDialog;
    /**
     * Position last tapped in the pet strip, or -1 for none; it survives reloads so the same pet
     * stays selected.
     */
    private int selectIndex = -1;
    private AdoptFindAdapter adoptFindAdapter;
    private View emptyView;


    /**
     * Puts type into the arguments bundle, where initView reads it back, because Fragment
     * arguments survive recreation of the fragment.
     */
    public static final BaseAdoptFindFragment newInstance(int type) {
        BaseAdoptFindFragment fragment = new BaseAdoptFindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_base_pet_adopt_find, null);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            switch (type) {
                case 0:
                    //动态
                    imgAdd.setImageResource(R.mipmap.adopt_dongtai_add);
                    break;
                case 1:
                    //日志
                    imgAdd.setImageResource(R.mipmap.adopt_health_add);
                    break;
            }

        }
        // Inflated against the list's parent with attachToRoot false, so it gets layout params but
        // is attached only when an adapter uses it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_adopt_view, (ViewGroup) rvPetAdopt.getParent(), false);
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        adoptRecordPetAdapter2 = new AdoptRecordPetAdapter2(new ArrayList<AdoptRecordPetEntity>());
        rvSelect.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvSelect.setAdapter(adoptRecordPetAdapter2);
        adoptRecordPetAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap stores the position and id, highlights the pet and restarts at page 1;
                // refresh() reloads the pet list first, and its callback then fetches records for
                // adoptId.
                selectIndex = position;
                AdoptRecordPetEntity adoptRecordPetEntity = adoptRecordPetAdapter2.getData().get(position);
                adoptId = adoptRecordPetEntity.getId();
                adoptRecordPetAdapter2.setIndexSelect(position);
                adoptRecordPetAdapter2.notifyDataSetChanged();
                current = 1;
                refresh();
            }
        });

        adoptFindAdapter = new AdoptFindAdapter(new ArrayList<AdoptRecordFindEntity>());
        rvPetAdopt.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPetAdopt.setAdapter(adoptFindAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                // Without a presenter the login check in initData failed, so the spinner is
                // stopped here rather than left running.
                if (adoptRecordPresenter == null) {
                    layout.finishLoadmore();
                    return;
                }
                // Advances the page before the request, so adoptRecordFindList appends because
                // current is no longer 1.
                current++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                if (adoptRecordPresenter == null) {
                    layout.finishRefresh();
                    return;
                }
                // Re-enables load-more, which adoptRecordFindList turns off after an empty page.
                refreshLayout.setLoadmoreFinished(false);
                current = 1;
                refresh();
            }
        });
    }


    @Override
    protected void initData() {
        // The presenter is created only for a logged-in user; otherwise no request is sent and
        // both lists stay empty.
        if (UserHelpUtils.checkLogin2(getActivity())) {
            adoptRecordPresenter = new AdoptRecordPresenter(this, this);
            refresh();
        }
    }

    private void refresh() {
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        // The pet-list request carries only this fixed type value; paging and the record type are
        // sent by getData().
        map.put("type", "-1");
        adoptRecordPresenter.getAdoptRecordPetList(getActivity(), map);
    }

    private void getData() {
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        // limit is fixed at 10 rows per page, and type here is the fragment's int type, not the
        // string sent in refresh().
        map.put("current", current);
        map.put("limit", "10");
        map.put("adoptId", adoptId);
        map.put("type", type);
        adoptRecordPresenter.getAdoptRecordFindList(getActivity(), map);

    }

    @Override
    public void adoptRecordPetList(List<AdoptRecordPetEntity> list) {
        // A non-empty pet list replaces the strip. For example, with selectIndex 4 and 3 pets
        // returned, selectIndex becomes 2, so list.get stays in range and adoptId follows the last
        // pet.
        if (list != null && list.size() > 0) {
            adoptRecordPetAdapter2.setNewData(list);
            if (selectIndex >= list.size()) {
                selectIndex = list.size() - 1;
            }
            if (selectIndex != -1) {
                adoptRecordPetAdapter2.setIndexSelect(selectIndex);
                adoptRecordPetAdapter2.notifyItemChanged(selectIndex);
                adoptId = list.get(selectIndex).getId();
            }
            // The add button and the record request follow only when at least one pet exists; with
            // no pets the record list shows the empty view and the add button is hidden.
            imgAdd.setVisibility(View.VISIBLE);
            getData();
        } else {
            adoptFindAdapter.setEmptyView(emptyView);
            adoptFindAdapter.notifyDataSetChanged();
            imgAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void adoptRecordFindList(List<AdoptRecordFindEntity> list) {
        // Page 1 clears the old rows first and then shows either the new rows or the empty view;
        // later pages append.
        if (current == 1) {
            adoptFindAdapter.getData().clear();
            if (list != null && list.size() > 0) {
                adoptFindAdapter.setNewData(list);
            } else {
                adoptFindAdapter.setEmptyView(emptyView);
                adoptFindAdapter.notifyDataSetChanged();
            }
        } else {
            adoptFindAdapter.addData(list);
        }
        // An empty or null page stops further load-more until the next pull-to-refresh turns it
        // back on.
        if (list == null || list.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }

    }

    @Override
    public void adoptRecordAdd() {

    }

    @Override
    public void showLoading() {
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        // Shared end point of both request paths: besides hiding the dialog it stops whichever
        // refresh or load-more animation is running, and the null checks cover calls made after
        // unbind has cleared the views.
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

    @OnClick(R.id.img_add)
    public void onClick() {
        // Opens the release screen with the type passed as the string "0" or "1"; any other type
        // does nothing.
        switch (type) {
            case 0:
                //动态
                Intent intent = new Intent(getActivity(), AdoptFindReleaseActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case 1:
                //日志
                Intent intent2 = new Intent(getActivity(), AdoptFindReleaseActivity.class);
                intent2.putExtra("type", "1");
                startActivity(intent2);
                break;
        }
    }
}
