/*
 * Centered dialog that asks for the inviter's mobile number and checks it before handing it on.
 * Confirm rejects empty input, and any input LoginUtils.isMobileNO refuses, with a toast and
 * leaves the dialog open. A valid number goes to OnInputListener and the dialog dismisses.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import com.ralnezo.chongdu.R;
import com.ralnezo.utils.LoginUtils;
import com.ralnezo.utils.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * description：邀请人手机号输入弹窗
 */
public class PopInviteInput extends BasePopupWindow {
    Context mContext;
    private OnInputListener onInputListener;

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public PopInviteInput(Context context) {
        super(context);
        setContentView(R.layout.pop_invite_input);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        EditText etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_yes).setOnClickListener(view -> {
            if (TextUtils.isEmpty(etPhone.getText())) {
                ToastUtils.showToast(mContext, "请输入邀请人手机号码");
                return;
            }
            // The format check runs only after the empty check, so each case gets its own toast.
            if (!LoginUtils.isMobileNO(etPhone.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入正确的邀请人手机号码");
                return;
            }
            if (onInputListener != null) {
                onInputListener.onInput(etPhone.getText().toString());
            }
            // The dialog dismisses even with no listener set, in which case a valid number is
            // simply dropped.
            dismiss();
        });
    }

    public interface OnInputListener {
        void onInput(String phone);
    }

}
