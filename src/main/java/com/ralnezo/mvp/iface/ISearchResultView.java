/*
 * Four result callbacks for MerchantAllEntity, Pet, Service and Goods lists, each also receiving
 * an int tag that is supplied alongside the list.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.Goods;
import com.ralnezo.entity.MerchantAllEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.Service;

import java.util.List;

public interface ISearchResultView extends IBaseView {
    void showAll(List<MerchantAllEntity> list, int tag);

    void showPetResult(List<Pet> list, int tag);

    void showServiceResult(List<Service> list, int tag);

    void showGoodsResult(List<Goods> list, int tag);
}
