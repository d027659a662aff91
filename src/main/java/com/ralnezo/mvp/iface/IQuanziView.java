/*
 * View callbacks for a list of moments, an integer count, a single moment and a list of
 * recommendations; the showResult overloads differ only by parameter type.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;

import java.util.List;

public interface IQuanziView extends IBaseView {


    void showResult(List<Mements> data);

    void showResult(int nums);

    void showResult(Mements data);

    void showRecommendResult(List<QuanziRecommend> data);


}
