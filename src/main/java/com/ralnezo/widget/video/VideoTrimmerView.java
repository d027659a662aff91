/*
 * Inflates a player, a seek bar and a range label. Once the video is prepared, the bar spans every
 * start that leaves a full window, and dragging it seeks playback and updates the label. Confirm
 * pauses playback, reports onStartTrim, and starts a background thread that copies compressed
 * samples from the chosen start into a new cache file; the path comes back through a main-thread
 * handler. onDestroy sets a volatile flag that both stops the copy loop and suppresses the late
 * callback.
 */
package com.ralnezo.widget.video;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralnezo.chongdu.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Video trimmer: plays the video and lets the user pick where a clip of at most MAX_SECONDS
 * starts. Confirm copies that part (from the key frame at or before the start) into a new MP4 in
 * the cache folder without re-encoding, and reports it to VideoTrimListener; cancel reports
 * onCancel.
 */
public class VideoTrimmerView extends FrameLayout {

    /**
     * Length of the clip window in seconds; the seek bar's maximum, the label's end and the copy's
     * end time all derive from it.
     */
    private static final int MAX_SECONDS = 15;

    private final VideoView mVideoView;
    private final SeekBar mSeekBar;
    private final TextView mTvRange;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VideoTrimListener mListener;
    private Uri mSourceUri;
    /**
     * Both values are in milliseconds. mStartMs is set only by user drags, so it stays 0, the
     * beginning of the video, until the bar is moved.
     */
    private int mDurationMs;
    private int mStartMs;
    private boolean mRestoreState;
    /**
     * Volatile because the copy thread reads it in its loop while the main thread sets it in
     * onDestroy.
     */
    private volatile boolean mDestroyed;

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_trimmer_view, this, true);
        mVideoView = findViewById(R.id.video_loader);
        mSeekBar = findViewById(R.id.seek_bar);
        mTvRange = findViewById(R.id.tv_range);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mListener != null) mListener.onCancel();
        });
        findViewById(R.id.tv_finish).setOnClickListener(v -> trim());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress changes not made by the user, such as setMax clamping the progress,
                // arrive with fromUser false and leave the start alone.
                if (fromUser) {
                    mStartMs = progress;
                    mVideoView.seekTo(mStartMs);
                    showRange();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnTrimVideoListener(VideoTrimListener listener) {
        mListener = listener;
    }

    public void initVideoByURI(Uri uri) {
        mSourceUri = uri;
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(mp -> {
            mDurationMs = mp.getDuration();
            // The bar ranges over start positions. A 40000 ms video gives a maximum of 25000, so
            // the latest start still leaves 15 s; a video of 15 s or less gets 0, so its clip
            // starts at the beginning.
            mSeekBar.setMax(Math.max(0, mDurationMs - MAX_SECONDS * 1000));
            showRange();
            mVideoView.start();
        });
    }

    private void showRange() {
        // The end is clamped to the duration, so a 10 s video with start 0 shows 0.0s - 10.0s
        // rather than 0.0s - 15.0s.
        int end = Math.min(mDurationMs, mStartMs + MAX_SECONDS * 1000);
        mTvRange.setText(String.format(Locale.CHINA, "%.1fs - %.1fs", mStartMs / 1000f, end / 1000f));
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    public void setRestoreState(boolean restoreState) {
        mRestoreState = restoreState;
    }

    public void onDestroy() {
        mDestroyed = true;
        mVideoView.stopPlayback();
        // Removing pending posts drops a finish callback that the copy thread has already queued.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void trim() {
        if (mSourceUri == null || mListener == null) {
            return;
        }
        onVideoPause();
        mListener.onStartTrim();
        final long startUs = mStartMs * 1000L;
        // The end may lie past the video's length; the copy loop then simply stops when the
        // samples run out.
        final long endUs = startUs + MAX_SECONDS * 1000_000L;
        final File out = new File(getContext().getCacheDir(), "trim_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            String result;
            try {
                copyRange(startUs, endUs, out);
                result = out.getAbsolutePath();
            } catch (Exception e) {
                // Could not cut the file: hand back the source unchanged.
                result = mSourceUri.getPath();
            }
            final String path = result;
            // The result is delivered on the main thread and is dropped if the view was destroyed
            // during the copy.
            mHandler.post(() -> {
                if (!mDestroyed && mListener != null) mListener.onFinishTrim(path);
            });
        }).start();
    }

    private void copyRange(long startUs, long endUs, File out) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(getContext(), mSourceUri, null);
            muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Every track is copied. map translates extractor track indices to the muxer's,
            // because addTrack assigns its own numbers.
            int trackCount = extractor.getTrackCount();
            int[] map = new int[trackCount];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                map[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    // The sample buffer starts at 1 MiB and grows to the largest
                    // KEY_MAX_INPUT_SIZE any track declares, so a sample of the declared maximum
                    // size fits.
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            // Seeking to the previous sync sample makes the clip start on a key frame, so it can
            // begin before the chosen time. For example, a start of 3.2 s with key frames every 2
            // s begins at 2.0 s.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while (!mDestroyed) {
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) break;
                long time = extractor.getSampleTime();
                // Samples are read in file order across all tracks, and the first one past endUs
                // ends the copy for every track.
                if (time > endUs) break;
                if (firstUs < 0) firstUs = time;
                info.offset = 0;
                // Times are rebased to the first copied sample so that the output starts at zero.
                // With firstUs 2000000, a sample at 2500000 is written at 500000.
                info.presentationTimeUs = time - firstUs;
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(map[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    // stop throws IllegalStateException when the muxer never reached start, for
                    // example after a failure in addTrack. It is swallowed so that release still
                    // runs and any earlier exception propagates.
                    muxer.stop();
                } catch (IllegalStateException ignored) {
                }
                muxer.release();
            }
        }
    }
}
