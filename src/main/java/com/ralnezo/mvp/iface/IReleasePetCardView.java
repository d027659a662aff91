/*
 * Screen callbacks delivering a TagBean list and two separate result notifications that carry no
 * data.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.TagBean;

import java.util.List;

public interface IReleasePetCardView extends IBaseView {
    void showTags(List<TagBean> beans);

    void showResult();

    void showDelResult();

}
