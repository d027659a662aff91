/*
 * Declares three list callbacks, each with its own element type: BeautifulPetEntity, Pet and
 * RecommendMerchantEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.BeautifulPetEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.RecommendMerchantEntity;

import java.util.List;

public interface IBeautifulPetView extends IBaseView{
    void showBeautifulPetList(List<BeautifulPetEntity> t);
    void showPetNearList(List<Pet> t);
    void showRecommendMerchantList(List<RecommendMerchantEntity> t);
}
