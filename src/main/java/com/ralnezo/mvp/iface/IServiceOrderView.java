/*
 * Callbacks for an AppointmentBean list, a single AppointmentBean detail, a submit message, and a
 * check-code outcome delivered either as an int or as a failure message.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AppointmentBean;

import java.util.List;

public interface IServiceOrderView extends IBaseView {
    void showServiceOrderResult(List<AppointmentBean> bean);

    void showSubmitResult(String msg);

    void showDetailResult(AppointmentBean appointmentBean);

    void showCheckCodeResult(int resultNum);

    void showCheckCodeFail(String msg);
}
