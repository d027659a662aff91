/*
 * Callbacks a vote screen gets from ActivityVotePresenter: a vote, a bare success signal, a list
 * of vote people, one person's detail.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ActivityVoteBean;
import com.ralnezo.entity.VotePeopleBean;

import java.util.List;

public interface IActivityVoteView extends IBaseView {


    void showResult(ActivityVoteBean bean);

    void showResult();

    void showResult(List<VotePeopleBean> list);

    void showPeopleResult(VotePeopleBean detail);


}
