/*
 * Callbacks delivering three separate lists to the implementing screen, HomeAdoptEntity,
 * RecommendAdoptEntity and Pet items, each through its own method.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.HomeAdoptEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.RecommendAdoptEntity;

import java.util.List;

public interface IRecommendView extends IBaseView {

    void showActiveAdopt(List<HomeAdoptEntity> beans);

    void showRecommendAdoptResult(List<RecommendAdoptEntity> list);

    void showRecommendV2Result(List<Pet> list);


}
