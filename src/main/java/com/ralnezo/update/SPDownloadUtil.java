/*
 * Keeps one shared accessor for the app's private "loginToken" preferences, storing long values
 * under caller-given keys or wiping them all. getInstance must run before any other method,
 * because it alone fills the static preferences field. Each write uses commit, so it blocks until
 * stored and returns whether it succeeded.
 */
package com.ralnezo.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnezo.base.TaziApplication;

public class SPDownloadUtil {
    private static SPDownloadUtil instance;

    private static SharedPreferences mSharedPreferences = null;

    private SPDownloadUtil() {

    }

    public static SPDownloadUtil getInstance() {
        // Either field being null triggers creation; both are checked again under the class lock
        // so that concurrent first calls do not each build a pair.
        if (mSharedPreferences == null || instance == null) {
            synchronized (SPDownloadUtil.class) {
                if (mSharedPreferences == null || instance == null) {
                    instance = new SPDownloadUtil();
                    mSharedPreferences = TaziApplication.getInstance().getSharedPreferences(
                            "loginToken", Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    public boolean clear() {
        return mSharedPreferences.edit().clear().commit();
    }

    public boolean save(String key, long value) {
        return mSharedPreferences.edit().putLong(key, value).commit();
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public long get(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

}
