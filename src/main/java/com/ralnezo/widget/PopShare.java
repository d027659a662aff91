/*
 * Bottom share sheet with five target rows that slide in and out over 500 ms. The popup registers
 * itself as the click listener for every row, and onClick dispatches on the tapped view's id.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;

public class PopShare extends BasePopupWindow implements View.OnClickListener{

    public PopShare(Context context) {
        super(context);
        setContentView(R.layout.pop_share);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().from(Direction.BOTTOM).duration(500)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig().to(Direction.BOTTOM).duration(500)).toDismiss();
    }


    /**
     * All five rows share this instance as their listener. A new row therefore also needs a case
     * in onClick, or its tap does nothing.
     */
    private void initView() {
        findViewById(R.id.rl_wechat).setOnClickListener(this);
        findViewById(R.id.rl_friends).setOnClickListener(this);
        findViewById(R.id.rl_qq).setOnClickListener(this);
        findViewById(R.id.rl_qzone).setOnClickListener(this);
        findViewById(R.id.rl_douyin).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every listed case only dismisses the popup. An id that is not listed matches no case and
        // leaves the popup open.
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
