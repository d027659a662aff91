/*
 * Handles push callbacks from the JPush SDK and turns a tapped notification into a screen launch.
 * When a notification is opened and the user is logged in, its extras JSON is parsed for an
 * integer type and a subjectId. A switch maps the type to a target Class and id extras, which are
 * set on a blank Intent. The Intent is marked isNotice and handed to ServiceHelper. Separately, an
 * arriving notification plays a raw sound, and dismissing one stops it; the mPlayer field is the
 * only state shared between those two callbacks. The remaining callbacks only log or forward to
 * the superclass.
 */
package com.ralnezo.utils.push;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ralnezo.chongdu.R;
import com.ralnezo.ui.MainActivity;
import com.ralnezo.ui.adoptapp.mine.release.ReleaseAdoptDetailActivity;
import com.ralnezo.ui.adoptapp.mine.release.ReleaseAdoptRecordDetailActivity;
import com.ralnezo.ui.adoptapp.mine.user.AdoptRecordDetailActivity;
import com.ralnezo.ui.auth.MyAuthActivity;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.circle.VideoDetailActivity;
import com.ralnezo.ui.merchant.sales.MerchantReturnOrderDetailActivity;
import com.ralnezo.ui.myorder.PetOrderDetailActivity;
import com.ralnezo.ui.myorder.ProductOrderDetailActivity;
import com.ralnezo.ui.myorder.ServiceOrderDetailActivity;
import com.ralnezo.ui.myorder.salse.MyReturnOrderDetailActivity;
import com.ralnezo.ui.myrelease.MyReleaseActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.UserHelpUtils;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 极光推送消息接收器
 */
public class MyJGReceiver extends JPushMessageReceiver {
    /**
     * Log tag used by the SDK callbacks; the extras and action-extra debug lines go through
     * LogUtils under a separate tag instead.
     */
    private static final String TAG = "MyJGReceiver";
    /**
     * Descriptor for the raw sound resource. It is reopened on every arriving notification and
     * closed as soon as its byte range has been handed to the player.
     */
    private AssetFileDescriptor file;
    /**
     * Single player shared by playFromRawFile, which replaces it, and stopPlayFromRawFile, which
     * clears it. It is null before any sound, after a dismiss, and after an IOException while
     * setting the source or preparing.
     */
    private MediaPlayer mPlayer;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom (in-app) messages are only logged here; they trigger no sound and no screen.
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    //点开通知的回调
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // The extras string is copied into a Bundle under the same key that openNotification reads
        // back, so the parser takes its input from the bundle rather than from the message object.
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.EXTRA", message.notificationExtras);
        // If the user is not logged in, openNotification is never called and the tap does nothing
        // beyond the log line.
        if (UserHelpUtils.checkLogin(context)) {
            openNotification(context, bundle);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle nBundle = intent.getExtras();
        // The button's extra is read under this exact key string and matched below by exact string
        // comparison; a missing value is logged and ends the method.
        String nActionExtra = nBundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        LogUtils.d("yang", "nActionExtra==" + nActionExtra);
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known button value only logs; none of them opens a screen, and any other value
        // reaches the final branch.
        if (nActionExtra.equals("my_extra1")) {
            //用户点击通知栏按钮一后的逻辑
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            //用户点击通知栏按钮二后的逻辑
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            //用户点击通知栏按钮三后的逻辑
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    //收到通知时播放提示音
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        // Runs for every arriving notification, whether or not it is later opened; playFromRawFile
        // decides from the ringer mode whether anything is heard.
        playFromRawFile(context);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
        // Because there is only one player, dismissing any notification stops whatever sound is
        // playing, even one started by a different notification.
        stopPlayFromRawFile();
    }


    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration id is only logged; nothing in this class stores it.
        Log.e(TAG, "[onRegister] " + registrationId);
    }


    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }


    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * The tag, tag-check, alias and mobile-number result callbacks only forward to the superclass
     * and add no handling.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        // Logs after the superclass has handled the settings check; isOn and source are not used
        // otherwise.
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    /**
     * Builds the launch intent from the extras JSON in the bundle. The target screen is placed in
     * the activityName extra as a Class object, and the record id goes under whichever key the
     * chosen helper uses.
     */
    private void openNotification(Context context, Bundle bundle) {
        Intent intent = new Intent();
        String message = bundle.getString("cn.jpush.android.EXTRA");
        LogUtils.d("yang", "推送json=" + message);
        // Fallbacks for absent fields: optInt gives 0 and optString gives an empty string, so JSON
        // without a type reaches the default branch.
        String subjectId = "";
        int type = 0;
        try {
            JSONObject json = new JSONObject(message);
            type = json.optInt("type");
            subjectId = json.optString("subjectId");
        } catch (Exception e) {
            return;
        }

        // Example: for extras {"type":10,"subjectId":"A1"}, case 10 opens
        // ProductOrderDetailActivity with orderNo A1, position 0 and isMerchant true. Type 13 with
        // the same id opens the same screen with isMerchant false.
        switch (type) {
            case PushConfig.MESSAGE_TYPE_2:
            case PushConfig.MESSAGE_TYPE_25:
                //实名认证审核结果推送
                intent.putExtra("activityName", MyAuthActivity.class);
                break;

            case PushConfig.MESSAGE_TYPE_3:
                //我的物品审核结果推送
                myProductRelease(intent);
                break;
            case PushConfig.MESSAGE_TYPE_4:
                //服务发布审核结果推送
                myServiceRelease(intent);
                break;
            case PushConfig.MESSAGE_TYPE_5:
                //宠物发布审核结果推送
                myPetRelease(intent);
                break;
            case PushConfig.MESSAGE_TYPE_10:
                //用户购买物品-我卖出的提醒推送
                productOrderDetail(intent, subjectId, true);
                break;
            case PushConfig.MESSAGE_TYPE_11:
                //用户购买宠物-我卖出的提醒推送
                petOrderDetail(intent, subjectId, true);
                break;
            case PushConfig.MESSAGE_TYPE_12:
                //用户购买服务-我卖出的提醒推送
                serviceOrderDetail(intent, subjectId, true);
                break;
            case PushConfig.MESSAGE_TYPE_13:
                //用户购买物品-我买到的提醒推送
                productOrderDetail(intent, subjectId, false);
                break;
            case PushConfig.MESSAGE_TYPE_14:
                //用户购买宠物-我买到的提醒推送
                petOrderDetail(intent, subjectId, false);
                break;
            case PushConfig.MESSAGE_TYPE_15:
                //用户购买物品取消订单-卖家提醒推送
                productOrderDetail(intent, subjectId, true);
                break;
            case PushConfig.MESSAGE_TYPE_16:
                //用户购买宠物取消订单-卖家提醒推送
                petOrderDetail(intent, subjectId, true);
                break;
            case PushConfig.MESSAGE_TYPE_17:
                //用户购买服务-我买到的提醒推送
                serviceOrderDetail(intent, subjectId, false);
                break;
            case PushConfig.MESSAGE_TYPE_18:
                //用户物品-申请退款提醒推送
                userSalesDetail(intent, subjectId, "1");
                break;
            case PushConfig.MESSAGE_TYPE_19:
                //用户服务-申请退款提醒推送
                userSalesDetail(intent, subjectId, "2");
                break;
            case PushConfig.MESSAGE_TYPE_20:
                //会员服务-中断服务提醒推送
                merchantSalesDetail(intent, subjectId, "2");
                break;

            case PushConfig.MESSAGE_TYPE_21:
                //会员宠物-退宠物提醒推送
                merchantSalesDetail(intent, subjectId, "1");
                break;
            case PushConfig.MESSAGE_TYPE_22:
                //预约-退预约提醒推送
                merchantSalesDetail(intent, subjectId, "3");
                break;

            case PushConfig.MESSAGE_TYPE_23:
                //宠物预约者-服务到期提醒未领养的推送
                petOrderDetail(intent, subjectId, false);
                break;
            case PushConfig.MESSAGE_TYPE_24:
                //服务预约者-服务到期提醒推送
                serviceOrderDetail(intent, subjectId, false);
                break;
            case PushConfig.MESSAGE_TYPE_26:
                //我的动态评论提醒
                intent.putExtra("activityName", DynamicDetailActivity.class);
                // Types 26, 27, 30 and 31 all open the dynamic detail, with subjectId under the
                // key id.
                intent.putExtra("id", "" + subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_27:
                //我的动态点赞提醒
                intent.putExtra("activityName", DynamicDetailActivity.class);
                intent.putExtra("id", "" + subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_28:
                //我的视频评论提醒
                intent.putExtra("activityName", VideoDetailActivity.class);
                // Video types 28 and 29 pass subType 0, while 32 and 33 pass 2. In every video
                // case the id travels under worldId, not id.
                intent.putExtra("subType", "0");
                intent.putExtra("worldId", "" + subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_29:
                //我的视频点赞提醒
                intent.putExtra("activityName", VideoDetailActivity.class);
                intent.putExtra("subType", "0");
                intent.putExtra("worldId", "" + subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_30:
                //我的动态评论提醒
                intent.putExtra("activityName", DynamicDetailActivity.class);
                intent.putExtra("id", "" + subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_31:
                //点赞动态评论提醒
                intent.putExtra("activityName", DynamicDetailActivity.class);
                intent.putExtra("id", "" + subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_32:
                //我的视频评论提醒
                intent.putExtra("activityName", VideoDetailActivity.class);
                intent.putExtra("subType", "2");
                intent.putExtra("worldId", "" + subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_33:
                //点赞视频评论提醒
                intent.putExtra("activityName", VideoDetailActivity.class);
                intent.putExtra("subType", "2");
                intent.putExtra("worldId", "" + subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_35:
                //申请退款-拒绝退款提醒
                userSalesDetail(intent, subjectId, "1");
                break;
            case PushConfig.MESSAGE_TYPE_36:
                //申请退款-申请退款提醒
                userSalesDetail(intent, subjectId, "3");
                break;
            case PushConfig.MESSAGE_TYPE_37:
                //申请退款-同意退款提醒
                userSalesDetail(intent, subjectId, "2");
                break;
            case PushConfig.MESSAGE_TYPE_38:
                //退预约-拒绝退约提醒
                merchantSalesDetail(intent, subjectId, "3");
                break;
            case PushConfig.MESSAGE_TYPE_39:
                //独家退宠物-拒绝退宠物提醒
                merchantSalesDetail(intent, subjectId, "1");
                break;
            case PushConfig.MESSAGE_TYPE_40:
                //退服务-拒绝退服务提醒
                merchantSalesDetail(intent, subjectId, "2");
                break;
            case PushConfig.MESSAGE_TYPE_41:// 公益：发布审核不通过;
                // The int passed here becomes the type extra: 0 for type 41 and 1 for type 42,
                // with the same id.
                myAdoptReleaseDetail(intent, subjectId, 0);
                break;
            case PushConfig.MESSAGE_TYPE_42:// 公益：发布审核通过;
                myAdoptReleaseDetail(intent, subjectId, 1);
                break;
            case PushConfig.MESSAGE_TYPE_43:// 公益：申请审核不通过;
                // Types 43, 45 and 48 open the release-side apply record. Types 44, 46, 47, 49, 50
                // and 51 open the applicant-side record. Both pass subjectId under id.
                myAdoptReleaseRecord(intent, subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_44:// 公益：申请取消成功的推送;
                myAdoptRecord(intent, subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_45: // 公益：取消申请推送;
                myAdoptReleaseRecord(intent, subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_46: // 公益：申请审核取消推送;
                myAdoptRecord(intent, subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_47: // 公益：申请审核通过推送;
                myAdoptRecord(intent, subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_48: // 公益：发布取消推送;
                myAdoptReleaseRecord(intent, subjectId);
                break;

            case PushConfig.MESSAGE_TYPE_49: // 公益：领养；
                myAdoptRecord(intent, subjectId);
                break;

            case PushConfig.MESSAGE_TYPE_50: // 公益：领养过程中取消；
                myAdoptRecord(intent, subjectId);
                break;
            case PushConfig.MESSAGE_TYPE_51: // 公益：领养成功取消；
                myAdoptRecord(intent, subjectId);
                break;
            default:
                // Types with no case (1, 6 through 9, and 34), as well as a type of 0 from JSON
                // without a type field, open MainActivity with no id extra.
                intent.putExtra("activityName", MainActivity.class);
                break;
        }
        // isNotice is set to true on every intent that reaches this point, the default branch
        // included.
        intent.putExtra("isNotice", true);


        // The intent has no component of its own; the chosen Class travels only in the
        // activityName extra when it is passed with the context to
        // ServiceHelper.startActivityWithAppIsRuning.
        ServiceHelper.startActivityWithAppIsRuning(context, intent);
    }

    /**
     * Plays the raw dog resource once per call, but only in normal ringer mode. Silent, vibrate
     * and any other mode leave mPlayer and file untouched.
     */
    public void playFromRawFile(Context context) {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                try {
                    // A new player is made for every arriving notification; whatever mPlayer held
                    // is released and replaced.
                    if (mPlayer != null) {
                        mPlayer.release();
                    }
                    mPlayer = new MediaPlayer();

                    // The resource is stored inside the APK, so the player is given the descriptor
                    // together with its start offset and length rather than a file path.
                    file = context.getResources().openRawResourceFd(
                            R.raw.dog);
                    try {
                        mPlayer.setDataSource(file.getFileDescriptor(),
                                file.getStartOffset(), file.getLength());
                        file.close();
                        // A freshly made player is never playing, so prepare and start run on
                        // every call. prepare is synchronous and blocks this callback until the
                        // sound is ready.
                        if (!mPlayer.isPlaying()) {
                            mPlayer.prepare();
                            mPlayer.start();
                        }
                    } catch (IOException e) {
                        // An IOException from setDataSource or prepare drops the reference, so a
                        // later stop has nothing to act on. Other exceptions are only printed.
                        mPlayer = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Stops and releases the player only while it is playing. The field is cleared either way, and
     * the next arriving notification creates a new player.
     */
    private void stopPlayFromRawFile() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
        }
        mPlayer = null;
    }

    /**
     * 物品订单详情
     *
     * @param intent
     * @param orderId
     * @param isMerchant
     */
    private void productOrderDetail(Intent intent, String orderId, boolean isMerchant) {
        // All three order helpers set the same four extras: orderNo carries the id, position is
        // fixed at 0, and isMerchant is true for the seller-side types.
        intent.putExtra("activityName", ProductOrderDetailActivity.class);
        intent.putExtra("orderNo", "" + orderId);
        intent.putExtra("position", 0);
        intent.putExtra("isMerchant", isMerchant);
    }

    /**
     * 宠物订单详情
     *
     * @param intent
     * @param orderId
     * @param isMerchant
     */
    private void petOrderDetail(Intent intent, String orderId, boolean isMerchant) {
        intent.putExtra("activityName", PetOrderDetailActivity.class);
        intent.putExtra("orderNo", "" + orderId);
        intent.putExtra("position", 0);
        intent.putExtra("isMerchant", isMerchant);
    }

    /**
     * 服务订单详情
     *
     * @param intent
     * @param orderId
     * @param isMerchant
     */
    private void serviceOrderDetail(Intent intent, String orderId, boolean isMerchant) {
        intent.putExtra("activityName", ServiceOrderDetailActivity.class);
        intent.putExtra("orderNo", "" + orderId);
        intent.putExtra("position", 0);
        intent.putExtra("isMerchant", isMerchant);
    }

    /**
     * 我的宠物 - 审核中
     *
     * @param intent
     */
    private void myPetRelease(Intent intent) {
        // The three release helpers share index 2 and differ only in orderType: 1 for goods, 2 for
        // services and 3 for pets.
        intent.putExtra("activityName", MyReleaseActivity.class);
        intent.putExtra("orderType", "3");
        intent.putExtra("index", 2);
    }

    /**
     * 我的商品 - 审核中
     */
    private void myProductRelease(Intent intent) {
        intent.putExtra("activityName", MyReleaseActivity.class);
        intent.putExtra("orderType", "1");
        intent.putExtra("index", 2);
    }

    /**
     * 我的服务 - 审核中
     */
    private void myServiceRelease(Intent intent) {
        intent.putExtra("activityName", MyReleaseActivity.class);
        intent.putExtra("orderType", "2");
        intent.putExtra("index", 2);
    }

    /**
     * 会员订单售后详情
     *
     * @param intent
     */
    private void merchantSalesDetail(Intent intent, String orderNo, String orderType) {
        // Unlike the order helpers, the after-sale helpers pass orderNo as received and set no
        // position or isMerchant extra.
        intent.putExtra("activityName", MerchantReturnOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderType", orderType);
    }

    /**
     * 用户售后详情
     *
     * @param intent
     */
    private void userSalesDetail(Intent intent, String orderNo, String orderType) {
        intent.putExtra("activityName", MyReturnOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderType", orderType);
    }

    /**
     * 公益发布
     *
     * @param intent
     */
    private void myAdoptReleaseDetail(Intent intent, String id, int type) {
        intent.putExtra("activityName", ReleaseAdoptDetailActivity.class);
        // type is stored as an int extra, while id stays a String.
        intent.putExtra("type", type);
        intent.putExtra("id", id);
    }

    /**
     * 公益发布申请详情
     *
     * @param intent
     */
    private void myAdoptReleaseRecord(Intent intent, String applyId) {
        intent.putExtra("activityName", ReleaseAdoptRecordDetailActivity.class);
        // Apply-record screens get only the id; no type or orderType extra is set.
        intent.putExtra("id", applyId);
    }

    /**
     * 公益申请详情
     *
     * @param intent
     */
    private void myAdoptRecord(Intent intent, String applyId) {
        intent.putExtra("activityName", AdoptRecordDetailActivity.class);
        intent.putExtra("id", applyId);
    }
}
