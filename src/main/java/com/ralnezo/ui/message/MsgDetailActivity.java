/*
 * Shows one message: initBundleData reads its id from the intent, and initData sends it with the
 * current user id through MsgPresenter.sendMsgState. The presenter reports back through IMsgView,
 * and of the result callbacks only the single-message showResult does anything: it fills the
 * title, date, sender and body and marks the result OK for the caller.
 */
package com.ralnezo.ui.message;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MsgBean;
import com.ralnezo.mvp.iface.IMsgView;
import com.ralnezo.mvp.presenter.MsgPresenter;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.util.List;

public class MsgDetailActivity extends BaseActivity implements IMsgView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private RLoadingDialog mLoadingDialog;
    /**
     * Stays -1 when the intent carries no "id" extra.
     */
    private Long id;
    private MsgPresenter present;
    private String userId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }


    @Override
    public void showResult(int value) {

    }

    @Override
    public void showResult(List<MsgBean> datas) {

    }

    @Override
    public void showResult(MsgBean datas) {
        // RESULT_OK is set before the null check, so the opener reloads even if no message came
        // back.
        setResult(RESULT_OK);
        if (datas != null) {
            tvMsgTitle.setText(datas.title);
            tvDate.setText(DateUtil.parse2Time(datas.ct));
            // An empty sender name falls back to a fixed default label.
            tvName.setText(TextUtils.isEmpty(datas.cadminName) ? "宠都" : datas.cadminName);
            // Empty content leaves the body view with whatever text the layout gave it.
            if (!TextUtils.isEmpty(datas.content)) {
                tvContent.setText(datas.content);
            }

        }
    }

    @Override
    public void showUnRead(int datas) {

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

    }

    @Override
    protected void initBundleData() {
        id = getIntent().getLongExtra("id", -1);
    }

    @Override
    protected void initView() {
        tvTitle.setText("系统通知");
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // The dialog is built before the request so showLoading has something to show.
        mLoadingDialog = new RLoadingDialog(mContext, false);
        userId = UserHelpUtils.getInstance().getUserId();
        present = new MsgPresenter(this, this);
        present.sendMsgState(id, userId, this);

    }
}
