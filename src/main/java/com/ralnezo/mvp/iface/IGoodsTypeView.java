/*
 * Declares three callbacks taking GoodsType lists and one taking a Map from Integer keys to String
 * values.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.GoodsType;

import java.util.List;
import java.util.Map;

public interface IGoodsTypeView  extends IBaseView {
    void showResult(List<GoodsType> data); // 分类
    void showSecondResult(List<GoodsType> data); // 二级分类
    void showSecondOtherPetResult(List<GoodsType> data); // 二级分类 - 其他宠物
    void showMapResult(Map<Integer,String> data);
}
