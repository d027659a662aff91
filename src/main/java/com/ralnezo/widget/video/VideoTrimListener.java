/*
 * Callbacks from the trimmer, all delivered on the main thread; onFinishTrim receives a file path.
 */
package com.ralnezo.widget.video;

/**
 * Events of VideoTrimmerView: trimming started, finished with the output file, or cancelled.
 */
public interface VideoTrimListener {
    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();
}
