/*
 * One callback delivering a list of CircleEntity items to the screen.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.CircleEntity;

import java.util.List;

public interface IVideoDetailView extends IBaseView {
    void showVideoListResult(List<CircleEntity> list);
}
