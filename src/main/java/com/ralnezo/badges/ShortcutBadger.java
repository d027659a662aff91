/*
 * Sends the app's badge count as a BADGE_COUNT_UPDATE broadcast that names the launch activity by
 * package and class. applyCountOrThrow does the work, and applyCount turns its exception into a
 * boolean. The remove methods are the same calls with a count of 0.
 */
package com.ralnezo.badges;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 桌面图标角标。通过 android.intent.action.BADGE_COUNT_UPDATE 广播设置（三星、LG、华硕、索尼等桌面接收）；
 * 没有桌面接收这个广播时 applyCountOrThrow 抛 ShortcutBadgeException，applyCount/removeCount 返回 false。
 * 小米桌面的角标跟随通知，走 BadgeIntentService。
 */
public final class ShortcutBadger {

    /**
     * Action and extra keys of the broadcast built in applyCountOrThrow.
     */
    static final String INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    static final String EXTRA_COUNT = "badge_count";
    static final String EXTRA_PACKAGE = "badge_count_package_name";
    static final String EXTRA_CLASS = "badge_count_class_name";

    private ShortcutBadger() {
    }

    /**
     * Returns false instead of throwing for every failure applyCountOrThrow reports, including a
     * null context.
     */
    public static boolean applyCount(Context context, int badgeCount) {
        try {
            applyCountOrThrow(context, badgeCount);
            return true;
        } catch (ShortcutBadgeException e) {
            return false;
        }
    }

    public static void applyCountOrThrow(Context context, int badgeCount) throws ShortcutBadgeException {
        if (context == null) {
            throw new ShortcutBadgeException("No context");
        }
        PackageManager pm = context.getPackageManager();
        // The launch intent's component identifies the launcher activity; without one there is
        // nothing to name in the broadcast.
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            throw new ShortcutBadgeException("Unable to find launch intent for package " + context.getPackageName());
        }
        Intent intent = new Intent(INTENT_ACTION);
        // Negative counts become 0, which clears the badge the same way removeCount does.
        intent.putExtra(EXTRA_COUNT, Math.max(0, badgeCount));
        intent.putExtra(EXTRA_PACKAGE, component.getPackageName());
        intent.putExtra(EXTRA_CLASS, component.getClassName());
        // Receivers are looked up before sending, so a launcher with no handler is reported as an
        // exception rather than a broadcast that nobody gets.
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, 0);
        if (receivers == null || receivers.isEmpty()) {
            throw new ShortcutBadgeException("Unable to execute badge: no launcher handles " + INTENT_ACTION);
        }
        // Any runtime failure from sending is wrapped, so callers need to catch only one type.
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
            throw new ShortcutBadgeException("Unable to execute badge", e);
        }
    }

    public static boolean removeCount(Context context) {
        return applyCount(context, 0);
    }

    public static void removeCountOrThrow(Context context) throws ShortcutBadgeException {
        applyCountOrThrow(context, 0);
    }

    /**
     * 当前桌面是否接收角标广播
     */
    public static boolean isBadgeCounterSupported(Context context) {
        // Matches on the action alone, so the answer does not depend on the count or the calling
        // app.
        Intent intent = new Intent(INTENT_ACTION);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return receivers != null && !receivers.isEmpty();
    }
}
