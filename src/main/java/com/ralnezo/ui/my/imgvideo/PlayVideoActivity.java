/*
 * Plays one video from the videoUrl extra in a VideoView fitted with a system MediaController.
 * initBundleData reads the url, initView starts playback only when the url is non-empty, and
 * onPause pauses the same view.
 */
package com.ralnezo.ui.my.imgvideo;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;

/**
 * 视频播放：全屏播放 "videoUrl"，带系统播放控制条，返回键关闭。
 */
public class PlayVideoActivity extends BaseActivity {

    private String videoUrl;
    private VideoView videoView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initBundleData() {
        videoUrl = getIntent().getStringExtra("videoUrl");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.video_view);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        videoView.setMediaController(new MediaController(this));
        // A null or empty url leaves the player idle with its controls, rather than handing an
        // empty Uri to setVideoURI.
        if (videoUrl != null && videoUrl.length() > 0) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The guard covers a pause that happens before initView has assigned videoView.
        if (videoView != null) {
            videoView.pause();
        }
    }
}
