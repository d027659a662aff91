/*
 * Keeps one process-wide stack of open activities, so that the topmost one can be looked up and
 * all of them can be finished together. The instance is created lazily with double-checked locking
 * on a volatile field, and every stack operation synchronizes on it. pushActivity ignores null and
 * duplicates, and popActivity only removes an entry. popAllActivity empties the stack from the
 * most recently pushed activity downwards.
 */
package com.ralnezo.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用内 Activity 栈：打开时 pushActivity，销毁时 popActivity，退出应用时 popAllActivity 全部结束。
 */
public class ActivityManager {

    private static volatile ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getActivityManager() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从栈里移除（不 finish），在 onDestroy 里调用
     */
    public synchronized void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Returns the most recently pushed activity still on the stack, or null when the stack is
     * empty.
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束栈里所有的 Activity 并清空栈
     */
    public synchronized void popAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // Activities already finishing are only dropped from the stack and are not finished a
            // second time.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
