/*
 * Shares a detail page to WeChat as a mini-program card. share shows a progress dialog, registers
 * the app with the SDK and loads the image URL as a bitmap through Glide. The success and failure
 * callbacks both pass into shareWXXCX, which builds the message and sends it through the api that
 * share set up just before. The api, context and dialog fields are overwritten by each share call
 * and read later by those callbacks, so share has to run before shareWXXCX.
 */
package com.ralnezo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.MyDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {

    private IWXAPI api;
    private Context context;
    private MyDialog myDialog;

    /**
     * This has to run before shareWXXCX, which sends through api; share calls it again each time,
     * creating a new api object.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    public void share(Context context, int type, final String id, String imgUrl, final String title, final String content) {
        this.context = context;
        myDialog = new MyDialog(context, "分享中...");
        myDialog.show();
        regToWx();
        // The image load, the send and the dialog dismissal all happen only when share is called
        // on the main thread.
        if (Util.isOnMainThread()) {
            Glide.with(context).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareWXXCX(resource, type, id, title, content);
                    myDialog.dismiss();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    shareWXXCX(null, type, id, title, content);
                    myDialog.dismiss();
                }
            });
        }
    }

    /**
     * @param thumb       缩略图
     * @param type        1 宠物搜索 2 用品搜索 3商家 4领养 5动态（图片） 6动态（视频）
     * @param id          详情 id
     * @param title       标题
     * @param description 描述
     */
    private void shareWXXCX(Bitmap thumb, int type, String id,
                            String title, String description) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "https://www.sample-shop.example/"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "MINI_PROGRAM_ID_PLACEHOLDER";// 小程序原始id
        // A type outside 1 to 6 leaves path unset, and the message is still built and sent.
        switch (type) {
            case 1://宠物搜索
                miniProgramObj.path = "/pages_market/pet_detail/pet_detail?petId=" + id;
                break;
            case 2://用品搜索
                miniProgramObj.path = "/pages_market/goods_detail/goods_detail?goodsId=" + id;
                break;
            case 3://商家
                miniProgramObj.path = "/pages_market/service_detail/service_detail?serviceId=" + id;
                break;
            case 4://领养
                miniProgramObj.path = "/pages_adopt/pet_detail/pet_detail?petId=" + id;
                break;
            case 5://动态（图片）
                miniProgramObj.path = "/pages_post/image_post/image_post?postId=" + id;
                break;
            case 6://动态（视频）
                miniProgramObj.path = "/pages_post/video_post/video_post?postId=" + id;
                break;
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // The caller's title always gets a fixed prefix.
        msg.title = "【示例】" + title; // 小程序消息title
        msg.description = description; // 小程序消息desc

        Bitmap shareIcon;
        // The app icon is decoded from resources when no bitmap arrived; a loaded bitmap is first
        // scaled by BitmapUtils.imageZoom, and either one is then turned into bytes for thumbData.
        if (thumb == null) {
            shareIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        } else {
            shareIcon = BitmapUtils.imageZoom(thumb);
        }
        msg.thumbData = BitmapUtils.bmpToByteArray(shareIcon);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = BitmapUtils.buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
        api.sendReq(req);
    }
}
