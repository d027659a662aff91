/*
 * Report form for an adoption record. initBundleData reads type and id from the Intent, initView
 * sets the title from type and attaches a live character counter, and initData creates the
 * presenter. Submitting checks the reason and id, then sends type, adoptOrderId and content
 * through AdoptReportPresenter. Its showReport callback shows a success toast and closes the
 * screen.
 */
package com.ralnezo.ui.adoptapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.mvp.iface.AdoptReportView;
import com.ralnezo.mvp.presenter.AdoptReportPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

/**
 * 领养举报：填写举报原因后提交。
 * Extras: "type" 0 = the applicant reports the publisher (AdoptRecordDetailActivity), 1 = the
 * publisher reports the applicant (ReleaseAdoptRecordDetailActivity); "id" the adoption record id.
 */
public class ReportAdoptActivity extends BaseActivity implements AdoptReportView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;

    /**
     * type defaults to 0 when the extra is absent.
     */
    private int type;
    private String id;
    private AdoptReportPresenter adoptReportPresenter;
    private RLoadingDialog rLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initBundleData() {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        // Only type 1 selects the first title; any other value, including the default 0, gets the
        // second one.
        tvTitle.setText(type == 1 ? "举报领养人" : "举报送养人");
        rLoadingDialog = new RLoadingDialog(this, true);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, so 57 characters display as
                // "57/200". The count is only displayed; this class does not reject longer text.
                tvNum.setText(s.length() + "/200");
            }
        });
    }

    @Override
    protected void initData() {
        adoptReportPresenter = new AdoptReportPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The text is trimmed before the check and before sending, so surrounding spaces
                // are never submitted.
                String content = etContent.getText().toString().trim();
                if (!MyUtil.checkIsNotNull(content)) {
                    ToastUtils.showToast(this, "请输入举报原因");
                    return;
                }
                // The id is checked after the reason, so an empty reason is reported first. A
                // missing id extra stops the submit with its own toast.
                if (!MyUtil.checkIsNotNull(id)) {
                    ToastUtils.showToast(this, "领养记录不存在");
                    return;
                }
                TreeMap<String, Object> treeMap = new TreeMap<>();
                // type is sent unchanged as the int read from the extra.
                treeMap.put("type", type);
                treeMap.put("adoptOrderId", id);
                treeMap.put("content", content);
                // The result arrives later through showReport; this method returns without waiting
                // for it.
                adoptReportPresenter.showReport(this, treeMap);
                break;
        }
    }

    /**
     * The screen closes only here on success, so a failed request leaves the typed reason in
     * place.
     */
    @Override
    public void showReport() {
        ToastUtils.showToast(this, "举报成功");
        finish();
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
}
