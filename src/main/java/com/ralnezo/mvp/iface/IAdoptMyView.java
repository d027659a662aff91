/*
 * Extends IBaseView with one callback receiving a single AdoptMyEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdoptMyEntity;

public interface IAdoptMyView extends IBaseView{
    void showAdoptMyResult(AdoptMyEntity result);
}
