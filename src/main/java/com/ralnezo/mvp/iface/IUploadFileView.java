/*
 * Callbacks for two kinds of token, a key with an int tag, and upload completion.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IUploadFileView extends IBaseView {


    void showPrivateToken(String token);
    void showToken(String token);

    void showUrl(String key, int tag);

    void uploadComplete(int tag, String key);
}
