/*
 * Lets the user pick one coupon for an order and hands the choice back to the calling screen.
 * initBundleData reads the previous choice, the ids, the order price and the order type from the
 * intent. initData sends them to CouponsPresenter. showCouponsListResult then sorts the returned
 * coupons into a selectable list and a second list, and restores the earlier choice if it is still
 * there. The confirm button returns the chosen coupon as an activity result.
 */
package com.ralnezo.ui.coupons;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.CouponsSelectAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CouponsCountEntity;
import com.ralnezo.entity.CouponsEntity;
import com.ralnezo.entity.PopCouponsEntity;
import com.ralnezo.mvp.iface.ICouponsView;
import com.ralnezo.mvp.presenter.CouponsPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 优惠券选择界面
 */
public class CouponSelectActivity extends BaseActivity implements ICouponsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.tv_unuser_number)
    TextView tvUnuserNumber;
    @BindView(R.id.rv_unuser)
    RecyclerView rvUnuser;
    @BindView(R.id.tv_sure)
    SuperTextView tvSure;
    @BindView(R.id.ll_show_data)
    LinearLayout llShowData;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private CouponsSelectAdapter couponsSelectAdapter;
    private RLoadingDialog rLoadingDialog;
    private CouponsPresenter couponsPresenter;
    private CouponsSelectAdapter couponsSelectAdapter2;
    /**
     * Replaced in initBundleData by the "ids" extra. initData calls size() on it, so the caller
     * needs to pass that extra.
     */
    private List<String> ids = new ArrayList<>();
    private String orderPrice;
    private String orderType;
    /**
     * The coupon chosen on an earlier visit. showCouponsListResult matches it by id to preselect a
     * row.
     */
    private CouponsEntity couponsEntity = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupon_select_activity;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initBundleData() {
        // The "couponsEntity" extra is cast straight to CouponsEntity, so it has to be
        // Serializable.
        couponsEntity = (CouponsEntity) getIntent().getSerializableExtra("couponsEntity");
        ids = getIntent().getStringArrayListExtra("ids");
        orderPrice = getIntent().getStringExtra("orderPrice");
        orderType = getIntent().getStringExtra("orderType");
    }

    @Override
    protected void initView() {
        tvTitle.setText("优惠券");
        rLoadingDialog = new RLoadingDialog(this, false);
        // Only the rvUser list gets a click listener; the second list, built at the end of
        // initView, only displays its coupons.
        couponsSelectAdapter = new CouponsSelectAdapter(new ArrayList<>(), 1);
        rvUser.setLayoutManager(new LinearLayoutManager(this));
        rvUser.setAdapter(couponsSelectAdapter);
        // A tap on an unselected row selects it, and a tap on the selected row clears the choice
        // to -1. For example, with row 2 selected, tapping 2 gives -1 and tapping 4 gives 4. The
        // full notify redraws both the old and the new row.
        couponsSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (couponsSelectAdapter.getSelectPosition() != position) {
                    couponsSelectAdapter.setSelectPosition(position);
                } else {
                    couponsSelectAdapter.setSelectPosition(-1);
                }
                couponsSelectAdapter.notifyDataSetChanged();
            }
        });

        couponsSelectAdapter2 = new CouponsSelectAdapter(new ArrayList<>(), 0);
        rvUnuser.setLayoutManager(new LinearLayoutManager(this));
        rvUnuser.setAdapter(couponsSelectAdapter2);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initData() {
        couponsPresenter = new CouponsPresenter(this, this);
        // One request for page 1 with a limit of 50 and couponType "0". All values are strings,
        // unlike in the fragment's getData.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("couponType", "0");
        map.put("current", "1");
        map.put("limit", "50");
        // The ids list is copied into a String[] so that the map carries an array, not a list.
        String[] myArray = new String[ids.size()];
        ids.toArray(myArray);
        map.put("ids", myArray);
        map.put("orderPrice", orderPrice);
        map.put("orderType", orderType);
        couponsPresenter.getCouponsList(this, map, 0);
    }

    @Override
    public void showCouponsListResult(List<CouponsEntity> couponsEntities, String extra) {
        List<CouponsEntity> couponsEntitiesUser = new ArrayList<>();
        List<CouponsEntity> couponsEntitiesUser2 = new ArrayList<>();
        if (couponsEntities != null && couponsEntities.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            llShowData.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.VISIBLE);
            for (int i = 0; i < couponsEntities.size(); i++) {
                if (couponsEntities.get(i).getCouponUseState().equals("0")) {
                    couponsEntitiesUser.add(couponsEntities.get(i));
                } else {
                    couponsEntitiesUser2.add(couponsEntities.get(i));
                }
            }
            couponsSelectAdapter.setNewData(couponsEntitiesUser);
            couponsSelectAdapter2.setNewData(couponsEntitiesUser2);
            tvUserNumber.setText(couponsEntitiesUser.size() + "张");
            tvUnuserNumber.setText(couponsEntitiesUser2.size() + "张");
            // Looks for the previously chosen coupon by id among the selectable coupons only. The
            // first match becomes the selection and the method returns. If nothing matches, no row
            // is selected.
            if (couponsEntity != null && couponsSelectAdapter.getData() != null && couponsSelectAdapter.getData().size() != 0) {
                for (int i = 0; i < couponsSelectAdapter.getData().size(); i++) {
                    if (couponsEntity.getId().equals(couponsSelectAdapter.getData().get(i).getId())) {
                        couponsSelectAdapter.setSelectPosition(i);
                        couponsSelectAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        } else {
            // When no coupons come back, the lists and the confirm button are hidden in favour of
            // the empty layout.
            llEmpty.setVisibility(View.VISIBLE);
            llShowData.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNewCouponsListResult(List<PopCouponsEntity> couponsEntity) {

    }

    @Override
    public void showUserCouponsCountResult(CouponsCountEntity couponsCountEntity) {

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
        ToastUtils.showToast(mContext, msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                if (couponsSelectAdapter.getSelectPosition() != -1 && couponsSelectAdapter.getData() != null && couponsSelectAdapter.getData().size() != 0) {
                    intent.putExtra("couponsEntity", (Serializable) couponsSelectAdapter.getData().get(couponsSelectAdapter.getSelectPosition()));
                } else {
                    intent.putExtra("couponsEntity", new CouponsEntity());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

}
