/*
 * Callbacks delivering a Merchant list for stores and a SearchResultEntity list as separate
 * results.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.Merchant;
import com.ralnezo.entity.SearchResultEntity;

import java.util.List;

public interface ISearchResultViewV2 extends IBaseView {
    void showStoreResult(List<Merchant> merchantList);

    void showResult(List<SearchResultEntity> list);
}
