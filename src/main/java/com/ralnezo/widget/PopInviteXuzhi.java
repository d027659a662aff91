/*
 * Centered notice popup showing the invitation reward rules as styled text, with the two user
 * groups in different colors, and one button that dismisses it.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopInviteXuzhi extends BasePopupWindow {
    Context mContext;

    public PopInviteXuzhi(Context context) {
        super(context);
        setContentView(R.layout.pop_invite_xuzhi);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_yes).setOnClickListener(view -> {
            dismiss();
        });
        TextView tvXuzhi = findViewById(R.id.tv_xuzhi);
        // Html.fromHtml turns the font color tags into colored spans in the TextView.
        tvXuzhi.setText(Html.fromHtml("<font color='#1BBBAF'>普通用户</font>邀请10个好友下载APP即可获得宠物罐头一罐，<font color='#2884E2'>宠都商户</font>邀请10个好友下载APP即可获得本城市首页商家推广一周，多邀请多获得哟！"));
    }
}
