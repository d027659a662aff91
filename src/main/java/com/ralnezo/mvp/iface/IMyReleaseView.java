/*
 * View callbacks that receive an integer count, a list of release beans, or an integer flag after
 * a deletion.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ReleaseBean;

import java.util.List;

public interface IMyReleaseView extends IBaseView {

    void showResult(int count);

    void showResult(List<ReleaseBean> list);

    void showDelResult(int flag);

}
