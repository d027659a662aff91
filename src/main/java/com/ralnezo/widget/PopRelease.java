/*
 * Shows a bottom popup grid of publish entries for pets, goods, services and circle posts, each
 * opening its publishing screen. Every entry passes the same gates in order:
 * UserHelpUtils.checkLogin, then checkPhone. Pets, goods and services also need the company
 * authentication status from the shared user bean to equal 1. A failed gate either redirects to a
 * binding or authentication screen or shows a toast through showToast, and the popup dismisses
 * itself on success and on most failures. Grid items slide in from below one after another when
 * the layout animates.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;

import com.ralnezo.chongdu.R;
import com.ralnezo.ui.auth.MyAuthActivity;
import com.ralnezo.ui.circle.ReleaseQuanziActivity2;
import com.ralnezo.ui.goods.ReleaseGoodsActivity;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.pet.NewReleasePetActivity;
import com.ralnezo.ui.service.ReleaseServiceActivity3;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopRelease extends BasePopupWindow {

    Context mContext;

    public PopRelease(Context context) {
        super(context);
        setContentView(R.layout.pop_release);

        mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        // Tapping the grid's own background, outside any entry, closes the popup.
        findViewById(R.id.gl_content).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.ll_pet).setOnClickListener(v -> {
            // The checks are nested, so checkPhone runs only after checkLogin passes and the
            // status is read only when a phone is bound. Any status other than 1 goes to
            // showToast, which decides between a redirect and a message.
            if (UserHelpUtils.checkLogin(mContext)) {
                if (checkPhone()) {
                    // 发布宠物
                    if (getCompanyCheckAuth() == 1) {
                        Intent intent = new Intent(mContext, NewReleasePetActivity.class);
                        mContext.startActivity(intent);
                        dismiss();
                    } else {
                        showToast(getCompanyCheckAuth());
                    }

                }
            }
        });

        findViewById(R.id.ll_goods).setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(mContext)) {
                if (checkPhone()) {
                    // 发布商品
                    if (getCompanyCheckAuth() == 1) {
                        Intent intent = new Intent(mContext, ReleaseGoodsActivity.class);
                        mContext.startActivity(intent);
                        dismiss();
                    } else {
                        showToast(getCompanyCheckAuth());
                    }
                }
            }
        });

        findViewById(R.id.ll_service).setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(mContext)) {
                if (checkPhone()) {
                    // 发布服务
                    if (getCompanyCheckAuth() == 1) {

                        Intent intent = new Intent(mContext, ReleaseServiceActivity3.class);
                        mContext.startActivity(intent);
                        dismiss();
                    } else {
                        showToast(getCompanyCheckAuth());
                    }
                }
            }
        });

        findViewById(R.id.ll_quanzi).setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(mContext)) {
                if (checkPhone()) {
                    // Circle posts skip the company authentication gate and open with the extra
                    // type set to "0".
                    Intent intent = new Intent(mContext, ReleaseQuanziActivity2.class);
                    intent.putExtra("type", "0");
                    mContext.startActivity(intent);
                    dismiss();
                }
            }
        });

        GridLayout gridLayout = findViewById(R.id.gl_content);
        // Each child starts 1000 px below its place (absolute y offset) and moves back to 0.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 1000f,
                Animation.ABSOLUTE, 0f
        );

        mShowAction.setDuration(400);

        // A delay of 0.2 staggers children by 0.2 × 400 = 80 ms, so the third item starts 160 ms
        // after the first.
        LayoutAnimationController controller = new LayoutAnimationController(mShowAction, 0.2f);

        gridLayout.setLayoutAnimation(controller);

    }

    /**
     * Returns true when the user bean's phone is non-empty. For a null or empty phone it shows a
     * bind-phone toast, opens BindingPhoneActivity with isBinding true, dismisses and returns
     * false, so callers just stop.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(UserHelpUtils.getInstance().getUserBean().getPhone())) {
            ToastUtils.showToast(mContext, "请先绑定手机号码");
            Intent intent = new Intent(mContext, BindingPhoneActivity.class);
            intent.putExtra("isBinding", true);
            mContext.startActivity(intent);
            dismiss();
            return false;
        } else {
            return true;
        }
    }

    private int getCompanyCheckAuth() {
        return UserHelpUtils.getInstance().getUserBean().getCompanyAuthentStatus();
    }

    /**
     * Maps a company status that is not 1 to an outcome. -1 (not certified) and 2 (review
     * rejected) open MyAuthActivity with a prompt, 0 reports that the review is pending, and any
     * other value only dismisses the popup.
     */
    private void showToast(int status) {
        switch (status) {
            case -1:
                Intent intent = new Intent(mContext, MyAuthActivity.class);
                mContext.startActivity(intent);
                ToastUtils.showToast(mContext, "请您先认证!");
                dismiss();
                break;
            case 0:
                ToastUtils.showToast(mContext, "您的企业认证审核中，请您耐心等待！");
                dismiss();
                break;
            case 2:
                Intent intent1 = new Intent(mContext, MyAuthActivity.class);
                mContext.startActivity(intent1);
                ToastUtils.showToast(mContext, "审核未通过，请您重新认证！");
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }
}
