/*
 * Declares three list callbacks; the first two share the MyAdoptListEntity2 element type, so only
 * the method invoked tells them apart.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.MyAdoptListEntity2;

import java.util.List;

public interface IAdoptNewView extends IBaseView{
    void showMyAdoptList(List<MyAdoptListEntity2> t);
    void showMyAdoptReleaseList(List<MyAdoptListEntity2> t);
    void showMerchantAdoptApplyList(List<AdoptApplyEntity> t);
}
