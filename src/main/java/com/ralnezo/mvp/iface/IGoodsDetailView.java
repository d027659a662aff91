/*
 * View callbacks for a goods detail screen: an integer like result, the goods itself, and two
 * integer-keyed string maps.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.Goods;

import java.util.Map;

public interface IGoodsDetailView extends IBaseView {


    void showLikeResult( int data);

    void showGoodsResult( Goods data);

    void showAreaResult( Map<Integer, String> data);

    void showMapResult( Map<Integer, String> data);


}
