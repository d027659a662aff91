/*
 * Integer publish-status codes shared as constants: 1 for normal and -1 for recycled.
 */
package com.ralnezo.utils;

public class AppStatus {
    public static final int STATUS_NORMAL = 1;          // 正常发布
    public static final int STATUS_RECYCLE = -1;        // 回收
}
