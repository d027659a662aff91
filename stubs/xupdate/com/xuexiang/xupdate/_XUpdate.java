// Stand-in for XUpdate _XUpdate (not served): logs update errors and remembers which urls have a prompt showing.
package com.xuexiang.xupdate;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class _XUpdate {
    private static final Set<String> PROMPTER_SHOWING = Collections.synchronizedSet(new HashSet<String>());

    public static boolean isPrompterShow(String url) {
        return url != null && PROMPTER_SHOWING.contains(url);
    }

    public static void setIsPrompterShow(String url, boolean isShow) {
        if (url == null) {
            return;
        }
        if (isShow) {
            PROMPTER_SHOWING.add(url);
        } else {
            PROMPTER_SHOWING.remove(url);
        }
    }

    public static void onUpdateError(int code) {
        onUpdateError(code, null);
    }

    public static void onUpdateError(int code, String message) {
        Log.e("XUpdate", "update error " + code + (message != null ? ": " + message : ""));
    }
}
