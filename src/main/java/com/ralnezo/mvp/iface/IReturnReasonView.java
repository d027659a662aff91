/*
 * Callbacks for a list of ReturnReasonEntity items and an add-sales result with no data.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ReturnReasonEntity;

import java.util.List;

public interface IReturnReasonView extends IBaseView {
    void showReturnReasonResult(List<ReturnReasonEntity> list);

    void showAddSalesResult();
}
