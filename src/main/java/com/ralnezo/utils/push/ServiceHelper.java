/*
 * Helpers for opening screens from outside the normal app flow. startActivityWithAppIsRuning reads
 * the target class from the incoming extras. It calls isExsitMianActivity to decide whether
 * MainActivity must be started underneath the target. isAppWithNoticeOpen shows its dialog only
 * when notifications are off and the context is a live activity, and the dialog's button calls
 * openNoticeSetting.
 */
package com.ralnezo.utils.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.ralnezo.ui.MainActivity;
import com.ralnezo.utils.AlertDialogIosStyle;

import java.io.Serializable;
import java.util.List;

/**
 * 推送、小程序等从外部打开页面时用：主页是否还在、按 "activityName" 打开页面、通知权限提示
 */
public class ServiceHelper {

    /**
     * 最近 10 个任务里有没有以 activity 为根的任务（主页是否还在）
     */
    public static boolean isExsitMianActivity(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        // A null result means no installed activity matches, so the method returns false without
        // scanning any tasks.
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the 10 most recent tasks are checked, so a root activity in an older task is
            // not found.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (cmpName.equals(taskInfo.baseActivity)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * intent 的 "activityName" 是要打开的页面类，其余 extras 原样交给它。主页在时直接打开；
     * 主页不在时先开主页，再在它上面打开目标页，返回时落在主页。没有 activityName 时只开主页。
     */
    public static void startActivityWithAppIsRuning(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        Serializable name = extras.getSerializable("activityName");
        // A value that is not a Class, or no value at all, falls back to MainActivity.
        Class<?> target = name instanceof Class ? (Class<?>) name : MainActivity.class;
        // Removing the key before copying keeps it out of the extras the target receives.
        extras.remove("activityName");

        Intent targetIntent = new Intent(context, target);
        targetIntent.putExtras(extras);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as a service or receiver,
            // requires a new task.
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // One start is enough when the target is MainActivity itself or when MainActivity already
        // roots a task; otherwise both are started as a stack.
        if (target == MainActivity.class || isExsitMianActivity(context, MainActivity.class)) {
            context.startActivity(targetIntent);
        } else {
            Intent main = new Intent(context, MainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The first intent of the stack always carries FLAG_ACTIVITY_NEW_TASK, whatever kind
            // of context this is.
            context.startActivities(new Intent[]{main, targetIntent});
        }
    }

    /**
     * 通知被关闭时提示去设置里打开
     */
    public static void isAppWithNoticeOpen(Context context) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return;
        }
        // A dialog needs a live activity window, so a non-activity context or a finishing activity
        // gets no prompt at all.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialogIosStyle(context)
                .builder()
                .setTitle("通知未开启")
                .setMsg("开启通知后才能及时收到订单、审核等消息")
                .setCancelable(true)
                .setPositiveButton("去开启", v -> openNoticeSetting(context))
                .setNegativeButton("取消", v -> {
                })
                .show();
    }

    private static void openNoticeSetting(Context context) {
        Intent intent = new Intent();
        // From Android O onward, the app's own notification settings page is opened by package
        // name; earlier versions open the general app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // If no activity handles the settings intent, the exception is swallowed and nothing
        // opens.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
