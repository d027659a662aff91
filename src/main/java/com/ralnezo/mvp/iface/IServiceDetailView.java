/*
 * Single callback handing the screen one Service entity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.Service;

public interface IServiceDetailView extends IBaseView {
    void showServiceResult(Service service);
}
