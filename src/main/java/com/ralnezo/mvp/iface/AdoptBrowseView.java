/*
 * Extends IBaseView with one callback taking an AdoptListEntity list and two argument-free
 * callbacks that carry no payload.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdoptListEntity;

import java.util.List;

public interface AdoptBrowseView extends IBaseView {
    void adoptBrowseList(List<AdoptListEntity> entity);

    void adoptBrowse();

    void adoptDelBrowse();
}
