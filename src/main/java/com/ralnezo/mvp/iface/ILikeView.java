/*
 * Extends IBaseView with a CircleEntity list callback and an argument-free showLikeResult.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.CircleEntity;

import java.util.List;

public interface ILikeView extends IBaseView {
    void showCircleResult(List<CircleEntity> t);

    void showLikeResult();
}
