/*
 * Declares three list callbacks, one per element type (pet, product and service release entities),
 * plus two argument-free callbacks, modifyState and delete.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.MyReleasePetEntity;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.entity.MyReleaseServiceEntity;

import java.util.List;

public interface  INewMyRelease extends IBaseView{
    void petList(List<MyReleasePetEntity> t);
    void productList(List<MyReleaseProductEntity> t);
    void serviceList(List<MyReleaseServiceEntity> t);
    void modifyState();
    void delete();
}
