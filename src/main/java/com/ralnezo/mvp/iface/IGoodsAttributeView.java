/*
 * View callbacks that receive a list of goods attributes, or a list of attribute info entries as
 * the add result.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AttrInfo;
import com.ralnezo.entity.GoodsAttribute;

import java.util.List;

public interface IGoodsAttributeView extends IBaseView {


    void showResult(List<GoodsAttribute> data);

    void showAddResult(List<AttrInfo> data);


}
