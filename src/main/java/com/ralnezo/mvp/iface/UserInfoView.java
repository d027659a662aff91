/*
 * Callbacks handing the screen a UserInfoEntity and, separately, a list of MyWorldEntity items.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.MyWorldEntity;
import com.ralnezo.entity.UserInfoEntity;

import java.util.List;

public interface UserInfoView extends IBaseView {
    void userInfo(UserInfoEntity userInfoEntity);
    void worldList(List<MyWorldEntity> myWorldEntityList);


}
