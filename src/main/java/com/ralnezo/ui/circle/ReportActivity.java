/*
 * A report screen where the user types a reason, with a live character count shown against 200,
 * and submits it for the content named by the extras. initBundleData turns the extras into
 * relatedType and relatedId, initView sets up the title, the loading dialog and the counter, and
 * initData creates the presenter. onClick checks the text, the id and the login before calling
 * addInform. The presenter answers through showLoading, closeLoading, showToast and
 * showInformResult, and the last of these closes the screen.
 */
package com.ralnezo.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.mvp.iface.IInformView;
import com.ralnezo.mvp.presenter.InformPresenter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.TreeMap;

/**
 * 举报（其他原因）：填写举报说明后提交。
 * Extras: "type" is the relatedType of the reported content (5 = 动态), "id" its id (String or
 * Integer). PopReport's third choice opens this screen; its first two choices are sent directly.
 */
public class ReportActivity extends BaseActivity implements IInformView {
    /**
     * The inform type of this screen: PopReport sends 0 and 1 itself, and 2 means "其他".
     */
    private static final int TYPE_OTHER = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_commit)
    SuperTextView tvCommit;

    private int relatedType;
    private String relatedId;
    private InformPresenter informPresenter;
    private RLoadingDialog mLoadingDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initBundleData() {
        // Without a "type" extra the report falls back to 5.
        relatedType = getIntent().getIntExtra("type", 5);
        // get, rather than getStringExtra, accepts both a String and an Integer id, and
        // String.valueOf turns Integer 37 into "37". A missing id becomes "", which the commit
        // check later rejects with 举报内容不存在.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        relatedId = id == null ? "" : String.valueOf(id);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("举报");
        // showLoading and closeLoading use this dialog, so it must exist before the presenter's
        // first request, and only onClick starts one.
        mLoadingDialog = new RLoadingDialog(this, true);
        etContent.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Counts every character of the raw text, spaces included, so 12 typed characters
                // show 12/200. The text that is submitted is trimmed, so the two lengths can
                // differ.
                tvNum.setText(s.length() + "/200");
            }
        });
    }

    @Override
    protected void initData() {
        informPresenter = new InformPresenter(this, this);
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
                // Trimmed before both the check and the upload.
                String content = etContent.getText().toString().trim();
                if (!MyUtil.checkIsNotNull(content)) {
                    ToastUtils.showToast(this, "请输入举报原因");
                    etContent.requestFocus();
                    return;
                }
                if (!MyUtil.checkIsNotNull(relatedId)) {
                    ToastUtils.showToast(this, "举报内容不存在");
                    return;
                }
                // When checkLogin returns false nothing is sent, and what the user sees in that
                // case is left to UserHelpUtils.
                if (UserHelpUtils.checkLogin(this)) {
                    // A TreeMap keeps its keys sorted, so the parameters reach addInform in
                    // alphabetical key order.
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    treeMap.put("type", TYPE_OTHER);
                    treeMap.put("relatedType", relatedType);
                    treeMap.put("relatedId", relatedId);
                    treeMap.put("content", content);
                    informPresenter.addInform(this, treeMap, UserHelpUtils.getInstance().getUserId());
                }
                break;
        }
    }

    @Override
    public void showInformResult(int flag) {
        // Any result flag counts as success: the screen shows 举报成功 and closes.
        ToastUtils.showToast(this, "举报成功");
        finish();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
