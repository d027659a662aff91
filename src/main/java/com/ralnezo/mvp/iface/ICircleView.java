/*
 * Declares twelve callbacks: four take HotEntity lists, one takes a CircleEntity list and one a
 * TalkEntity list, two take a single entity, and four take no arguments.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;

import java.util.List;

public interface ICircleView extends IBaseView{
    void showCircleResult(List<CircleEntity> t);
    void showCircleDetailListResult(List<TalkEntity> t);
    void showDynamicDetailResult(CircleDetailEntity t);
    /**
     * This and showTypeTalkListResult, showTypeTalkSubListResult and showMyJoinTalk all receive
     * List<HotEntity>, so the method invoked is the only cue to which list arrived.
     */
    void showHotListResult(List<HotEntity> t);
    void showTopCircleDetailResult(HotEntity t);
    void showTypeTalkListResult(List<HotEntity> t);
    void showTypeTalkSubListResult(List<HotEntity> t);
    void showMyJoinTalk(List<HotEntity> t);
    void showAddFocus();
    void showCancelFocus();
    void showLikeResult();
    void showTalkAdd();
}
