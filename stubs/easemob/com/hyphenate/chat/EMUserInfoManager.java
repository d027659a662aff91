// Stand-in for Easemob IM SDK (hyphenate-chat 3.9.x): keeps the own chat profile in memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class EMUserInfoManager {
    private EMUserInfo own;

    EMUserInfoManager() {
    }

    /**
     * Stored locally and answered at once; Easemob uploads it to its server.
     */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callBack) {
        own = info;
        if (callBack == null) return;
        try {
            JSONObject o = new JSONObject();
            o.put("nickname", info.getNickName());
            o.put("avatarurl", info.getAvatarUrl());
            callBack.onSuccess(o.toString());
        } catch (JSONException e) {
            callBack.onError(1, e.getMessage());
        }
    }

    public EMUserInfo getOwnInfo() {
        return own;
    }
}
