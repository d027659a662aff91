package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet of share targets. This single instance handles every row's click through onClick.
 */
public class PopShare extends BasePopupWindow implements View.OnClickListener{

    public PopShare(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from one full height below over 500 ms. Dismiss reverses the same path.
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_share);
    }

    private void initView() {
        // Every row registered here needs a matching case in onClick. A row without one leaves the
        // popup open when tapped.
        findViewById(R.id.rl_wechat).setOnClickListener(this);
        findViewById(R.id.rl_friends).setOnClickListener(this);
        findViewById(R.id.rl_qq).setOnClickListener(this);
        findViewById(R.id.rl_qzone).setOnClickListener(this);
        findViewById(R.id.rl_douyin).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The case labels need R.id values that are compile-time constants. That holds in an app
        // module, but in a library module they are not final.
        switch (view.getId()) {
            case R.id.rl_wechat:
                // TODO 分享微信好友
                dismiss();
                break;
            case R.id.rl_friends:
                // TODO 分享微信朋友圈
                dismiss();
                break;
            case R.id.rl_qq:
                // TODO QQ好友
                dismiss();
                break;
            case R.id.rl_qzone:
                // TODO 空间
                dismiss();
                break;
            case R.id.rl_douyin:
                // TODO 抖音
                dismiss();
                break;
        }
    }
}
