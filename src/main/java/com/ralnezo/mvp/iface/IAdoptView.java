/*
 * Extends IBaseView with ten callbacks: five deliver lists, one delivers a single
 * AdoptDetailEntity, and applyAdopt, confirmAdopt, showAddAdoptPet and delAdopt carry no data.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;

import java.util.List;

public interface IAdoptView extends IBaseView{
    /**
     * The only callback here with a second argument, a String named refresh that travels alongside
     * the list.
     */
    void showAdoptList(List<AdoptListEntity> t,String refresh);
    void showAdoptDetail(AdoptDetailEntity t);
    void showMyAdoptList(List<MyAdoptListEntity> t);
    void showMyAdoptReleaseList(List<AdoptListEntity> t);
    void showAdoptTypeList(List<PetAdoptTJEntity> t);
    void showMerchantAdoptApplyList(List<AdoptApplyEntity> t);
    void applyAdopt();
    void confirmAdopt();
    void showAddAdoptPet();
    void delAdopt();
}
