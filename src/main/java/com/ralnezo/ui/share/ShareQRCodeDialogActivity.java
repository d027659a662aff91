/*
 * Shows the invite-link share sheet and sends the link with a fixed title and description to
 * WeChat chat, WeChat Moments, QQ or Qzone. initBundleData reads the link and icon URLs, initData
 * registers a local-broadcast receiver and creates the WeChat and QQ clients, and onClick picks
 * the target. WeChat results come back as a local broadcast handled by wxReceiver, and QQ results
 * come back through onActivityResult to the IQQBase callbacks. Every final outcome shows a toast
 * and closes the screen, and onDestroy unregisters the receiver and hides the progress dialog.
 */
package com.ralnezo.ui.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.BitmapUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.qq.IQQBase;
import com.ralnezo.utils.qq.QQBaseManager;
import com.ralnezo.widget.MyDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import qiu.niorgai.StatusBarCompat;

/**
 * 分享邀请链接（MyQRCodeActivity 的“分享”）：微信好友、朋友圈、QQ、QQ空间。
 * 与 ShareActivityDialogActivity 相同的做法，链接与图标来自 "linkUrl"、"iconUrl"。
 */
public class ShareQRCodeDialogActivity extends BaseActivity implements IQQBase {
    /**
     * Both come from the launching intent and stay null if the extra is absent; a null iconUrl
     * makes the WeChat share use the launcher icon.
     */
    private String iconUrl;
    private String linkUrl;
    private final String title = "邀请你加入宠嘟";
    private final String content = "买宠物、找服务、晒萌宠，注册就来宠嘟";

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;

    /**
     * Created in initData, so onClick must not run before it; api serves both WeChat scenes, and
     * mTencent the QQ install check and result routing.
     */
    private IWXAPI api;
    private Tencent mTencent;
    /**
     * Made on the first QQ or Qzone tap and reused for later taps.
     */
    private QQBaseManager qqBaseManager;
    private MyDialog myDialog;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share_qrcode;
    }

    @Override
    protected void initBundleData() {
        iconUrl = getIntent().getStringExtra("iconUrl");
        linkUrl = getIntent().getStringExtra("linkUrl");
    }

    @Override
    protected void initView() {
        myDialog = new MyDialog(this, "分享中...");
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    protected void initData() {
        // 微信分享结果经 WXEntryActivity 以本地广播送回
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // wxReceiver is a field initialised with the object, so it already exists here; it is
        // unregistered in onDestroy, so results arrive only while the screen is alive.
        localBroadcastManager.registerReceiver(wxReceiver, new IntentFilter("com.ralnezo.chongdu.share_wx"));
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Close and backdrop finish the screen; each of the four share rows first checks that its app
     * is installed and shows a toast if not.
     */
    @OnClick({R.id.img_close, R.id.ll_wechat, R.id.ll_friends, R.id.ll_qq, R.id.ll_qzone, R.id.rl_share_bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
            case R.id.rl_share_bg:
                finish();
                break;
            case R.id.ll_wechat:
                if (api.isWXAppInstalled()) {
                    // Disabled first so a second tap cannot start a second request while the icon
                    // loads.
                    llWechat.setEnabled(false);
                    shareWithIcon(0);
                } else {
                    ToastUtils.showToast(this, "您未安装微信");
                }
                break;
            case R.id.ll_friends:
                if (api.isWXAppInstalled()) {
                    llFriends.setEnabled(false);
                    shareWithIcon(1);
                } else {
                    ToastUtils.showToast(this, "您未安装微信");
                }
                break;
            case R.id.ll_qq:
            case R.id.ll_qzone:
                if (mTencent.isQQInstalled(this)) {
                    if (qqBaseManager == null) {
                        qqBaseManager = new QQBaseManager(this);
                    }
                    // One case serves both rows, so the id is tested again to choose shareToQQ or
                    // shareToQzone, each with the same texts, link and icon.
                    if (v.getId() == R.id.ll_qq) {
                        qqBaseManager.shareToQQ(title, content, linkUrl, iconUrl);
                    } else {
                        qqBaseManager.shareToQzone(title, content, linkUrl, iconUrl);
                    }
                } else {
                    ToastUtils.showToast(this, "您未安装QQ");
                }
                break;
        }
    }

    /** 先取头像做缩略图，取不到就用应用图标 */
    private void shareWithIcon(int scene) {
        myDialog.show();
        // The icon is fetched only when MyUtil.checkIsNotNull accepts the URL and the call is on
        // the main thread; otherwise the share goes out at once with the launcher icon.
        if (MyUtil.checkIsNotNull(iconUrl) && Util.isOnMainThread()) {
            Glide.with(this).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    shareToWx(scene, bitmap);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed download still sends the share, only without the fetched image.
                    shareToWx(scene, null);
                }
            });
        } else {
            shareToWx(scene, null);
        }
    }

    /** scene：0 聊天，1 朋友圈 */
    private void shareToWx(int scene, Bitmap thumb) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = linkUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            // A null thumb, from a failed or skipped download, is replaced by the launcher icon
            // decoded from resources; a loaded one goes through BitmapUtils.imageZoom first.
            msg.thumbData = BitmapUtils.bmpToByteArray(thumb == null
                    ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)
                    : BitmapUtils.imageZoom(thumb));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = BitmapUtils.buildTransaction("webpage");
            req.message = msg;
            // Any scene other than 0 goes to Moments; for example, 1 or 2 both choose
            // WXSceneTimeline.
            req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } catch (Exception e) {
            // Exceptions are only logged: no toast appears and the screen stays open.
            LogUtils.i("share", "分享失败：" + e.getMessage());
        }
    }

    private final BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing errCode defaults to -1, which equals neither ERR_OK nor ERR_USER_CANCEL,
            // so it is reported as a failure.
            int errCode = intent.getIntExtra("errCode", -1);
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showToast(ShareQRCodeDialogActivity.this, "分享成功");
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(ShareQRCodeDialogActivity.this, "取消分享");
            } else {
                ToastUtils.showToast(ShareQRCodeDialogActivity.this, "分享失败");
            }
            // Every WeChat outcome closes the screen, and onDestroy then dismisses the dialog.
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes QQ's activity result to the SDK with this activity as listener, so the outcome
        // ends in onComplete, onError or onCancel.
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(wxReceiver);
        }
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
    }

    @Override
    public Activity getMyActivity() {
        return this;
    }

    @Override
    public Tencent getTencent() {
        return mTencent;
    }

    /**
     * IQQBase's login callback; sharing needs no user data, so it does nothing here.
     */
    @Override
    public void onSuccess(String openId, String nickName, String headImg, int type) {

    }

    /**
     * Any QQ or Qzone completion counts as success, whatever the response holds.
     */
    @Override
    public void onComplete(Object response) {
        ToastUtils.showToast(this, "分享成功");
        finish();
    }

    @Override
    public void onError(UiError e) {
        ToastUtils.showToast(this, "分享失败");
        finish();
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(this, "取消分享");
        finish();
    }

    /**
     * QQ warnings are ignored; only onComplete, onError and onCancel close the screen.
     */
    @Override
    public void onWarning(int code) {

    }
}
