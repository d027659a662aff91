/*
 * Extends IBaseView with two argument-free callbacks and two callbacks that share the FollowEntity
 * list type.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.FollowEntity;

import java.util.List;

public interface IFollowView  extends IBaseView{
    void showFollow();
    void showUnFollow();
    void showFollowList(List<FollowEntity> t);
    void showFansList(List<FollowEntity> t);
}
