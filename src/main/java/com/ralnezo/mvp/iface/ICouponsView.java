/*
 * Declares three callbacks: a CouponsEntity list that comes with a String, a PopCouponsEntity
 * list, and a single CouponsCountEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.CouponsCountEntity;
import com.ralnezo.entity.CouponsEntity;
import com.ralnezo.entity.PopCouponsEntity;

import java.util.List;

public interface ICouponsView extends IBaseView{
    void showCouponsListResult(List<CouponsEntity> t, String data);

    void showNewCouponsListResult(List<PopCouponsEntity> t);

    void showUserCouponsCountResult(CouponsCountEntity t);
}
