/*
 * Pages through a list of image URLs in a ViewPager, with one zoomable PhotoView created per page
 * on demand. Each page is added to the container at once and filled by Glide later, through a
 * SimpleTarget that sets the loaded image or the error image. Tapping an image finishes the host
 * Activity. getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds every page.
 */
package com.ralnezo.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralnezo.chongdu.R;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    public static final String TAG = MyImageAdapter.class.getSimpleName();
    private List<String> imageUrls;
    private Activity context;


    public MyImageAdapter(List<String> imageUrls, Activity context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return (imageUrls != null ? imageUrls.size() : 0);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages
        // instead of keeping stale ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the PhotoView itself, so identity
        // comparison is enough.
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same PhotoView that instantiateItem added.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final String url = imageUrls.get(position);

        // A fresh PhotoView is created for every page; pages are never recycled.
        final PhotoView photoView = new PhotoView(context);
        container.addView(photoView);


        // Loading into a SimpleTarget sets the drawable by hand, so the placeholder, the loaded
        // image and the error image all pass through the two callbacks below.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.img_default_grey)
                .placeholder(R.mipmap.img_default_grey)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        photoView.setImageDrawable(resource);
                        // The page is added to the container when it is instantiated; only its
                        // image is set here once ready.
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On failure Glide passes the error mipmap here as errorDrawable.
                        photoView.setImageDrawable(errorDrawable);
                    }
                });


        /**
         * 点击图片关闭当前的页面
         */
        photoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing the host Activity is the only action a tap performs.
                context.finish();
            }
        });
        return photoView;
    }
}
