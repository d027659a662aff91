/*
 * Declares nine callbacks; three hand over an entity (adopt detail, pay info, record detail), and
 * the other six take no arguments, so they carry only the fact of the call.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptPayInfoEntity;
import com.ralnezo.entity.AdoptRecordDetailEntity;

public interface IAdoptDetailNewView extends IBaseView {
    void showAdoptDetail(AdoptDetailEntity entity);

    void confirmAdopt();

    void showConfirmSend();

    void showConfirmBackHome();

    void showUpdateImage();

    void showAdoptOrderCancel();

    void showAdoptPayInfo(AdoptPayInfoEntity entity);

    void showAdoptDel();

    void showAdoptRecordDetail(AdoptRecordDetailEntity entity);
}
