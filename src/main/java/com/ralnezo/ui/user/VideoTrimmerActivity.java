/*
 * Hosts a VideoTrimmerView for the file named by the "videoPath" extra and acts as its trim
 * listener. A MyDialog wait dialog shows while trimming runs. When the view reports the output
 * path, the dialog is dismissed and the path is returned as "filePath" with RESULT_OK, which
 * VideoSelectorFragment reads. Cancelling finishes without setResult, so the caller receives
 * RESULT_CANCELED.
 */
package com.ralnezo.ui.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.video.VideoTrimListener;
import com.ralnezo.widget.video.VideoTrimmerView;

public class VideoTrimmerActivity extends BaseActivity implements VideoTrimListener {

    /**
     * Must match the extra name that VideoSelectorFragment puts when it starts this activity.
     */
    private static final String VIDEO_PATH_KEY = "videoPath";
    /**
     * Found in initView; onPause and onDestroy use it without a null check, so the layout must
     * contain trimmer_view.
     */
    VideoTrimmerView trimmerView;

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_trimmer_layout;
    }

    @Override
    protected void initEvents() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        trimmerView.onVideoPause();
        trimmerView.setRestoreState(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trimmerView.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String path = getIntent().getStringExtra(VIDEO_PATH_KEY);

        trimmerView = findViewById(R.id.trimmer_view);
        if (trimmerView != null) {
            trimmerView.setOnTrimVideoListener(this);
            trimmerView.initVideoByURI(Uri.parse(path));
        }
    }

    @Override
    public void onStartTrim() {
        buildDialog("视频处理中...").show();
    }

    @Override
    public void onFinishTrim(String url) {
        // mProgressDialog is created only by buildDialog, so this relies on onStartTrim having run
        // before onFinishTrim.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.putExtra("filePath", url);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCancel() {
        trimmerView.onDestroy();
        finish();

    }

    /**
     * A single dialog is created lazily and reused; buildDialog returns it as a ProgressDialog, so
     * MyDialog must extend ProgressDialog.
     */
    private MyDialog mProgressDialog;

    /**
     * 创建一个等待动画弹出框
     */
    private ProgressDialog buildDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new MyDialog(this);
        }
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }

}
