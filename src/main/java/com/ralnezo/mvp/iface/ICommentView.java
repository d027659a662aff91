/*
 * Extends IBaseView with list callbacks for Comments and for Reply, each paired with an int flag,
 * plus an argument-free showResult.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.Comments;
import com.ralnezo.entity.Reply;

import java.util.List;

public interface ICommentView extends IBaseView {
    void showFirstCommentResult(List<Comments> t,int flag);

    void showSecondCommentResult(List<Reply> t,int flag);

    void showResult();
}
