/*
 * Single callback handing the screen an ApkVersion result.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ApkVersion;

public interface IVersionView extends IBaseView {
    void showResult(ApkVersion apkVersion);
}
