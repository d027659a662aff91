/*
 * Contract a screen implements so that QQBaseManager can drive it. The screen supplies its
 * activity and Tencent instance, and the same object receives every SDK callback.
 */
package com.ralnezo.utils.qq;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 使用 QQBaseManager 的页面：提供 Activity 与 Tencent 实例，并接收 QQ 登录、分享的回调
 */
public interface IQQBase extends IUiListener {

    Activity getMyActivity();

    Tencent getTencent();

    /**
     * QQ 登录拿到用户资料后回调：openId、昵称、头像，type 为登录类型（QQ 为 4）
     */
    void onSuccess(String openId, String nickName, String headImg, int type);
}
