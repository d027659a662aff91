/*
 * Shows a share sheet that sends one item, described by intent extras, to WeChat chats as a mini
 * program card, to WeChat Moments as a web page, or to QQ and Qzone through QQBaseManager.
 * initBundleData turns the type and id extras into a link, and initData creates the WeChat API, a
 * Tencent instance and a local receiver for WeChat results; onClick then starts a share. WeChat
 * outcomes arrive as local broadcasts to wxReceiver, and QQ outcomes arrive through
 * onActivityResult into onComplete, onError and onCancel. A success for types 1 to 4 is reported
 * to ShareCountPresenter, and type 5 may only be shared to WeChat chats.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ralnezo.mvp.presenter.ShareCountPresenter;
import com.ralnezo.utils.BitmapUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.qq.IQQBase;
import com.ralnezo.utils.qq.QQBaseManager;
import com.ralnezo.widget.MyDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

import qiu.niorgai.StatusBarCompat;

/**
 * @desc:分享dialog
 */
public class ShareDialogActivity extends BaseActivity implements IQQBase, IBaseView {

    /**
     * Filled by ShareDialogActivity_ViewBinding; disabled when a WeChat chat share starts so that
     * a repeated tap cannot start a second image load.
     */
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    /**
     * Filled by the binding as well; disabled when a Moments share starts, for the same reason as
     * llWechat.
     */
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;

    private IWXAPI api;
    private Tencent mTencent;
    private QQBaseManager qqBaseManager;

    /**
     * Filled from intent extras in initBundleData; getStringExtra gives null for an absent extra,
     * and a null concatenates as the text null into links and mini program paths.
     */
    private String title = "";
    private String content = "";
    private String iconUrl = "";
    /**
     * Type-dependent link set in initBundleData; it becomes the webpageUrl of every mini program
     * card.
     */
    private String linkUrl = "https://www.quxiang.example/";
    /**
     * Never reassigned here, so Moments, QQ and Qzone shares always link to this default address
     * whatever the type.
     */
    private String linkUrlNew = "https://www.quxiang.example/";
    private int type;
    private String id;
    /**
     * Set on the first successful WeChat result, so duplicate ERR_OK broadcasts report the share
     * only once per activity instance.
     */
    private boolean hasReturn = false;
    private LocalBroadcastManager localBroadcastManager = null;
    private ShareCountPresenter presenter;

    private MyDialog myDialog;//自定义dialog

    private boolean isVotePeople = false;//是否为投票的选手

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share_dialog;
    }

    @Override
    protected void initView() {
        // Progress dialog shown when a WeChat share starts; bmpToByteArray dismisses it once the
        // thumbnail is encoded, and the not-installed branches dismiss it as well.
        myDialog = new MyDialog(this, "分享中...");
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    protected void initData() {
        // The receiver is registered only with LocalBroadcastManager, so the WeChat result must be
        // sent from inside the app through LocalBroadcastManager with exactly this action.
        IntentFilter wxfilter = new IntentFilter("com.ralnezo.chongdu.share_wx");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(wxReceiver, wxfilter);
        // api and mTencent are created here, and onClick dereferences both, so this must have run
        // before any click is handled.
        regToWx();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        // Receives share reports from the WeChat and QQ success paths; its messages come back
        // through showToast.
        presenter = new ShareCountPresenter(this, this);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initBundleData() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        iconUrl = getIntent().getStringExtra("iconUrl");
        // type defaults to 1 when the extra is absent. Example: type 2 with id 42 gives the toy
        // page link ending in productId=42, while a type such as 5 keeps the default home link.
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        isVotePeople = getIntent().getBooleanExtra("isVotePeople", false);
        if (1 == type) {
            linkUrl = "https://m.quxiang.example/share?petId=" + id;
        } else if (2 == type) {
            linkUrl = "https://m.quxiang.example/toy?productId=" + id;
        } else if (3 == type) {
            linkUrl = "https://m.quxiang.example/service?serviceId=" + id;
        } else if (4 == type) {
            linkUrl = "https://m.quxiang.example/detail?roundId=" + id;
        } else if (1001 == type) {
            linkUrl = "https://www.quxiang.example/";
        }
    }

    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-checks the action, although the filter registered in initData admits only this
            // one.
            if (intent.getAction().equals("com.ralnezo.chongdu.share_wx")) {
                // A missing errCode defaults to ERR_COMM, which falls to the default branch: a
                // failure toast, then finish.
                int errCode = intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_COMM);
                switch (errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        if (hasReturn) {
                            return;
                        }
                        hasReturn = true;
                        // Types 1 to 4 report the share to the presenter and leave the activity
                        // open; type 5 only closes it; any other type does nothing further.
                        if (4 == type) {
                            presenter.sendShare(ShareDialogActivity.this, id);
                        } else if (1 == type) {
                            presenter.sharePet(ShareDialogActivity.this, id);
                        } else if (2 == type) {
                            presenter.shareGoods(ShareDialogActivity.this, id);
                        } else if (3 == type) {
                            presenter.shareService(ShareDialogActivity.this, id);
                        } else if (5 == type) {
                            finish();
                        }
                        break;
                    // A cancel in WeChat shows a toast and closes the sheet without contacting the
                    // presenter.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.showToast(ShareDialogActivity.this, "取消分享");
                        finish();
                        break;
                    default:
                        ToastUtils.showToast(ShareDialogActivity.this, "分享失败");
                        finish();
                        break;
                }
            }
        }
    };


    @OnClick({R.id.img_close, R.id.ll_wechat, R.id.ll_friends, R.id.ll_qq, R.id.ll_qzone, R.id.rl_share_bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.ll_wechat:
                // Checks installation before touching the button or the dialog; only the installed
                // path disables the button and shows progress.
                if (api.isWXAppInstalled()) {
                    llWechat.setEnabled(false);
                    myDialog.show();
                    // Glide.with(Activity) must be called on the main thread, so the image load
                    // starts only when this check passes.
                    if (Util.isOnMainThread()) {
                        Glide.with(this)
                                .asBitmap()
                                .load(iconUrl)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource,
                                                                @Nullable Transition<? super Bitmap> transition) {
                                        // Both callbacks pick the builder by type: 5 gives the
                                        // vote card, 1001 the adoption card, and anything else the
                                        // mall card. A failed load passes null, which each builder
                                        // replaces with the launcher icon.
                                        if (5 == type) {    //分享到微信小程序
                                            shareVoteWXXCX(resource);
                                        } else if (1001 == type) {    //分享到微信小程序
                                            shareWXXCXAdopt(resource);
                                        } else {
                                            shareWXXCX(resource);     //分享到微信小程序
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        if (5 == type) {    //分享到微信小程序
                                            shareVoteWXXCX(null);
                                        } else if (1001 == type) {    //分享到微信小程序
                                            shareWXXCXAdopt(null);
                                        } else {
                                            shareWXXCX(null);   //分享到微信小程序
                                        }
                                    }
                                });
                    }
                } else {
                    myDialog.dismiss();
                    ToastUtils.showToast(this, "您未安装微信");
                }
                break;
            case R.id.ll_friends:
                // Type 5 is refused here and at QQ and Qzone, leaving WeChat chat as its only
                // target.
                if (5 == type) {
                    ToastUtils.showToast(this, "仅支持微信分享");
                    break;
                }
                if (api.isWXAppInstalled()) {
                    // getWXAppSupportAPI reports the installed WeChat's API level; below this
                    // threshold Moments sharing is refused with a toast.
                    if (api.getWXAppSupportAPI() >= 0x21020001) {//支持朋友圈的最低微信版本
                        llFriends.setEnabled(false);
                        myDialog.show();
                        if (Util.isOnMainThread()) {
                            Glide.with(this)
                                    .asBitmap()
                                    .load(iconUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource,
                                                                    @Nullable Transition<? super Bitmap> transition) {
                                            // Moments receives a web page object pointing at
                                            // linkUrlNew, not a mini program card.
                                            shareToWx(SendMessageToWX.Req.WXSceneTimeline, resource);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            shareToWx(SendMessageToWX.Req.WXSceneTimeline, null);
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
                if (5 == type) {
                    ToastUtils.showToast(this, "仅支持微信分享");
                    break;
                }
                if (mTencent.isQQInstalled(this)) {
                    // Created on the first QQ or Qzone tap and reused for both targets afterwards.
                    if (qqBaseManager == null) qqBaseManager = new QQBaseManager(this);
                    qqBaseManager.shareToQQ(title, content, linkUrlNew, iconUrl);
                } else {
                    ToastUtils.showToast(this, "您未安装QQ");
                }
                break;
            case R.id.ll_qzone:
                if (5 == type) {
                    ToastUtils.showToast(this, "仅支持微信分享");
                    break;
                }
                if (mTencent.isQQInstalled(this)) {
                    if (qqBaseManager == null) qqBaseManager = new QQBaseManager(this);
                    qqBaseManager.shareToQzone(title, content, linkUrlNew, iconUrl);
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
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void regToWx() {
        // Creates the WeChat API handle for the app id and registers that id with WeChat before
        // any request is sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);    //注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Sends the item to WeChat as a web page at linkUrlNew. Any exception is logged and swallowed,
     * so a failed send leaves the activity open.
     */
    private void shareToWx(int scene, Bitmap thumb) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = linkUrlNew;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "【趣享】" + title;
            msg.description = content;

            Bitmap thumbBmp = thumb;
            // A null thumb, meaning the image load failed, falls back to the launcher icon; a
            // loaded one is shrunk by BitmapUtils.imageZoom before it is encoded.
            if (null == thumbBmp) {
                thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            } else {
                thumbBmp = BitmapUtils.imageZoom(thumbBmp);
            }
            msg.thumbData = bmpToByteArray(thumbBmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // Any scene other than WXSceneSession is sent as WXSceneTimeline.
            req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } catch (Exception e) {
            LogUtils.i("asd", "错误信息是： " + e.getMessage());
        }
    }

    /**
     * Builds the vote mini program card; title fills both the card title and its description, and
     * isVotePeople chooses between a contestant detail page and the vote page.
     */
    private void shareVoteWXXCX(Bitmap thumb) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = linkUrl;
        miniProgramObj.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        if (isVotePeople) {
            // Example: id 7 gives a path ending in contestantId=7&voteTitle= followed by the
            // content text.
            miniProgramObj.path = "/pages/activity/vote-detail/index?contestantId=" + id + "&voteTitle=" + content;//小程序页面路径
        } else {
            miniProgramObj.path = "/pages/activity/index?voteId=" + id;//小程序页面路径
        }

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;// 小程序消息title
        msg.description = title;// 小程序消息desc
        //图片缩放
        Bitmap thumbBmp = thumb;
        if (null == thumbBmp) {
            thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        } else {
            thumbBmp = BitmapUtils.imageZoom(thumbBmp);
        }
        Bitmap bm = thumbBmp;
        msg.thumbData = bmpToByteArray(bm);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 目前支持会话 SendMessageToWX.Req.WXSceneSession
        api.sendReq(req);

    }

    /**
     * Builds the mall mini program card, used for every type except 5 and 1001; the path carries
     * both values, so type 2 with id 42 gives /pages/mall/index?type=2&id=42.
     */
    private void shareWXXCX(Bitmap thumb) {
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = linkUrl;
        mini.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
        mini.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        mini.path = "/pages/mall/index?type=" + type + "&id=" + id;//小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(mini);
        msg.title = "【趣享】" + title;// 小程序消息title
        msg.description = content;// 小程序消息desc
        //图片缩放
        Bitmap thumbBmp = thumb;
        if (null == thumbBmp) {
            thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        } else {
            thumbBmp = BitmapUtils.imageZoom(thumbBmp);
        }
        Bitmap bm = thumbBmp;
        msg.thumbData = bmpToByteArray(bm);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 目前支持会话 SendMessageToWX.Req.WXSceneSession
        api.sendReq(req);

    }

    /**
     * Builds the card for type 1001, whose path carries only the id as its query.
     */
    private void shareWXXCXAdopt(Bitmap thumb) {
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.webpageUrl = linkUrl;
        mini.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
        mini.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        mini.path = "/packages/package-adopt/adopt/index?id=" + id;//小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(mini);
        msg.title = "【趣享】" + title;// 小程序消息title
        msg.description = content;// 小程序消息desc
        //图片缩放
        Bitmap thumbBmp = thumb;
        if (null == thumbBmp) {
            thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        } else {
            thumbBmp = BitmapUtils.imageZoom(thumbBmp);
        }
        Bitmap bm = thumbBmp;
        msg.thumbData = bmpToByteArray(bm);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 目前支持会话 SendMessageToWX.Req.WXSceneSession
        api.sendReq(req);

    }

    /**
     * Encodes the thumbnail for WeChat with 32 KB as the target. It first tries lossless PNG;
     * while the result is larger than 32 KB it re-encodes as JPEG at quality 100, 90 and so on
     * down to 20, because the loop stops once options reaches 10, so the result may still exceed
     * 32 KB. It also dismisses the progress dialog, which is where the WeChat share paths close
     * it.
     */
    private byte[] bmpToByteArray(Bitmap bm) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
        int options = 100;
        // Example: a 50 KB PNG, then a 40 KB JPEG at quality 100 and a 30 KB JPEG at quality 90,
        // stops after two passes with options at 80.
        while (bos.toByteArray().length > 32 * 1024 && options != 10) {
            bos.reset();//清空baos
            bm.compress(Bitmap.CompressFormat.JPEG, options, bos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }

        myDialog.dismiss();
        byte[] bytes = bos.toByteArray();
        try {
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Builds a transaction id from the prefix and the current milliseconds, e.g. miniProgram and
     * 12345 give miniProgram12345; a null prefix gives the digits alone. The parameter shadows the
     * type field.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("asd", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        if (mTencent != null) {
            // Hands the QQ activity result to the Tencent SDK with this activity as the listener,
            // which leads to onComplete, onError or onCancel.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver and its manager exist only after initData has run.
        if (localBroadcastManager != null && wxReceiver != null) {
            localBroadcastManager.unregisterReceiver(wxReceiver);
        }
    }

    @Override
    public Tencent getTencent() {
        return mTencent;
    }

    @Override
    public void onSuccess(String tag, String msg, String ret, int dialogAttr) {
    }

    @Override
    public void onComplete(Object response) {
        // A QQ success reports the share for types 1 to 4 in the same way as the WeChat path, but
        // without the hasReturn guard.
        if (4 == type) {
            presenter.sendShare(this, id);
        } else if (1 == type) {
            presenter.sharePet(this, id);
        } else if (2 == type) {
            presenter.shareGoods(this, id);
        } else if (3 == type) {
            presenter.shareService(this, id);
        }
    }

    @Override
    public void onError(UiError uiError) {
        // A QQ error shows a failure toast and closes the sheet.
        ToastUtils.showToast(this, "分享失败");
        finish();
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(this, "取消分享");
        finish();
    }

    @Override
    public Activity getMyActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }

    /**
     * Shows the message and then closes the activity, so any message the presenter delivers here
     * ends the share sheet.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        finish();
    }

    @Override
    public void onWarning(int status) {


    }
}
