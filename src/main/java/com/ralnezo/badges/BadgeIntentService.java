/*
 * Handles badge-count intents one at a time on the IntentService worker thread. A positive count
 * posts or updates a single low-importance notification carrying that number, and zero removes it.
 * In both cases the same count is then broadcast through ShortcutBadger.
 */
package com.ralnezo.badges;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

/**
 * 设置角标的服务（小米等角标跟随通知的桌面用）：Intent 里的 "badgeCount" 大于 0 时发一条带数量的未读通知，
 * 为 0 时撤掉这条通知；同时通过 ShortcutBadger 设置支持广播的桌面（不支持时忽略）。
 * 需要在 AndroidManifest 里注册。
 */
public class BadgeIntentService extends IntentService {

    private static final String CHANNEL_ID = "badge";
    /**
     * A fixed id, so each new count replaces the earlier notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 0x0BAD6E;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) return;
        // A missing extra means 0 and negatives clamp to 0, so a badgeCount of -3 cancels the
        // notification.
        int badgeCount = Math.max(0, intent.getIntExtra("badgeCount", 0));
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            if (badgeCount == 0) {
                manager.cancel(NOTIFICATION_ID);
            } else {
                // Channels exist only from Android O; creating one again with the same id does not
                // add a second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_LOW);
                    channel.setShowBadge(true);
                    manager.createNotificationChannel(channel);
                }
                // Falls back to a system chat icon when the application declares no icon.
                int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(icon)
                        .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                        .setContentText("您有" + badgeCount + "条未读消息")
                        .setNumber(badgeCount)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setOnlyAlertOnce(true)
                        .setAutoCancel(true);
                try {
                    manager.notify(NOTIFICATION_ID, builder.build());
                } catch (SecurityException e) {
                    // Notifications not allowed on this device: the badge simply stays as it was.
                }
            }
        }
        // Runs even when the notification manager is missing. Its false result on launchers
        // without badge broadcasts is ignored.
        ShortcutBadger.applyCount(getApplicationContext(), badgeCount);
    }
}
