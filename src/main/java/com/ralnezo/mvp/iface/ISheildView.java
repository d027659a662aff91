/*
 * Callbacks for a BlacklistUserBean list and an unlike result identified by its list position.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.BlacklistUserBean;

import java.util.List;

public interface ISheildView extends IBaseView {
    void showBlacklistResult(List<BlacklistUserBean> list);

    void showUnLikeResult(int position);
}
