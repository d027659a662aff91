/*
 * Runs a share sheet that sends one item's title, description, icon and link to WeChat chat,
 * WeChat Moments, QQ or Qzone, then reports a successful share to the server through
 * ShareCountPresenter. initBundleData reads the intent extras and picks the link from the type
 * code, initData registers the result receiver, the WeChat API, the Tencent instance and the
 * presenter, and onClick starts a share. WeChat results come back as a local broadcast carrying
 * errCode, QQ results through onActivityResult into the IQQBase callbacks; both routes choose the
 * presenter call by type. The activity finishes on cancel, error, a presenter message, a close or
 * background tap, or the report item, which returns type 2 as its result.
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

public class ShareQuanziDialogActivity extends BaseActivity implements IQQBase, IBaseView {

    /**
     * These defaults are overwritten by getStringExtra in initBundleData, so a missing extra
     * leaves the field null rather than empty.
     */
    private String title = "";
    private String content = "";
    private String iconUrl = "";
    /**
     * Kept only when type is outside 1 to 4; otherwise initBundleData builds it from type and id.
     */
    private String linkUrl = "https://www.petshare.example/";

    /**
     * Set through the binding class; a tap disables the row so a second tap cannot start another
     * image load and request.
     */
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;
    private IWXAPI api;
    private MyDialog myDialog;
    /**
     * Set by the first ERR_OK broadcast so a repeated success broadcast reports the share to the
     * server only once.
     */
    private boolean hasReturn = false;
    /**
     * Read from the intent with default 1; it selects the link page in initBundleData and the
     * presenter method after a successful share.
     */
    private int type;
    private String id;

    private ShareCountPresenter presenter;

    private LocalBroadcastManager localBroadcastManager = null;
    /**
     * Receives the WeChat result that is re-sent inside the app as a local broadcast with action
     * share_wx and an int errCode extra; a missing errCode reads as -1 and falls to the failure
     * branch.
     */
    private BroadcastReceiver wxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ralnezo.chongdu.share_wx")) {
                switch (intent.getIntExtra("errCode", -1)) {
                    case BaseResp.ErrCode.ERR_OK://分享成功
                        if (hasReturn) {
                            return;
                        } else {
                            hasReturn = true;
                        }
                        // Same type-to-presenter mapping as onComplete; a type outside 1 to 4
                        // makes no report.
                        if (4 == type) {
                            presenter.sendShare(ShareQuanziDialogActivity.this, id);
                        } else if (1 == type) {
                            presenter.sharePet(ShareQuanziDialogActivity.this, id);
                        } else if (2 == type) {
                            presenter.shareGoods(ShareQuanziDialogActivity.this, id);
                        } else if (3 == type) {
                            presenter.shareService(ShareQuanziDialogActivity.this, id);
                        }
                        break;
                    // Cancel and every other code show a toast and close the sheet, while success
                    // waits for the presenter's message instead.
                    case BaseResp.ErrCode.ERR_USER_CANCEL://取消分享
                        ToastUtils.showToast(ShareQuanziDialogActivity.this, "取消分享");
                        finish();
                        break;
                    default:
                        ToastUtils.showToast(ShareQuanziDialogActivity.this, "分享失败");
                        finish();
                        break;
                }
            }
        }
    };

    private QQBaseManager qqBaseManager;
    private Tencent mTencent;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share_quanzi_dialog;
    }

    @Override
    public Activity getMyActivity() {
        return this;
    }

    @Override
    protected void initBundleData() {
        // The id is appended as the query value of the page chosen by type, so type 2 with id "57"
        // gives a link ending in productId=57.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        iconUrl = getIntent().getStringExtra("iconUrl");
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        if (1 == type) {
            linkUrl = "https://m.petshare.example/share?petId=" + id;
        } else if (2 == type) {
            linkUrl = "https://m.petshare.example/toy?productId=" + id;
        } else if (3 == type) {
            linkUrl = "https://m.petshare.example/service?serviceId=" + id;
        } else if (4 == type) {
            linkUrl = "https://m.petshare.example/detail?roundId=" + id;
        }
    }

    @Override
    protected void initView() {
        // Shown when a WeChat share starts and dismissed inside bmpToByteArray once the thumbnail
        // is built.
        myDialog = new MyDialog(this, "分享中...");
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    protected void initImageLoad() {


    }

    @Override
    protected void initData() {
        // The receiver is registered before any share can start, so a result broadcast is not
        // missed; api, mTencent and presenter are all created here and onClick needs them set
        // before the first tap.
        IntentFilter filter = new IntentFilter("com.ralnezo.chongdu.share_wx");
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(wxReceiver, filter);
        regToWx();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        presenter = new ShareCountPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Returns the instance created in initData, or null before it has run.
     */
    @Override
    public Tencent getTencent() {
        return mTencent;
    }

    /**
     * QQ success callback, reached when Tencent.onActivityResultData in onActivityResult passes
     * this activity as listener; it chooses the presenter call by type like the WeChat receiver.
     */
    @Override
    public void onComplete(Object object) {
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
    public void showLoading() {

    }

    @Override
    public void onSuccess(String loadType, String paramName, String msg, int errorNo) {

    }

    @Override
    public void onWarning(int errorNo) {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Any message from the presenter is shown and then closes the activity.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(ShareQuanziDialogActivity.this, msg);
        finish();
    }

    @OnClick({R.id.ll_wechat, R.id.ll_friends, R.id.img_close, R.id.ll_qq,R.id.ll_qzone,R.id.rl_share_bg, R.id.ll_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                // Glide loads iconUrl as a bitmap; on failure a null bitmap makes shareWXXCX fall
                // back to the launcher icon, so the share is still sent.
                if (api.isWXAppInstalled()) {
                    llWechat.setEnabled(false);
                    myDialog.show();
                    Glide.with(this).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            shareWXXCX(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            shareWXXCX(null);
                        }
                    });
                } else {
                    myDialog.dismiss();
                    ToastUtils.showToast(this, "您未安装微信");
                }
                break;
            case R.id.ll_friends:
                if (api.isWXAppInstalled()) {
                    // 微信支持分享到朋友圈的最低 SDK 版本
                    if (api.getWXAppSupportAPI() >= 553779201) {
                        llFriends.setEnabled(false);
                        myDialog.show();
                        // Glide.with on an Activity must be called on the main thread, which is
                        // checked before loading.
                        if (Util.isOnMainThread()){
                            Glide.with(this).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            shareToWx(1, resource);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            super.onLoadFailed(errorDrawable);
                                            // The row is re-enabled on a failed load, and the
                                            // share still goes out with the default icon.
                                            llFriends.setEnabled(true);
                                            shareToWx(1, null);
                                        }
                                    }
                            );
                        }
                    } else {
                        llFriends.setEnabled(true);
                        myDialog.dismiss();
                        ToastUtils.showToast(this, "当前微信不支持分享到朋友圈");
                    }
                } else {
                    llFriends.setEnabled(true);
                    myDialog.dismiss();
                    ToastUtils.showToast(this, "您未安装微信");
                }
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.rl_share_bg:
                finish();
                break;
            case R.id.ll_qq:
                // One QQBaseManager is created on first use and reused for both QQ and Qzone; its
                // results return through onActivityResult to onComplete, onError or onCancel.
                if (mTencent.isQQInstalled(this)) {
                    if (qqBaseManager == null) {
                        qqBaseManager = new QQBaseManager(this);
                    }
                    qqBaseManager.shareToQQ(title, content, linkUrl, iconUrl);
                } else {
                    ToastUtils.showToast(this, "您未安装QQ");
                }
                break;
            case R.id.ll_qzone:
                if (mTencent.isQQInstalled(this)) {
                    if (qqBaseManager == null) {
                        qqBaseManager = new QQBaseManager(this);
                    }
                    qqBaseManager.shareToQzone(title, content, linkUrl, iconUrl);
                } else {
                    ToastUtils.showToast(this, "您未安装QQ");
                }
                break;
            case R.id.ll_report:
                // Hands type 2 back to the caller instead of sharing.
                toFinish(2);
                break;
        }
    }

    /**
     * The parameter shadows the type field; the caller receives it as the "type" extra with
     * RESULT_OK.
     */
    private void toFinish(int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 分享到微信 0好友 1朋友圈
     */
    private void shareToWx(int num, Bitmap bitmapNet) {
        // num 0 sends to a WeChat chat and any other value to Moments; an exception while building
        // or sending is logged and not rethrown.
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = linkUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "【宠都】" + title;
            msg.description = content;

            Bitmap bitmap;
            // A null bitmap means the icon failed to load, so the launcher icon is used; a loaded
            // icon goes through BitmapUtils.imageZoom before compression.
            if (bitmapNet == null) {
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);
            } else {
                bitmap = BitmapUtils.imageZoom(bitmapNet);
            }
            msg.thumbData = bmpToByteArray(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The tag is the type word followed by the current milliseconds, for example
            // "webpage12345" at 12345 ms, so each request is told apart.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = num == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } catch (Exception e) {
            LogUtils.i("asd", "错误信息是： " + e.getMessage());
        }
    }

    /**
     * 微信小程序分享
     */
    private void shareWXXCX(Bitmap bitmapNet) {
        // Always sent to a WeChat chat as a released mini program, with id as the query value of
        // the mini program path.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = linkUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";         // 小程序原始id
        miniProgramObj.path = "/packages/package-detail/detail/index?id=" + id;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "【宠都】" + title;                    // 小程序消息title
        msg.description = content;
        Bitmap bitmap;
        if (bitmapNet == null) {
            bitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher);
        } else {
            bitmap = BitmapUtils.imageZoom(bitmapNet);
        }
        msg.thumbData = bmpToByteArray(bitmap);                      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 注册微信
     */
    private void regToWx() {
        // Passing true turns on signature checking; registering the app id is needed before
        // sendReq and isWXAppInstalled are used.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 压缩图片，尽量控制在32K以内
     */
    private byte[] bmpToByteArray(Bitmap bmp) {
        // Starts with lossless PNG and measures it; only above 32 KB does the loop switch to JPEG.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        LogUtils.d("share", "1length==" + baos.toByteArray().length);
        int options = 100;
        //大于32K时逐步降低质量压缩
        while (baos.toByteArray().length > 32 * 1024) {
            // Quality steps 100, 90, … down to 20 and stops when options reaches 10, so at most
            // nine JPEG passes run and the result may stay above 32 KB; for example a 50 KB PNG
            // that falls to 30 KB at quality 80 stops after three passes.
            if (options == 10) {
                break;
            }
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;    // 每次都减少10
        }
        LogUtils.d("share", "2length==" + baos.toByteArray().length);
        // Both WeChat share paths rely on this call to close the progress dialog once the
        // thumbnail is ready.
        myDialog.dismiss();
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    private String buildTransaction(final String type) {
        // A null type gives just the milliseconds as the tag.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("asd", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        if (mTencent != null) {
            // Lets the Tencent SDK parse QQ's returned result and call back onComplete, onError or
            // onCancel on this activity.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initData; the null check covers a destroy before
        // initData has run.
        if (null != localBroadcastManager && null != wxReceiver) {
            localBroadcastManager.unregisterReceiver(wxReceiver);
        }
    }

}
