/*
 * A feedback form that takes up to 200 characters and sends them, with the user's id, through
 * FeedbackPresenter when the right-hand title button is tapped. The presenter is created on the
 * first non-blank send and reused after that. It reports back through showResult, which toasts and
 * closes the screen, or through showToast. userId must be set in initData before the first send.
 */
package com.ralnezo.ui.user;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.mvp.iface.IFeedbackView;
import com.ralnezo.mvp.presenter.FeedbackPresenter;
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;

public class FeedbackActivity extends BaseActivity implements IFeedbackView {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private FeedbackPresenter mPresenter;

    private String userId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        // Filters run in array order: MyInputFilter first, then the 200-character cap.
        etContent.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(200)});
        tvRight.setOnClickListener((v) -> {
            // Text is trimmed before both the check and the send. Input of only spaces is
            // rejected, and leading or trailing spaces are never sent.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ToastUtils.showToast(FeedbackActivity.this, "内容为空");
                return;
            }
            if (mPresenter == null) {
                mPresenter = new FeedbackPresenter(this, this);
            }
            mPresenter.sendFeedback(this, etContent.getText().toString().trim(), userId);
            // The keyboard is closed only after the request has gone out.
            closeKeyboard();
        });
        tvTitle.setText("建议与反馈");
        tvRight.setText("发送");
        ivBack.setOnClickListener((View view) -> {
            finish();
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        // The logged-in user's id, as the other "mine" screens read it; the send click uses it.
        userId = UserHelpUtils.getInstance().getUserId();
    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * Whatever code the presenter passes, the success toast is shown and the screen closes.
     */
    @Override
    public void showResult(int code) {
        ToastUtils.showToast(FeedbackActivity.this, "提交成功");
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(FeedbackActivity.this, msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
