/*
 * Extends IBaseView with a callback taking an AdoptListEntity list and one argument-free callback
 * that carries no data.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdoptListEntity;

import java.util.List;

public interface AdoptCollectionView extends IBaseView {
    void adoptCollectionList(List<AdoptListEntity> entity);

    void adoptCollection();
}
