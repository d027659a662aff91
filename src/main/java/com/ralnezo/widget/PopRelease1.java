/*
 * Shows a bottom popup of publish entries like PopRelease, but businessType narrows the goods,
 * service and pet entries to one, and authType decides which authentication feedback the pet entry
 * gives. Each entry checks login, then the bound phone, then authentication read from the shared
 * user bean. Goods and services need company status 1, while pets accept either the personal plus
 * status or the company status equal to 1. Failures route to showToast2 for company status or to
 * showToast for private-house status; both redirect or toast and then dismiss. The constructor
 * assigns businessType and authType before calling initView, which reads both.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.ralnezo.chongdu.R;
import com.ralnezo.ui.auth.MyAuthActivity;
import com.ralnezo.ui.circle.ReleaseQuanziActivity2;
import com.ralnezo.ui.goods.ReleaseGoodsActivity;
import com.ralnezo.ui.login.BindingPhoneActivity;
import com.ralnezo.ui.pet.NewReleasePetActivity;
import com.ralnezo.ui.service.ReleaseServiceActivity3;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopRelease1 extends BasePopupWindow {

    Context mContext;
    private String businessType;//业务类型 1商品 2服务 3宠物
    private String authType;//身份类型 2企业用户 3私舍用户

    public PopRelease1(Context context, String businessType, String authType) {
        super(context);
        setContentView(R.layout.pop_release1);
        mContext = context;
        this.businessType = businessType;
        this.authType = authType;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        findViewById(R.id.gl_content).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });
        LinearLayout llGoods = findViewById(R.id.ll_goods);
        LinearLayout llService = findViewById(R.id.ll_service);
        LinearLayout llPet = findViewById(R.id.ll_pet);
        // When businessType passes MyUtil.checkIsNotNull and is "1", "2" or "3", exactly one of
        // the three entries stays visible. For any other value, or when the check fails, the
        // layout's own visibility is left untouched. For example, businessType "2" leaves only the
        // service entry.
        if (MyUtil.checkIsNotNull(businessType)) {
            switch (businessType) {
                case "1":
                    //商品
                    llGoods.setVisibility(View.VISIBLE);
                    llService.setVisibility(View.GONE);
                    llPet.setVisibility(View.GONE);
                    break;
                case "2":
                    //服务
                    llGoods.setVisibility(View.GONE);
                    llService.setVisibility(View.VISIBLE);
                    llPet.setVisibility(View.GONE);
                    break;
                case "3":
                    //宠物
                    llGoods.setVisibility(View.GONE);
                    llService.setVisibility(View.GONE);
                    llPet.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        llGoods.setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(mContext)) {
                if (checkPhone()) {
                    // 发布商品
                    if (getCompanyCheckAuth() == 1) {
                        Intent intent = new Intent(mContext, ReleaseGoodsActivity.class);
                        mContext.startActivity(intent);
                        dismiss();
                    } else {
                        showToast2(getCompanyCheckAuth());
                    }

                }
            }
        });

        llService.setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(mContext)) {
                if (checkPhone()) {
                    // 发布服务
                    if (getCompanyCheckAuth() == 1) {
                        Intent intent = new Intent(mContext, ReleaseServiceActivity3.class);
                        mContext.startActivity(intent);
                        dismiss();
                    } else {
                        showToast2(getCompanyCheckAuth());
                    }
                }
            }
        });

        //宠物按钮逻辑初始化
        llPet.setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(mContext)) {
                if (checkPhone()) {
                    // 发布宠物
                    if (getCheckAuth() == 1 || getCompanyCheckAuth() == 1) {
                        Intent intent = new Intent(mContext, NewReleasePetActivity.class);
                        mContext.startActivity(intent);
                        dismiss();
                    } else {
                        // With neither status at 1, authType picks which status explains the
                        // refusal. For any authType other than "2" or "3", no message appears and
                        // the popup stays open.
                        if (authType.equals("2")) {
                            showToast2(getCompanyCheckAuth());//企业用户
                        } else if (authType.equals("3")) {
                            showToast(getCheckAuth());//私舍用户
                        }
                    }
                }
            }
        });

        // Circle posts need only login and a bound phone, and pass type "0" to the publishing
        // screen.
        findViewById(R.id.ll_quanzi).setOnClickListener(v -> {
            if (UserHelpUtils.checkLogin(mContext)) {
                if (checkPhone()) {
                    Intent intent = new Intent(mContext, ReleaseQuanziActivity2.class);
                    intent.putExtra("type", "0");
                    mContext.startActivity(intent);
                    dismiss();
                }
            }
        });

        GridLayout gridLayout = findViewById(R.id.gl_content);
        // Grid children rise from 1000 px below to their place in 400 ms, each starting 80 ms (0.2
        // × 400) after the previous one.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 1000f,
                Animation.ABSOLUTE, 0f
        );

        mShowAction.setDuration(400);

        LayoutAnimationController controller = new LayoutAnimationController(mShowAction, 0.2f);

        gridLayout.setLayoutAnimation(controller);

    }

    /**
     * A null or empty phone triggers the binding flow with isBinding true, dismisses the popup and
     * returns false. A present phone returns true with no side effects.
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
     * Handles company status. -1 and 2 send the user to MyAuthActivity with a certify or
     * re-certify message, 0 reports that the company review is pending, and any other value just
     * dismisses.
     */
    private void showToast2(int status) {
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

    /**
     * Each call reads the personal plus authentication status afresh from the shared user bean.
     */
    private int getCheckAuth() {
        return UserHelpUtils.getInstance().getUserBean().getUserAuthentPlusStatus();
    }

    /**
     * Same mapping as showToast2 but for the private-house status; only the pending message for 0
     * differs, naming the private-house review.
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
                ToastUtils.showToast(mContext, "您的私舍认证审核中，请您耐心等待！");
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
