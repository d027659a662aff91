/*
 * Permission outcome callbacks, either onGranted or onDenied with the denied permissions as
 * strings.
 */
package com.ralnezo.mvp.iface;

import java.util.List;

/**
 * 权限监听
 */

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
