/*
 * Centered popup showing two sample images that can be zoomed. Glide loads them from mipmap
 * resources into PhotoView widgets, and tapping either image closes the popup.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopIDCardDemoView extends BasePopupWindow {
    Context mContext;

    public PopIDCardDemoView(Context context) {
        super(context);
        setContentView(R.layout.pop_demo2_view);
        this.mContext = context;
        setPopupGravity(Gravity.CENTER);
        initView();
    }


    private void initView() {
        PhotoView photoView1 = (PhotoView) findViewById(R.id.photoview1);
        PhotoView photoView2 = (PhotoView) findViewById(R.id.photoview2);

        // DiskCacheStrategy.ALL lets Glide keep both the source and the transformed data on disk,
        // so reopening the popup can reuse them.
        Glide.with(mContext)
                .load(R.mipmap.img_31)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView1);
        photoView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss(false) closes the popup at once, without playing a dismiss animation.
                dismiss(false);
            }
        });
        Glide.with(mContext)
                .load(R.mipmap.img_32)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(photoView2);
        photoView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(false);
            }
        });
    }

}
