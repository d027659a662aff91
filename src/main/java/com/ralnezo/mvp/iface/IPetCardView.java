/*
 * Extends IBaseView with showResult taking an int operType and showListResult taking a PetCard
 * list.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.PetCard;

import java.util.List;

public interface IPetCardView extends IBaseView{
    void showResult(int operType);
    void showListResult(List<PetCard> list);
}
