/*
 * Shows the user's deposit summary and lets them open the record lists or ask for an unfreeze.
 * initData builds the presenter and requests the summary with an empty parameter map. The
 * presenter answers through the AdoptEarnestMoneyView callbacks, and adoptEarnestMoneyInfo fills
 * the amount fields and stores the record id. The unfreeze click sends that id, and its success
 * callback opens TiXianSuccessActivity for a result. A RESULT_OK return with request code 100
 * makes onActivityResult fetch the summary again, so the shown amounts catch up after the
 * unfreeze.
 */
package com.ralnezo.ui.adoptapp.mine.bond;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptEarnestMoneyInfoEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogDjEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogInfoEntity;
import com.ralnezo.mvp.iface.AdoptEarnestMoneyView;
import com.ralnezo.mvp.presenter.AdoptEarnestMoneyPresenter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.List;
import java.util.TreeMap;

/**
 * 保证金
 */

public class BondActivity extends BaseActivity implements AdoptEarnestMoneyView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pet_num)
    TextView tvPetNum;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.ll_dj)
    LinearLayout llDj;
    @BindView(R.id.tv_kjd)
    TextView tvKjd;
    @BindView(R.id.ll_kjd)
    LinearLayout llKjd;
    @BindView(R.id.tv_apply_jd)
    TextView tvApplyJd;
    @BindView(R.id.ll_apply_jd)
    LinearLayout llApplyJd;
    @BindView(R.id.tv_drz)
    TextView tvDrz;
    @BindView(R.id.ll_drz)
    LinearLayout llDrz;

    /**
     * Created in initView, and showLoading and closeLoading use it directly, so it must exist
     * before the presenter reports any progress.
     */
    private RLoadingDialog rLoadingDialog;
    private AdoptEarnestMoneyPresenter adoptEarnestMoneyPresenter;
    /**
     * Record id from the latest summary response, and the only value the unfreeze request sends.
     * It stays null until adoptEarnestMoneyInfo has run at least once.
     */
    private String id;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_bond;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("保证金");
        tvRight.setText("明细记录");
        tvRight.setTextColor(Color.parseColor("#333333"));
        rLoadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initData() {
        adoptEarnestMoneyPresenter = new AdoptEarnestMoneyPresenter(this,this);
        // The summary request needs no keys, so an empty map is sent.
        TreeMap<String, Object> m = new TreeMap<>();
        adoptEarnestMoneyPresenter.adoptEarnestMoneyInfo(this,m);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * ll_bond_bg has no field and is only a click target. One method serves all seven ids by
     * switching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.ll_apply_jd, R.id.ll_bond_bg, R.id.tv_right, R.id.ll_dj, R.id.ll_kjd, R.id.ll_drz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_drz:
                break;
            case R.id.ll_bond_bg://明细记录
            case R.id.tv_right://明细记录
                startActivity(new Intent(this,BondRecordListActivity.class));
                break;
            case R.id.ll_dj://冻结记录
                startActivity(new Intent(this,BondDjListActivity.class));
                break;
            case R.id.ll_kjd:
                break;
            case R.id.ll_apply_jd://申请解冻
                // The unfreeze request identifies the deposit only by the id stored from the last
                // summary response.
                TreeMap<String, Object> m = new TreeMap<>();
                m.put("id",id);
                adoptEarnestMoneyPresenter.adoptEarnestMoneyApply(this,m);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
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
    public void adoptEarnestMoneyInfo(AdoptEarnestMoneyInfoEntity adoptEarnestMoneyInfoEntity) {
        // Kept so that a later click on ll_apply_jd can send it with the unfreeze request.
        id = adoptEarnestMoneyInfoEntity.getId();
        tvMoney.setText(adoptEarnestMoneyInfoEntity.getTotalPrice());
        tvDj.setText(adoptEarnestMoneyInfoEntity.getFreezePrice());
        tvKjd.setText(adoptEarnestMoneyInfoEntity.getUnfreezePrice());
        tvDrz.setText(adoptEarnestMoneyInfoEntity.getTransferPrice());

        // The count is inserted into the sentence exactly as the entity returns it.
        tvPetNum.setText("现有" + adoptEarnestMoneyInfoEntity.getAdoptPetCount() + "只宠物正在守护中");
    }

    @Override
    public void adoptEarnestMoneyLogInfo(AdoptEarnestMoneyLogInfoEntity adoptEarnestMoneyLogInfoEntity) {

    }

    @Override
    public void adoptEarnestMoneyLogList(List<AdoptEarnestMoneyLogEntity> adoptEarnestMoneyLogEntities) {

    }

    @Override
    public void adoptEarnestMoneyApply() {
        // Request code 100 is the one onActivityResult checks before it reloads the summary.
        Intent intent = new Intent(this,TiXianSuccessActivity.class);
        startActivityForResult(intent,100);
    }

    @Override
    public void adoptEarnestMoneyLogDjList(List<AdoptEarnestMoneyLogDjEntity> adoptEarnestMoneyLogDjEntities) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. A cancelled return, or any other request code, leaves the
        // displayed amounts as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100){
                TreeMap<String, Object> m = new TreeMap<>();
                adoptEarnestMoneyPresenter.adoptEarnestMoneyInfo(this,m);
            }
        }
    }

}
