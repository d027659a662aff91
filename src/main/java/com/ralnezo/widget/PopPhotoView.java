/*
 * Shows a centered popup that loads an image from the given URL into a zoomable PhotoView and
 * closes when the image is tapped.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopPhotoView extends BasePopupWindow {
    Context mContext;
    String mUrl;

    public PopPhotoView(Context mContext, String mUrl) {
        super(mContext);
        setContentView(R.layout.pop_photoview);
        this.mContext = mContext;
        this.mUrl = mUrl;
        setPopupGravity(Gravity.CENTER);
        initView();
    }


    private void initView() {
        PhotoView photoView = findViewById(R.id.photoview);
        // The image is loaded only when this popup is built on the main thread; otherwise the view
        // stays empty. DiskCacheStrategy.ALL lets Glide keep both the original and the transformed
        // image on disk, and the grey default image is shown if the load fails.
        if (Util.isOnMainThread()) {
            Glide.with(mContext).load(mUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.img_default_grey)
                    .into(photoView);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(false);
            }
        });

    }
}
