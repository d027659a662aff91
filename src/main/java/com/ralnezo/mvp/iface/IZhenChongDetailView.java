/*
 * One success callback delivering a list of ZhenChongDetailEntity items to the screen.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ZhenChongDetailEntity;

import java.util.List;

public interface IZhenChongDetailView extends IBaseView {
    void showSuccessResult(List<ZhenChongDetailEntity> list);
}
