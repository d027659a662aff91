/*
 * A single view callback that receives a list of UserChat entries for display.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.UserChat;

import java.util.List;

public interface IUserChatView extends IBaseView {


    void showResult(List<UserChat> data);


}
