/*
 * The inner adapter builds pages lazily from mData, and every video page registers its VideoView
 * in mVideoViews, so page changes, replaceData and detaching can pause or stop all players at
 * once. Auto-turning is a runnable on the main-thread handler that posts itself again, gated by
 * mAutoPlay, so stopBanner both clears the flag and removes the pending post. A tap on a video
 * page toggles playback, and the source is prepared only on the first tap.
 */
package com.ralnezo.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of a detail page that mixes images (type 0) and videos (type 1). Images are loaded with
 * Glide; a video page shows its cover (icon, or a frame of the video) with a play button and
 * plays in place when tapped. startBanner turns the pages every 3 s; stopBanner stops that, and
 * playing a video stops it too. Leaving a video page pauses the video.
 */
public class ImageVideoBanner extends FrameLayout {

    private static final int DELAY = 3000;

    private final ViewPager mViewPager;
    private final List<BannerBean> mData = new ArrayList<>();
    /**
     * Players of the video pages currently instantiated: added in createVideoPage, removed in
     * destroyItem, cleared by replaceData.
     */
    private final List<VideoView> mVideoViews = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoPlay;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without posting again when auto-play is off or there is nothing to
            // turn to, so a list of one page or none never moves.
            if (!mAutoPlay || mData.size() <= 1) {
                return;
            }
            // Wraps to the first page: with 4 pages and current item 3, (3 + 1) % 4 = 0.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size(), true);
            // Posts itself again, so the single post from startBanner keeps the pages turning
            // every DELAY ms.
            mHandler.postDelayed(this, DELAY);
        }
    };

    public ImageVideoBanner(Context context) {
        this(context, null);
    }

    public ImageVideoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any selection pauses every live player, so a video never keeps playing off
                // screen.
                pauseVideos();
            }
        });
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public void replaceData(List<BannerBean> data) {
        // Pauses before the list is cleared, while the old players can still be reached through
        // mVideoViews.
        pauseVideos();
        mVideoViews.clear();
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // A new adapter rather than a data-change notice makes the pager drop all old pages and
        // build new ones from mData.
        mViewPager.setAdapter(new BannerAdapter());
    }

    public void startBanner() {
        // Removing any pending post first means repeated calls never stack two turning chains.
        stopBanner();
        mAutoPlay = true;
        mHandler.postDelayed(mTurn, DELAY);
    }

    public void stopBanner() {
        mAutoPlay = false;
        mHandler.removeCallbacks(mTurn);
    }

    private void pauseVideos() {
        for (VideoView v : mVideoViews) {
            if (v.isPlaying()) {
                v.pause();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops auto-turning and releases every player when the view leaves the window, so neither
        // the handler nor a video keeps running.
        stopBanner();
        for (VideoView v : mVideoViews) {
            v.stopPlayback();
        }
        super.onDetachedFromWindow();
    }

    private View createImagePage(Context context, BannerBean bean) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(bean.getUrl()).into(image);
        return image;
    }

    private View createVideoPage(Context context, BannerBean bean) {
        FrameLayout page = new FrameLayout(context);
        page.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(context);
        // The VideoView must stay child 0 of the page, because destroyItem finds the player at
        // that index.
        page.addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoViews.add(video);
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(TextUtils.isEmpty(bean.icon) ? bean.getUrl() : bean.icon).into(cover);
        page.addView(cover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        // Converts 56 dp to pixels: at density 3.0 the button is 168 px square.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        page.addView(play, new LayoutParams(size, size, Gravity.CENTER));
        // While the video plays, a tap pauses it and shows the play icon but leaves the cover
        // hidden, so the paused frame stays visible.
        View.OnClickListener toggle = v -> {
            if (video.isPlaying()) {
                video.pause();
                play.setVisibility(VISIBLE);
                return;
            }
            // Playing a video stops auto-turning, and nothing here restarts it, so auto-turning
            // resumes only after another startBanner call.
            stopBanner();
            cover.setVisibility(GONE);
            play.setVisibility(GONE);
            // The tag marks a player whose source is already set: the first tap sets the URI and
            // starts playback in onPrepared, and later taps just resume.
            if (video.getTag() == null) {
                video.setTag(bean.getUrl());
                video.setVideoURI(Uri.parse(bean.getUrl()));
                video.setOnPreparedListener(mp -> video.start());
                video.setOnCompletionListener(mp -> {
                    play.setVisibility(VISIBLE);
                    cover.setVisibility(VISIBLE);
                });
                video.setOnErrorListener((mp, what, extra) -> {
                    play.setVisibility(VISIBLE);
                    cover.setVisibility(VISIBLE);
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own; the tag stays set, so the next tap calls start() without
                    // reloading.
                    return true;
                });
            } else {
                video.start();
            }
        };
        page.setOnClickListener(toggle);
        return page;
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BannerBean bean = mData.get(position);
            // Only type 1 makes a video page; every other type, including 0, is shown as an image.
            View page = bean.getType() == 1 ? createVideoPage(container.getContext(), bean)
                    : createImagePage(container.getContext(), bean);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            // Video pages are recognised by a VideoView as their first child; image pages are
            // plain ImageViews and skip this step.
            if (page instanceof FrameLayout && ((FrameLayout) page).getChildAt(0) instanceof VideoView) {
                VideoView video = (VideoView) ((FrameLayout) page).getChildAt(0);
                video.stopPlayback();
                // Removed from the list so later pauses and detaching no longer touch a player
                // that has left the pager.
                mVideoViews.remove(video);
            }
            container.removeView(page);
        }
    }
}
