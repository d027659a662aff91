/*
 * Extends IBaseView with showListResult for a FavouriteEntity list, showDelResult taking an int
 * type, and an argument-free showLikeResult.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.FavouriteEntity;

import java.util.List;

public interface IFavouriteView extends IBaseView {
    void showDelResult(int type);
    void showListResult(List<FavouriteEntity> t);
    void showLikeResult();
}
