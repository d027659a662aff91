/*
 * Extends IBaseView with one callback taking a CommentListEntity list together with an int notify
 * value.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.CommentListEntity;

import java.util.List;

public interface ICommentView2 extends IBaseView {
    void showCommentList(List<CommentListEntity> t,int notify);
}
