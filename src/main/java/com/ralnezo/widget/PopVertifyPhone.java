/*
 * Centered popup that checks a phone number with a code. Construction masks the number for
 * display, wires the code input, then asks PhoneCodePresenter to send a code; the presenter
 * reports back through the IPhoneCodeView methods here. When six characters are entered, the code
 * goes to the presenter for verification. A 200 result shows a toast, notifies OnVerifyListener
 * and closes the popup.
 */
package com.ralnezo.widget;

import android.view.Gravity;
import android.widget.TextView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.mvp.iface.IPhoneCodeView;
import com.ralnezo.mvp.presenter.PhoneCodePresenter;
import com.ralnezo.utils.InputUtils;
import com.ralnezo.utils.ToastUtils;
import com.tuo.customview.VerificationCodeView;

import razerdp.basepopup.BasePopupWindow;

public class PopVertifyPhone extends BasePopupWindow implements IPhoneCodeView {
    BaseActivity mContext;
    TextView tvPhone;
    VerificationCodeView icv;
    String phone;
    private OnVerifyListener onVerifyListener;
    public void setOnVerifyListener(OnVerifyListener onVerifyListener) {
        this.onVerifyListener = onVerifyListener;
    }
    public PopVertifyPhone(BaseActivity context,String phone) {
        super(context);
        setContentView(R.layout.pop_verify_phone);
        mContext = context;
        this.phone=phone;
        setPopupGravity(Gravity.CENTER);
        initView();
        initData();
    }

    private void initView() {
        tvPhone=findViewById(R.id.tv_phone);
        icv=findViewById(R.id.icv);
        tvPhone.setText(InputUtils.hidePhoneNum(phone));
        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Only a full 6-character entry is sent for verification; shorter input is
                // ignored.
                if (icv.getInputContent().length()==6){
                    // Normally initData has already created the presenter; this creates one if it
                    // has not.
                    if(phoneCodePresenter==null){
                        phoneCodePresenter=new PhoneCodePresenter(PopVertifyPhone.this,mContext);
                    }
                    phoneCodePresenter.verifyCode(mContext,phone, icv.getInputContent());
                }
            }
            @Override
            public void deleteContent() {
            }
        });
    }

    /**
     * The presenter may call the loading callbacks, but they do nothing in this popup.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(mContext,msg);
    }

    private PhoneCodePresenter phoneCodePresenter;
    private void initData() {
        phoneCodePresenter=new PhoneCodePresenter(this,mContext);
        // The code request goes out as soon as the popup is built, before it is shown.
        phoneCodePresenter.getFindValidatecode(phone,mContext);
    }
    @Override
    public void showResult(int states) {
        // Any status other than 200 is ignored silently here.
        if (200==states){
            ToastUtils.showToast(mContext,"验证码已发送");
        }
    }

    @Override
    public void showVerifyResult(int states) {
        // On any other status the popup stays open, so the user can enter the code again.
        if (200==states){
            ToastUtils.showToast(mContext,"验证成功");
            if (onVerifyListener!=null){
                onVerifyListener.onVerifySuccess();
            }
            dismiss();
        }
    }

    public interface OnVerifyListener{
        void onVerifySuccess();
    }
}
