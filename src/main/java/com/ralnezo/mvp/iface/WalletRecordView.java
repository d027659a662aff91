/*
 * Callbacks delivering a WalletRecordInfoEntity and, through a separate call, the list of
 * WalletRecordEntity rows for the screen.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.WalletRecordEntity;
import com.ralnezo.entity.WalletRecordInfoEntity;

import java.util.List;

public interface WalletRecordView extends IBaseView {
    void walletRecordInfo(WalletRecordInfoEntity walletRecordInfoEntity);

    void walletRecordList(List<WalletRecordEntity>  walletRecordEntityList);


}
