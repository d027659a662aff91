/*
 * Callbacks for a list of ReturnOrderEntity items plus seven separate notifications with no
 * arguments, covering audit, confirm, express, cancel and delete outcomes.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ReturnOrderEntity;

import java.util.List;

public interface ISalesOrderView extends IBaseView {
    void showReturnOrderListResult(List<ReturnOrderEntity> list);

    void showSalesAudit();

    void showMerchantConfirm();

    void showMerchantExPress();

    void showUserConfirm();

    void showUserExPress();

    void showSalesCancel();//取消售后

    void showSalesDeleteOrder();//删除订单
}
