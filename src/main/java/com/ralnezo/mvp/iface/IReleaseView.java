/*
 * Callbacks delivering a URL string and a list of ServiceType entries to the screen.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ServiceType;

import java.util.List;

public interface IReleaseView extends IBaseView {

    void showResult(String url);

    void showServiceType(List<ServiceType> list);
}
