/*
 * View callbacks for a talk detail screen: the top talk detail entity, a list of talk entities,
 * and a sub-detail entity, each delivered by its own method.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.TalkDetailEntity;
import com.ralnezo.entity.TalkDetailSubEntity;
import com.ralnezo.entity.TalkEntity;

import java.util.List;

public interface ITalkDetailView extends IBaseView {

    void showTopTalkDetailResult(TalkDetailEntity entity);

    void showTalkDetailListResult(List<TalkEntity> entities);

    void showTalkDetailSubResult(TalkDetailSubEntity entity);

}
