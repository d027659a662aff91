/*
 * Callbacks a download reports to: progress value, error message, and completion.
 */
package com.ralnezo.update;

public interface DownloadCallBack {
    /**
     * 下载进度
     *
     * @param progress
     */
    void onProgress(int progress);

    /**
     * 下载错误
     *
     * @param msg
     */
    void onError(String msg);

    /**
     * 文件下载完成
     */
    void onCompleted();
}
