/*
 * Extends IBaseView with five callbacks: one takes no arguments, two each take a single entity
 * object, and two take lists of separate log entity types.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdoptEarnestMoneyInfoEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogDjEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogEntity;
import com.ralnezo.entity.AdoptEarnestMoneyLogInfoEntity;

import java.util.List;

public interface AdoptEarnestMoneyView extends IBaseView {
    /**
     * Takes no argument, so an implementation receives only the call itself, with no returned data
     * to read.
     */
    void adoptEarnestMoneyApply();

    void adoptEarnestMoneyInfo(AdoptEarnestMoneyInfoEntity entity);

    void adoptEarnestMoneyLogList(List<AdoptEarnestMoneyLogEntity> entity);

    void adoptEarnestMoneyLogInfo(AdoptEarnestMoneyLogInfoEntity entity);

    void adoptEarnestMoneyLogDjList(List<AdoptEarnestMoneyLogDjEntity> entity);
}
