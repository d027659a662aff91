/*
 * Shows the details of one freight template passed in through the intent: its name, titles picked
 * by the template id, which provinces fall into the normal group and which into the remote group,
 * and a status for 香港, 澳门 and 台湾. initBundleData reads the template, initView fills the fixed
 * labels and creates the loading dialog, and initData asks ProPresenter for the province list,
 * passing this activity as the view. The reply is rendered in showProList, which builds the two
 * name lists and the three region labels. The back button only finishes the activity.
 */
package com.ralnezo.ui.freight;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.FreightEntity;
import com.ralnezo.entity.ProEntity;
import com.ralnezo.mvp.iface.IProView;
import com.ralnezo.mvp.presenter.ProPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.List;
import java.util.TreeMap;

public class NormalFreightActivity extends BaseActivity implements IProView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pro_normal)
    TextView tvProNormal;
    @BindView(R.id.tv_pro_remote)
    TextView tvProRemote;
    @BindView(R.id.tv_remote_gat_title)
    TextView tvRemoteGatTitle;
    @BindView(R.id.tv_remote_gat_sub_title)
    TextView tvRemoteGatSubTitle;
    @BindView(R.id.tv_xiang_gang)
    TextView tvXiangGang;
    @BindView(R.id.tv_ao_men)
    TextView tvAoMen;
    @BindView(R.id.tv_tan_wan)
    TextView tvTanWan;


    /**
     * Read from the "freightEntity" extra. initView calls its getName and getId without a check,
     * so it must be set by then.
     */
    private FreightEntity freightEntity;
    private ProPresenter proPresenter;
    private RLoadingDialog rLoadingDialog;

    @Override
    protected void initBundleData() {
        freightEntity = (FreightEntity) getIntent().getSerializableExtra("freightEntity");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_normal_freight;
    }

    @Override
    protected void initView() {
        tvTitle.setText("详情");
        tvName.setText(freightEntity.getName());
        // Only ids "1" and "2" change the two titles. Any other id leaves both views showing
        // whatever the layout sets.
        switch (freightEntity.getId()) {
            case "1":
                tvRemoteGatTitle.setText("偏远及港澳台地区列表");
                tvRemoteGatSubTitle.setText("包邮省市");
                break;
            case "2":
                tvRemoteGatTitle.setText("非包邮偏远及港澳台地区列表");
                tvRemoteGatSubTitle.setText("偏远省市");
                break;
        }
        // Created here so that showLoading and closeLoading have a dialog to act on; both use it
        // without a null check.
        rLoadingDialog = new RLoadingDialog(this, true);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        proPresenter = new ProPresenter(this, this);
        // The only request parameter is type "1". It goes to proList together with this activity.
        TreeMap<String, Object> pams = new TreeMap<>();
        pams.put("type", "1");
        proPresenter.proList(this, pams);
    }

    @Override
    public void showProList(List<ProEntity> proEntities) {
        // Both lists start empty, so an empty reply leaves both province texts blank.
        String normalProName = "";
        String remoteProName = "";
        // Each region starts at "2" and keeps it when no province name contains the region's name,
        // so its label then reads 不配送.
        String gat_xiang_gang = "2";//港澳台 0 包邮 1 非包邮 2 不配送
        String gat_ao_men = "2";
        String gat_tan_wan = "2";
        // An entry joins the normal list when its freight type is "0" and the remote list when it
        // is "1"; any other type joins neither list. The three region checks below run for every
        // entry on their own.
        for (int i = 0; i < proEntities.size(); i++) {
            if (proEntities.get(i).getFreightType().equals("0")) {
                // The 、 separator is put in front of a name only when MyUtil.checkIsNotNull passes
                // on the text built so far, which keeps it off the first name.
                normalProName += (MyUtil.checkIsNotNull(normalProName) ? "、" : "") + proEntities.get(i).getName();
            }
            if (proEntities.get(i).getFreightType().equals("1")) {
                remoteProName += (MyUtil.checkIsNotNull(remoteProName) ? "、" : "") + proEntities.get(i).getName();
            }
            // Matching is by substring, and a later match overwrites an earlier one, so the last
            // entry whose name contains 香港 decides. For example, one entry named 香港 with freight
            // type "1" ends the loop with gat_xiang_gang at "1", and the label shows 非包邮.
            if (proEntities.get(i).getName().contains("香港")) {
                gat_xiang_gang = proEntities.get(i).getFreightType();
            }
            if (proEntities.get(i).getName().contains("澳门")) {
                gat_ao_men = proEntities.get(i).getFreightType();
            }
            if (proEntities.get(i).getName().contains("台湾")) {
                gat_tan_wan = proEntities.get(i).getFreightType();
            }
        }
        tvProNormal.setText(normalProName);
        tvProRemote.setText(remoteProName);
        // A value other than "0", "1" or "2" falls to default and leaves the label as it was.
        switch (gat_xiang_gang) {
            case "0":
                tvXiangGang.setText("包邮");
                break;
            case "1":
                tvXiangGang.setText("非包邮");
                break;
            case "2":
                tvXiangGang.setText("不配送");
                break;
            default:
                break;
        }
        switch (gat_ao_men) {
            case "0":
                tvAoMen.setText("包邮");
                break;
            case "1":
                tvAoMen.setText("非包邮");
                break;
            case "2":
                tvAoMen.setText("不配送");
                break;
            default:
                break;
        }
        switch (gat_tan_wan) {
            case "0":
                tvTanWan.setText("包邮");
                break;
            case "1":
                tvTanWan.setText("非包邮");
                break;
            case "2":
                tvTanWan.setText("不配送");
                break;
            default:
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
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
