/*
 * Shows a store's name, begin and end times, phone, address and business types, all taken from a
 * StoreDetailEntity passed in the launching Intent. It also handles taps on back, phone, address
 * and ll_zz. initView reads the entity that initBundleData stored, so it depends on initBundleData
 * having run first. A phone tap asks for the call permission before offering a call popup. An
 * address tap opens navigation in the first supported map app found. ll_zz opens
 * StoreAuthInfoActivity with the store id.
 */
package com.ralnezo.ui.store;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.StoreDetailEntity;
import com.ralnezo.utils.MapNaviUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopCall;

import java.util.List;

public class StoreInfoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Set from the Intent extra keyed storeDetailEntity. It is null if that extra is absent.
     */
    private StoreDetailEntity storeDetailEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_store_info_detail;
    }

    @Override
    protected void initBundleData() {
        storeDetailEntity = (StoreDetailEntity) getIntent().getSerializableExtra("storeDetailEntity");
    }

    @Override
    protected void initView() {
        tvTitle.setText(storeDetailEntity.getName());

        // The time is shown only when both values are present. Each is a numeric string parsed as
        // a long and formatted by TimeUtils, and the two are joined as begin-end.
        if (MyUtil.checkIsNotNull(storeDetailEntity.getBeginTime())&&MyUtil.checkIsNotNull(storeDetailEntity.getEndTime())){
            String beginTime= TimeUtils.formatTimeDifference5(Long.parseLong(storeDetailEntity.getBeginTime()));
            String endTime= TimeUtils.formatTimeDifference5(Long.parseLong(storeDetailEntity.getEndTime()));
            tvTime.setText(beginTime+"-"+endTime);
        }

        tvPhone.setText(storeDetailEntity.getTel());
        tvAddress.setText(storeDetailEntity.getAddress());

        // businessType is searched for the digits 3, 1 and 2 as substrings, and a label is
        // appended for each one found. Labels always appear in that check order, so both 13 and 31
        // give the label for 3 followed by the label for 1. An empty or missing value leaves
        // tvType untouched.
        String businessType=storeDetailEntity.getBusinessType();
        StringBuilder stringBuilder=new StringBuilder();
        if (MyUtil.checkIsNotNull(businessType)){
            if (businessType.contains("3")){
                stringBuilder.append("宠物"+" ");
            }
            if (businessType.contains("1")){
                stringBuilder.append("商品"+" ");
            }
            if (businessType.contains("2")){
                stringBuilder.append("服务");
            }
            tvType.setText(stringBuilder.toString());
        }


    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @OnClick({R.id.iv_back, R.id.ll_phone, R.id.ll_address, R.id.ll_zz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_phone:
                // Phone and address taps do nothing if no entity was passed in.
                if (storeDetailEntity == null) {
                    return;
                }
                if (!MyUtil.checkIsNotNull(storeDetailEntity.getTel())) {
                    ToastUtils.showToast(StoreInfoDetailActivity.this, "暂无联系方式");
                    return;
                }
                // The popup is built only after CALL_PHONE is granted. It receives a tel: URI made
                // from the stored number.
                XXPermissions.with(this).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        new PopCall(StoreInfoDetailActivity.this, "tel:" + storeDetailEntity.getTel(), "是否确定联系商家?").showPopupWindow();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has blocked future prompts. In that case the
                        // app's permission settings screen is opened after the toast.
                        if (never) {
                            ToastUtils.showToast(StoreInfoDetailActivity.this, "被永久拒绝授权，请手动授予打电话权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(StoreInfoDetailActivity.this);
                        } else {
                            ToastUtils.showToast(StoreInfoDetailActivity.this, "获取打电话权限失败");
                        }
                    }
                });
                break;
            case R.id.ll_address:
                if (storeDetailEntity == null) {
                    return;
                }
                // Coordinates are stored as strings and are parsed to double only after both pass
                // the non-empty check.
                if (TextUtils.isEmpty(storeDetailEntity.getLatitude()) || TextUtils.isEmpty(storeDetailEntity.getLongitude())) {
                    ToastUtils.showToast(StoreInfoDetailActivity.this, "获取地址失败");
                    return;
                }
                // Gaode is tried first and Baidu only if Gaode is not installed. A toast appears
                // when neither app is installed.
                if (MapNaviUtils.isGdMapInstalled()) {
                    MapNaviUtils.openGaoDeNavi(this, 0, 0, null, Double.parseDouble(storeDetailEntity.getLatitude()), Double.parseDouble(storeDetailEntity.getLongitude()), storeDetailEntity.getName());
                } else if (MapNaviUtils.isBaiduMapInstalled()) {
                    MapNaviUtils.openBaiDuNavi(this, 0, 0, null, Double.parseDouble(storeDetailEntity.getLatitude()), Double.parseDouble(storeDetailEntity.getLongitude()), storeDetailEntity.getName());
                } else {
                    ToastUtils.showToast(this, "你未安装高德地图或者百度地图");
                }
                break;
            case R.id.ll_zz:

                // Passes the entity's id to the next screen under the key merchantId.
                Intent intent=new Intent(StoreInfoDetailActivity.this,StoreAuthInfoActivity.class);
                intent.putExtra("merchantId",storeDetailEntity.getId());
                startActivity(intent);
                break;
        }
    }
}
