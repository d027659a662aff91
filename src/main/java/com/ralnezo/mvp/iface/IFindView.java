/*
 * View contract for FindPresenter: four result and error pairs, for hot, talk, talk-type and
 * talk-type-sub lists. Each result method gets an empty list rather than null when nothing came
 * back, and each error method is called after a toast when a request fails.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.TalkTypeEntity;
import com.ralnezo.entity.TalkTypeSubEntity;

import java.util.List;

public interface IFindView extends IBaseView {

    void showHotListResult(List<HotEntity> entities);

    void showHotListError();

    void showTalkListResult(List<TalkEntity> entities);

    void showTalkListError();

    void showTypeTalkListResult(List<TalkTypeEntity> entities);

    void showTypeTalkListError();

    void showTypeTalkSubListResult(List<TalkTypeSubEntity> entities);

    void showTypeTalkSubListError();

}
