/*
 * Extends IBaseView with one callback receiving a ProEntity list.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ProEntity;

import java.util.List;

public interface IProView extends IBaseView {
    void showProList(List<ProEntity> proEntities);
}
