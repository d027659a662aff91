/*
 * Shows a share sheet for an advertisement passed in the launching intent, letting the user send
 * its link to a WeChat chat, WeChat Moments, QQ or Qzone. The ad supplies the link, title and
 * description in initBundleData. initData registers a local broadcast receiver and creates the
 * WeChat and QQ API objects that onClick depends on, so it must run before any click is handled.
 * For WeChat, Glide first loads the icon as a bitmap, and then shareToWx builds and sends a
 * webpage message; WeChat's answer comes back as a local broadcast. QQ shares go through
 * QQBaseManager, and results arrive through onActivityResult and the listener callbacks. WeChat
 * broadcasts, QQ errors and QQ cancels all show a toast and close the sheet.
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
import com.ralnezo.base.IBaseView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdvertisementBean;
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

public class ShareActivityDialogActivity extends BaseActivity implements IQQBase, IBaseView {

    /**
     * Downloaded as the WeChat thumbnail and passed as an image URL to QQ shares. linkUrl's
     * initial value is replaced by the ad's url in initBundleData.
     */
    private String iconUrl = "https://images.petshare.example/share_icon.png";
    private String linkUrl = "https://www.petshare.example/";
    private String title;
    private String content;

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;

    private IWXAPI api;
    private Tencent mTencent;
    private QQBaseManager qqBaseManager;

    private MyDialog myDialog;
    private AdvertisementBean ad;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share_dialog;
    }

    @Override
    protected void initBundleData() {
        // Expects a Serializable AdvertisementBean under the "ad" key. The url is used as is,
        // while a title or content rejected by MyUtil.checkIsNotNull is replaced with fixed
        // default text.
        ad = (AdvertisementBean) getIntent().getSerializableExtra("ad");
        linkUrl = ad.url;
        title = MyUtil.checkIsNotNull(ad.title) ? ad.title : "爪爪";
        content = MyUtil.checkIsNotNull(ad.content) ? ad.content : "爪爪活动进行中" ;
    }

    @Override
    protected void initView() {
        myDialog = new MyDialog(this, "分享中...");
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    protected void initData() {
        //广播注册,微信分享回调
        IntentFilter intentFilter = new IntentFilter("com.ralnezo.chongdu.share_wx");
        // Kept in a field so onDestroy can unregister the same receiver. The filter's action must
        // match the one wxReceiver checks.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(wxReceiver, intentFilter);

        regToWx();
        // Tencent类是SDK的主要实现类，开发者可通过Tencent类访问腾讯开放的OpenAPI。
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    @Override
    protected void initEvents() {
    }

    @OnClick({R.id.img_close, R.id.ll_wechat, R.id.ll_friends, R.id.ll_qq, R.id.ll_qzone, R.id.ll_report, R.id.rl_share_bg})
    public void onClick(View v){
        // All seven bound ids arrive here. Close, report and the background simply finish.
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.ll_wechat:
                if(api.isWXAppInstalled()) {
                    // The button is disabled before the asynchronous icon load so that a second
                    // tap cannot start a second share while the download runs.
                    llWechat.setEnabled(false);
                    myDialog.show();
                    //因为SimpleTarget需要在主线程中执行
                    if (Util.isOnMainThread()) {
                        // Glide calls either onResourceReady or onLoadFailed, and both paths still
                        // share. The failure path passes a null thumbnail, which shareToWx
                        // replaces with the launcher icon. Scene 0 sends to a chat.
                        Glide.with(this)
                                .asBitmap()
                                .load(iconUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        shareToWx(0,bitmap);
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        shareToWx(0,null);
                                    }
                                });
                    }
                } else {
                    myDialog.dismiss();
                    ToastUtils.showToast(this, "您未安装微信");
                }
                break;
            case R.id.ll_friends:
                if(api.isWXAppInstalled()) {
                    // Moments sharing proceeds only when the installed WeChat reports a supported
                    // API level at or above this constant; lower levels get a toast instead.
                    if(api.getWXAppSupportAPI() >= 0x21020001) {
                        llFriends.setEnabled(false);
                        myDialog.show();
                        //因为SimpleTarget需要在主线程中执行
                        if (Util.isOnMainThread()) {
                            Glide.with(this)
                                    .asBitmap()
                                    .load(iconUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            shareToWx(1,bitmap);
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            shareToWx(1,null);
                                        }
                                    });
                        }
                    } else {
                        myDialog.dismiss();
                        ToastUtils.showToast(this, "当前微信不支持分享到朋友圈");
                    }
                } else {
                    myDialog.dismiss();
                    ToastUtils.showToast(this, "您未安装微信");
                }
                break;
            case R.id.ll_qq:
                if(mTencent.isQQInstalled(this)) {
                    // Created on the first QQ or Qzone tap and reused afterwards, with this
                    // activity passed as its IQQBase.
                    if (qqBaseManager==null) {
                        qqBaseManager = new QQBaseManager(this);
                    }
                    qqBaseManager.shareToQQ(title, content ,linkUrl, iconUrl);
                } else {
                    ToastUtils.showToast(this, "您未安装QQ");
                }
                break;
            case R.id.ll_qzone:
                if(mTencent.isQQInstalled(this)) {
                    if (qqBaseManager==null) {
                        qqBaseManager = new QQBaseManager(this);
                    }
                    qqBaseManager.shareToQzone(title, content ,linkUrl, iconUrl);
                } else {
                    ToastUtils.showToast(this, "您未安装QQ");
                }
                break;
            case R.id.ll_report:
                finish();
                break;
            case R.id.rl_share_bg:
                finish();
                break;
            default:
                break;
        }
    }

    //向微信注册应用
    private void regToWx() {
        // Must run before onClick, which calls isWXAppInstalled on api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);   // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    //分享网页到微信
    private void shareToWx(int scene, Bitmap thumb) {//0聊天界面；1朋友圈
        // Any exception while building or sending the request is only logged, so this path shows
        // no toast and leaves the activity open.
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = linkUrl;

            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "【爪爪】"+title;
            msg.description = content;
            // The thumbnail bytes come from the scaled downloaded bitmap, or from the launcher
            // icon when thumb is null after a failed load.
            msg.thumbData = BitmapUtils.bmpToByteArray((thumb==null)
                    ? BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)
                    : BitmapUtils.imageZoom(thumb));

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = BitmapUtils.buildTransaction("webpage");
            req.message = msg;
            // 0 maps to a chat session and any other value to Moments; onClick passes only 0 or 1.
            req.scene = (scene==0) ? SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } catch (Exception e) {
            LogUtils.i("asd", "错误信息是： "+e.getMessage());
        }
    }

    //接收微信回调
    private LocalBroadcastManager localBroadcastManager = null;
    /**
     * Receives WeChat's share result relayed as a local broadcast. errCode defaults to -1 when the
     * extra is absent. That default, and every code other than OK and user cancel, falls to the
     * failure branch, and each branch closes the sheet.
     */
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.ralnezo.chongdu.share_wx")) {
                int errCode = intent.getIntExtra("errCode", -1);
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        ToastUtils.showToast(ShareActivityDialogActivity.this, "分享成功");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.showToast(ShareActivityDialogActivity.this, "取消分享");
                        finish();
                        break;
                    default:
                        ToastUtils.showToast(ShareActivityDialogActivity.this, "分享失败");
                        finish();
                        break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("asd","-->onActivityResult "+requestCode +" resultCode="+resultCode);
        // Hands the QQ share result to the Tencent SDK with this activity as its listener, so the
        // SDK can answer through onComplete, onError or onCancel. The null check skips this when
        // initData has not created mTencent.
        if (mTencent != null){
            Tencent.onActivityResultData(requestCode,resultCode,data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }

    /**
     * Acts as the IBaseView toast hook, so any message shown through it also closes the sheet.
     */
    @Override
    public void showToast(String info) {
        ToastUtils.showToast(ShareActivityDialogActivity.this, info);
        finish();
    }



    @Override
    protected void initImageLoad() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initData. The null check covers destruction before
        // initData has run.
        if(localBroadcastManager != null && wxReceiver != null) {
            localBroadcastManager.unregisterReceiver(wxReceiver);
        }
    }

    @Override
    public Activity getMyActivity() {
        return this;
    }

    /**
     * Returns null until initData has created the instance.
     */
    @Override
    public Tencent getTencent() {
        return mTencent;
    }

    @Override
    public void onComplete(Object response) {}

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

    @Override
    public void onSuccess(String action, String name, String header, int authState) {
    }

    @Override
    public void onWarning(int errCode) {
    }
}
