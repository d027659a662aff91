/*
 * Declares three showResult overloads: an InviteUser list plus an int, one InviteUser, or an int
 * alone.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.InviteUser;

import java.util.List;

public interface IInviteView extends IBaseView {
    void showResult(List<InviteUser> t, int notifyFlag);

    void showResult(InviteUser bean);

    void showResult(int notiflag);
}
