/*
 * View callbacks that receive hot search beans, a list of history strings, or a goods id.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.HotBean;

import java.util.List;

public interface ISearchHotView extends IBaseView {


    void showHotResult(List<HotBean> data);

    void showHistoryResult(List<String> data);

    void showResult(int goodsId);


}
