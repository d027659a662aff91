/*
 * Shows a bottom popup with two configurable publish entries plus a circle-post entry; type1 and
 * type2 choose what each of the first two entries publishes. initView first sets each entry's icon
 * and label from its type, then wires clicks that recheck the same type to pick the target screen,
 * so label and destination come from one value. Both configurable entries require login, a bound
 * phone and company authentication status 1 from the shared user bean. Otherwise showToast
 * redirects or explains, then dismisses. The content column animates its children upward in a
 * staggered sequence.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class PopRelease2 extends BasePopupWindow {

    Context mContext;

    private String type1;
    private String type2;

    //type 1商品 2服务 3宠物
    public PopRelease2(Context context, String type1, String type2) {
        super(context);
        setContentView(R.layout.pop_release2);
        mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        this.type1 = type1;
        this.type2 = type2;
        initView();
    }

    private void initView() {
        // Tapping the content column outside an entry closes the popup.
        LinearLayout llContent = findViewById(R.id.ll_content);
        llContent.setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });
        LinearLayout llFirst = findViewById(R.id.ll1);
        ImageView img1 = findViewById(R.id.img1);
        TextView tv1 = findViewById(R.id.tv1);
        LinearLayout llSecond = findViewById(R.id.ll2);
        ImageView img2 = findViewById(R.id.img2);
        TextView tv2 = findViewById(R.id.tv2);
        // A type of "1", "2" or "3" sets goods, service or pet art and label. Any other value
        // keeps whatever the layout defines for the first entry.
        if (type1.equals("1")) {
            img1.setImageResource(R.mipmap.icon_release_goods);
            tv1.setText("发布商品");
        } else if (type1.equals("2")) {
            img1.setImageResource(R.mipmap.icon_release_service);
            tv1.setText("发布服务");
        } else if (type1.equals("3")) {
            img1.setImageResource(R.mipmap.icon_release_pet);
            tv1.setText("发布宠物");
        }

        // The second entry follows the same mapping, so passing "3" and "1" yields a pet entry
        // followed by a goods entry.
        if (type2.equals("1")) {
            img2.setImageResource(R.mipmap.icon_release_goods);
            tv2.setText("发布商品");
        } else if (type2.equals("2")) {
            img2.setImageResource(R.mipmap.icon_release_service);
            tv2.setText("发布服务");
        } else if (type2.equals("3")) {
            img2.setImageResource(R.mipmap.icon_release_pet);
            tv2.setText("发布宠物");
        }
        llFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gates run in order: login, bound phone, company status. Every type, pets
                // included, needs company status 1 here, unlike the pet rule in PopRelease1.
                if (UserHelpUtils.checkLogin(mContext)) {
                    if (checkPhone()) {
                        // 企业认证
                        if (getCompanyCheckAuth() == 1) {
                            // With status 1 but a type outside "1" to "3", no screen opens and the
                            // popup stays visible.
                            if (type1.equals("1")) {
                                //商品
                                Intent intent = new Intent(mContext, ReleaseGoodsActivity.class);
                                mContext.startActivity(intent);
                                dismiss();
                            } else if (type1.equals("2")) {
                                //服务
                                Intent intent = new Intent(mContext, ReleaseServiceActivity3.class);
                                mContext.startActivity(intent);
                                dismiss();
                            } else if (type1.equals("3")) {
                                //宠物
                                Intent intent = new Intent(mContext, NewReleasePetActivity.class);
                                mContext.startActivity(intent);
                                dismiss();
                            }
                        } else {
                            showToast(getCompanyCheckAuth());
                        }

                    }
                }
            }
        });

        llSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the first entry's gates but reads type2 to choose the screen.
                if (UserHelpUtils.checkLogin(mContext)) {
                    if (checkPhone()) {
                        // 企业认证
                        if (getCompanyCheckAuth() == 1) {
                            if (type2.equals("1")) {
                                //商品
                                Intent intent = new Intent(mContext, ReleaseGoodsActivity.class);
                                mContext.startActivity(intent);
                                dismiss();
                            } else if (type2.equals("2")) {
                                //服务
                                Intent intent = new Intent(mContext, ReleaseServiceActivity3.class);
                                mContext.startActivity(intent);
                                dismiss();
                            } else if (type2.equals("3")) {
                                //宠物
                                Intent intent = new Intent(mContext, NewReleasePetActivity.class);
                                mContext.startActivity(intent);
                                dismiss();
                            }
                        } else {
                            showToast(getCompanyCheckAuth());
                        }
                    }
                }
            }
        });

        // Circle posts require only login and a bound phone, and pass type "0".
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

        // Children of the content column start 1000 px lower and settle in 400 ms; the 0.2 delay
        // spaces their starts 80 ms apart.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 1000f,
                Animation.ABSOLUTE, 0f
        );

        mShowAction.setDuration(400);

        LayoutAnimationController controller = new LayoutAnimationController(mShowAction, 0.2f);

        llContent.setLayoutAnimation(controller);
    }

    /**
     * For a null or empty phone it shows a toast, opens BindingPhoneActivity with isBinding true,
     * dismisses, and returns false so the caller stops; otherwise it returns true.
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
     * Company status -1 or 2 opens MyAuthActivity with a certify or re-certify message, 0 shows
     * that the review is pending, and any other value only dismisses.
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
