/*
 * Two success callbacks, and only the release one carries a string.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IReleasePetView extends IBaseView {

    void releasePetResultSuccess(String str);

    void updatePetResultSuccess();
}
