/*
 * View callbacks for appointment results: a list of appointment beans, or an integer flag.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AppointmentBean;

import java.util.List;

public interface IAppointmentView extends IBaseView {


    void showResult(List<AppointmentBean> list);

    void showResult(int flag);

}
