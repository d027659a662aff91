/*
 * Shows a shipment's tracking page entirely from intent extras: tracking number, carrier code,
 * status text, an image path and a list of tracking entries. initView fills the header, maps the
 * carrier code to a carrier name and loads the image with Glide. initData reverses the entries and
 * gives them to the adapter created in initView, so it must run after initView. The copy button
 * puts the shown tracking number on the clipboard.
 */
package com.ralnezo.ui.myorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.LogisiticsAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.LogisticsDetailEntity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kuaidi_code)
    TextView tvKuaidiCode;
    @BindView(R.id.tv_copy)
    SuperTextView tvCopy;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rv)
    RecyclerView rv;
    private String logisticCode;
    private String orderNo;
    private String shipperCode;
    private String orderStatus;
    private String imgPath;
    private LogisiticsAdapter logisiticsAdapter;
    /**
     * Starts empty but is replaced by the intent's list in initBundleData.
     */
    private List<LogisticsDetailEntity> mLogisticsDetailEntityList = new ArrayList<>();

    @BindView(R.id.img)
    ImageView img;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void initBundleData() {
        logisticCode = getIntent().getStringExtra("logisticCode");
        orderNo = getIntent().getStringExtra("orderNo");
        shipperCode = getIntent().getStringExtra("shipperCode");
        orderStatus = getIntent().getStringExtra("orderStatus");
        imgPath = getIntent().getStringExtra("img");
        mLogisticsDetailEntityList = (List<LogisticsDetailEntity>) getIntent().getSerializableExtra("mLogisticsDetailEntityList");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("物流详情");
        tvKuaidiCode.setText(logisticCode);
        tvStatus.setText(orderStatus);
        // If the check rejects the code, the switch is skipped and the carrier text keeps whatever
        // the layout gives it.
        if (MyUtil.checkIsNotNull(shipperCode)) {
            // Matching is exact and case-sensitive, so "sf" falls to the default and shows 未知.
            switch (shipperCode) {
                case "YD":
                    tvCompany.setText("承运公司:韵达快递");
                    break;
                case "EMS":
                    tvCompany.setText("承运公司:EMS");
                    break;
                case "SF":
                    tvCompany.setText("承运公司:顺丰快递");
                    break;
                case "STO":
                    tvCompany.setText("承运公司:申通快递");
                    break;
                case "JD":
                    tvCompany.setText("承运公司:京东快递");
                    break;
                case "YTO":
                    tvCompany.setText("承运公司:圆通快递");
                    break;
                case "ZTO":
                    tvCompany.setText("承运公司:中通快递");
                    break;
                case "HHTT":
                    tvCompany.setText("承运公司:天天快递");
                    break;
                case "HTKY":
                    tvCompany.setText("承运公司:百世快递");
                    break;
                case "YZPY":
                    tvCompany.setText("承运公司:邮政快递包裹");
                    break;
                default:
                    tvCompany.setText("承运公司:未知");
                    break;
            }
        }

        logisiticsAdapter = new LogisiticsAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(logisiticsAdapter);
        // The same grey image shows while loading and when the path cannot be loaded.
        Glide.with(mContext).load(imgPath).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(img);
    }

    @Override
    protected void initData() {
        // Reverses in place, so the list from the intent is reordered itself; entries A, B, C are
        // shown as C, B, A.
        Collections.reverse(mLogisticsDetailEntityList);
        logisiticsAdapter.setNewData(mLogisticsDetailEntityList);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the text the view currently shows, which is the tracking number set in
                // initView; "Label" is only the clip's description.
                ClipData clip = ClipData.newPlainText("Label", tvKuaidiCode.getText().toString());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showToast(this, "复制成功");
                break;
        }
    }
}
