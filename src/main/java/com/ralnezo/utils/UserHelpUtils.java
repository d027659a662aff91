/*
 * Keeps the current user and token in Hawk behind a lazily created singleton, and adds static
 * helpers that gate actions on login and open the dialer for the support number. Every read and
 * write first checks Hawk.isBuilt: before Hawk is set up, reads return logged out and an empty
 * token, and writes are dropped. checkLogin builds on checkLogin2, which reads through
 * getInstance. callPhone shows a confirmation dialog only when it has an Activity.
 */
package com.ralnezo.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.entity.UserBean;

/**
 * The logged-in user and the request token, both kept in Hawk under the keys of BaseInterface.
 * A user counts as logged in while a UserBean is stored; logout deletes that entry.
 */
public class UserHelpUtils {

    /**
     * The login screen is named, not imported, so this class builds on its own; checkLogin opens it.
     */
    private static final String LOGIN_ACTIVITY = "com.ralnezo.ui.login.LoginActivity";

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * object.
     */
    private static volatile UserHelpUtils instance;

    private UserHelpUtils() {
    }

    /**
     * The instance holds no state of its own; all data lives in Hawk, so the singleton only gives
     * callers a shared access point.
     */
    public static UserHelpUtils getInstance() {
        if (instance == null) {
            synchronized (UserHelpUtils.class) {
                if (instance == null) {
                    instance = new UserHelpUtils();
                }
            }
        }
        return instance;
    }

    public void saveUserBean(UserBean userBean) {
        // A write made before Hawk is built is silently dropped, so a login saved that early is
        // lost.
        if (!Hawk.isBuilt()) return;
        if (userBean == null) {
            // Passing null is the logout path: the entry is deleted, and checkLogin2 then reads
            // not logged in.
            Hawk.delete(BaseInterface.SHARED_PREFERENCES_KEY_LOGIN_MODEL);
        } else {
            Hawk.put(BaseInterface.SHARED_PREFERENCES_KEY_LOGIN_MODEL, userBean);
        }
    }

    /**
     * 已登录用户，未登录时为 null
     */
    public UserBean getUserBean() {
        if (!Hawk.isBuilt()) return null;
        try {
            // A missing key gives null.
            return Hawk.get(BaseInterface.SHARED_PREFERENCES_KEY_LOGIN_MODEL);
        } catch (Exception e) {
            // A stored value of another shape counts as no login.
            return null;
        }
    }

    /**
     * 已登录用户的 id，未登录时为 ""
     */
    public String getUserId() {
        UserBean bean = getUserBean();
        // A stored user with a null id gives "", the same as no user; checkLogin2 likewise needs a
        // non-empty id.
        return bean == null || bean.getId() == null ? "" : bean.getId();
    }

    public void saveToken(String token) {
        if (!Hawk.isBuilt()) return;
        // null is stored as "", so a cleared token and a missing one read the same in getToken.
        Hawk.put(BaseInterface.SHARED_PREFERENCES_KEY_TOKEN, token == null ? "" : token);
    }

    /**
     * 请求头里带的 token，没有时为 ""
     */
    public String getToken() {
        if (!Hawk.isBuilt()) return "";
        // "" is the default for a missing key. The extra null check covers a null result despite
        // that default.
        String token = Hawk.get(BaseInterface.SHARED_PREFERENCES_KEY_TOKEN, "");
        return token == null ? "" : token;
    }

    /**
     * 检查是否登录，未登录时打开登录页
     */
    public static boolean checkLogin(Context context) {
        // If the user is already logged in, nothing is opened.
        if (checkLogin2(context)) {
            return true;
        }
        if (context != null) {
            // The class is named as a string and resolved at run time. If no activity with that
            // name is declared, startActivity throws ActivityNotFoundException and a toast is
            // shown instead.
            Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(context, "请先登录");
            }
        }
        // Returns false even after opening the login screen, so the caller does not go on with the
        // action it was guarding.
        return false;
    }

    /**
     * 只检查是否登录，不跳转
     */
    public static boolean checkLogin2(Context context) {
        UserBean bean = getInstance().getUserBean();
        // A stored user with an empty or null id counts as logged out.
        return bean != null && !TextUtils.isEmpty(bean.getId());
    }

    /**
     * 拨打客服电话：号码取字符串资源 contact，确认后打开拨号盘
     */
    public static void callPhone(Context context) {
        if (context == null) return;
        // getIdentifier finds the string resource named contact at run time and returns 0 if it
        // doesn't exist, which becomes an empty number.
        int resId = context.getResources().getIdentifier("contact", "string", context.getPackageName());
        String number = resId == 0 ? "" : context.getString(resId);
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast(context, "暂无联系方式");
            return;
        }
        // A dialog needs an Activity window, so other contexts skip the confirmation and go
        // straight to the dialer.
        if (context instanceof Activity) {
            new AlertDialogIosStyle(context).builder()
                    .setMsg("是否拨打客服电话" + number + "？")
                    .setPositiveButton("拨打", v -> dial(context, number))
                    .setNegativeButton("取消", v -> {
                    })
                    .show();
        } else {
            dial(context, number);
        }
    }

    private static void dial(Context context, String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no CALL_PHONE grant is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // Covers the case where no app handles tel: URIs, which ends in a toast instead of a
            // crash.
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(context, "无法拨打电话");
        }
    }
}
