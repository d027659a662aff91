// Stand-in for XUpdate (not served): newBuild(...) starts a plain update chain run by the caller's checker, parser and prompter.
package com.xuexiang.xupdate;

import android.content.Context;

public class XUpdate {
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
