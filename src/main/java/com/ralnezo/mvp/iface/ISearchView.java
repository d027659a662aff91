/*
 * A single view callback that receives one SearchBean result for display.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.SearchBean;

public interface ISearchView extends IBaseView {

    void showResult(SearchBean data);

}
