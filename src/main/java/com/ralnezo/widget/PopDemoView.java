package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Shows one bundled image in a zoomable PhotoView, centered, and closes when the image is tapped.
 * The type passed to the constructor picks the image.
 */
public class PopDemoView extends BasePopupWindow {

    Context mContext;

    /**
     * Read only in initView, so a change after construction has no effect.
     */
    int mType=0;

    public PopDemoView(Context context,int type) {
        super(context);
        setContentView(R.layout.pop_demo_view);
        mContext = context;
        mType=type;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        PhotoView photoView=findViewById(R.id.photoview);
        // Pick the sample image for the requested type; unknown types show img_1
        int resId=R.mipmap.img_1;
        // Types 1 and 6 both map to img_1. Type 3 falls through to the default.
        if (1==mType){
            resId=R.mipmap.img_1;
        }else if (2==mType){
            resId=R.mipmap.img_2;
        }else if (4==mType){
            resId=R.mipmap.img_4;
        } else if (5==mType){
            resId=R.mipmap.img_5;
        } else if (6==mType){
            resId=R.mipmap.img_1;
        } else if (7==mType){
            resId=R.mipmap.health_bg;
        }else if (8==mType){
            resId=R.mipmap.private_bg;
        }else if (9==mType){
            resId=R.mipmap.img_9;
        }else if (10==mType){
            resId=R.mipmap.img_pet_8;
        }else if (11==mType){
            resId=R.mipmap.sfz;
        }
        // Glide is called only on the main thread. Elsewhere the view is left without an image.
        if (Util.isOnMainThread()) {
            Glide.with(mContext)
                    .load(resId)
                    .into(photoView);
        }
        // Any tap on the image closes the popup.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
