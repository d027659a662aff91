/*
 * Declares three showResult overloads, for a MsgBean list, one MsgBean or an int, plus showUnRead
 * taking an int.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.MsgBean;

import java.util.List;

public interface IMsgView extends IBaseView {
    void showResult(List<MsgBean> t);
    void showResult(MsgBean t);
    void showResult(int flag);
    void showUnRead(int unRead);
}
