/*
 * Builds the adoption home screen. When the presenter returns the pet kinds, showAdoptTypeList
 * makes one BaseAdoptTypeFragment page per kind behind a 全部 page and links the tab strip to the
 * pager in both directions. The sort row and the side filter never fetch lists themselves. They
 * only write the static filter fields, repaint their own labels and post a refresh event, so the
 * pages read the new values on their next request. initView resets those statics because they
 * outlive any one instance of this fragment. The IAdoptView list and action callbacks are left
 * empty here.
 */
package com.ralnezo.ui.adoptapp.bottom;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ralnezo.ui.adoptapp.home.BaseAdoptTypeFragment;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopPetRightFilter3;
import com.ralnezo.widget.RLoadingDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Adoption home: a tab per adoption type ("全部" first) over pages of BaseAdoptTypeFragment grids, a sort row and
 * the side filter (PopPetRightFilter3). The filters are the static fields below, which every grid reads when it
 * asks for a page; a change posts AdoptAppPetEvent so the grids reload from page 1.
 */
public class AdoptHomeFragment extends LazyBaseFragment implements IAdoptView {
    /** "00000" means the whole country. */
    public static String cityCode = "00000";
    /** 1公 0母 -1未知; null sends no sex filter. */
    public static String sex;
    /** 疫苗 1是 0否; null: any. */
    public static String vaccine;
    /** 驱虫 1是 0否; null: any. */
    public static String killWorm;
    /** 绝育 1是 0否; null: any. */
    public static String birth;
    /** null: 综合 (the server's order); SORT_NEAR: nearest first; SORT_NEW: newest first. */
    public static String sort;
    /**
     * Both sort codes are compared with equals in showSort, so only these two strings light a sort
     * tab. Any other non-null value would light none.
     */
    public static final String SORT_NEAR = "0";
    public static final String SORT_NEW = "1";

    @BindView(R.id.indicator_type)
    MagicIndicator indicatorType;
    @BindView(R.id.vp_adopt)
    ViewPager vpAdopt;
    @BindView(R.id.tv_sort_all)
    TextView tvSortAll;
    @BindView(R.id.tv_sort_near)
    TextView tvSortNear;
    @BindView(R.id.tv_sort_new)
    TextView tvSortNew;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    /**
     * Created in initData. The type-list request and its answer in showAdoptTypeList go through
     * it.
     */
    private AdoptPresenter adoptPresenter;
    private RLoadingDialog rLoadingDialog;
    /**
     * Built on the first filter tap and then reused, so its selection listener is set only once.
     */
    private PopPetRightFilter3 popPetRightFilter3;
    /**
     * Tab entries in page order: index 0 is the local 全部 entry with no id, followed by the
     * server's kinds. The navigator adapter reads it by index, so it must stay in step with the
     * pager's fragment list.
     */
    private final List<PetAdoptTJEntity> types = new ArrayList<>();

    @Override
    protected View getContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_adopt_home, null);
    }

    @Override
    protected void initView() {
        // The filters are static: a new home page starts without the last one's choices.
        sex = null;
        vaccine = null;
        killWorm = null;
        birth = null;
        sort = null;
        cityCode = "00000";
        rLoadingDialog = new RLoadingDialog(getActivity(), true);
        // Paints the row and label for the reset state: 综合 lit and the plain 筛选 label.
        showSort();
        showFilter();
    }

    @Override
    protected void initData() {
        // The presenter answers through the IAdoptView callbacks below; the kinds arrive in
        // showAdoptTypeList.
        adoptPresenter = new AdoptPresenter(this, this);
        // kind=1: the pet kinds for the tabs (the same path without it lists the publish form's adoption conditions)
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("kind", "1");
        adoptPresenter.adoptTypeList(getActivity(), params);
    }

    /**
     * Takes the side filter's answer. It sends "-2" for a group left unselected; such a group (or a null) clears
     * that filter so the grids send nothing for it.
     */
    public static void applyFilter(String sexCode, String ymCode, String qcCode, String jyCode) {
        // Example: applyFilter("1", "-2", null, "0") leaves sex "1", vaccine null, killWorm null
        // and birth "0".
        sex = chosen(sexCode);
        vaccine = chosen(ymCode);
        killWorm = chosen(qcCode);
        birth = chosen(jyCode);
    }

    private static String chosen(String code) {
        // Blank or whitespace-only codes also count as unselected. The null test comes first, so
        // trim is never called on null.
        return code == null || "-2".equals(code) || code.trim().isEmpty() ? null : code;
    }

    /** Reloads every grid from page 1 with the current filters. */
    private void reload() {
        // This fragment holds no list itself, so posting the event is the whole reload. Each grid
        // reacts to it on its own.
        EventBus.getDefault().post(new AdoptAppPetEvent("refresh"));
    }

    private void showSort() {
        // Exactly one sort tab is lit: null lights 综合, and SORT_NEAR or SORT_NEW lights its own
        // tab.
        int on = getResources().getColor(R.color.colorAccent);
        int off = Color.parseColor("#666666");
        tvSortAll.setTextColor(sort == null ? on : off);
        tvSortNear.setTextColor(SORT_NEAR.equals(sort) ? on : off);
        tvSortNew.setTextColor(SORT_NEW.equals(sort) ? on : off);
    }

    /** Marks the filter entry while any filter is set. */
    private void showFilter() {
        // Only the four popup filters count here; cityCode and sort never mark the entry.
        boolean any = sex != null || vaccine != null || killWorm != null || birth != null;
        tvFilter.setText(any ? "筛选(已选)" : "筛选");
        tvFilter.setTextColor(any ? getResources().getColor(R.color.colorAccent) : Color.parseColor("#666666"));
    }

    @OnClick({R.id.tv_sort_all, R.id.tv_sort_near, R.id.tv_sort_new, R.id.tv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each sort tap writes sort, repaints the row and reloads, even when the tab is
            // already selected.
            case R.id.tv_sort_all:
                sort = null;
                showSort();
                reload();
                break;
            case R.id.tv_sort_near:
                sort = SORT_NEAR;
                showSort();
                reload();
                break;
            case R.id.tv_sort_new:
                sort = SORT_NEW;
                showSort();
                reload();
                break;
            case R.id.tv_filter:
                // A selection applies the filter before it posts the reload, because the grids
                // read the statics when they request. Reversing that order would load with the old
                // filters.
                if (popPetRightFilter3 == null) {
                    popPetRightFilter3 = new PopPetRightFilter3(getActivity());
                    popPetRightFilter3.setOnItemSelected(new PopPetRightFilter3.OnItemSelected() {
                        @Override
                        public void onItemSelected(String sexCode, String ym, String qc, String jy) {
                            applyFilter(sexCode, ym, qc, jy);
                            showFilter();
                            reload();
                        }
                    });
                }
                popPetRightFilter3.showPopupWindow();
                break;
        }
    }

    /** One page per type, after a "全部" page that sends no type. */
    @Override
    public void showAdoptTypeList(List<PetAdoptTJEntity> list) {
        // Clearing first keeps a repeated reply from stacking a second 全部 entry and duplicate
        // kinds.
        types.clear();
        // The 全部 entry is made locally and never gets an id, so its page is built without a type.
        PetAdoptTJEntity all = new PetAdoptTJEntity();
        all.setName("全部");
        types.add(all);
        types.addAll(list);
        final List<Fragment> fragments = new ArrayList<>();
        for (PetAdoptTJEntity t : types) {
            Bundle bundle = new Bundle();
            // Only a non-null id goes into the bundle. The 全部 page therefore gets an empty bundle,
            // and its grid sends no type.
            if (t.getId() != null) {
                bundle.putString("type", t.getId());
            }
            fragments.add(BaseAdoptTypeFragment.newInstance(bundle));
        }
        // Pages live in the child fragment manager, so their lifetime is tied to this fragment.
        // The adapter hands out the prebuilt fragments by position.
        vpAdopt.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts types, which always has the same size as fragments because both are
                // filled in the same loop.
                return types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(types.get(index).getName());
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                int padding = UIUtil.dip2px(context, 10.0);
                titleView.setPadding(padding, 0, padding, 0);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager, and ViewPagerHelper.bind below carries
                        // pager moves back to the indicator.
                        vpAdopt.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 16dp line under each title instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 16.0));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        indicatorType.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicatorType, vpAdopt);
        // Opens on the 全部 page at index 0.
        vpAdopt.setCurrentItem(0);
    }

    /**
     * This IAdoptView callback and the ones after it are not used here, because the lists load
     * inside the grids.
     */
    @Override
    public void showAdoptList(List<AdoptListEntity> t, String refresh) {

    }

    @Override
    public void showAdoptDetail(AdoptDetailEntity t) {

    }

    @Override
    public void showMyAdoptList(List<MyAdoptListEntity> t) {

    }

    @Override
    public void showMyAdoptReleaseList(List<AdoptListEntity> t) {

    }

    @Override
    public void showMerchantAdoptApplyList(List<AdoptApplyEntity> t) {

    }

    @Override
    public void applyAdopt() {

    }

    @Override
    public void confirmAdopt() {

    }

    @Override
    public void showAddAdoptPet() {

    }

    @Override
    public void delAdopt() {

    }

    @Override
    public void showLoading() {
        // rLoadingDialog is created in initView, so this callback needs initView to have run
        // first.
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
}
