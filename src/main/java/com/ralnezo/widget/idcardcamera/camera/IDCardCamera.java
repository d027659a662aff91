package com.ralnezo.widget.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Entry to the ID-card camera (front = 1, back = 2). The card camera screen (a device camera with
 * a card frame) is not part of this build: openCamera opens nothing, so no photo comes back, and
 * getImagePath answers "" for any result that carries no image path.
 */
public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    /** Result code the callers check for in onActivityResult. */
    public static final int RESULT_CODE = 0x11;
    public static final String IMAGE_PATH = "image_path";

    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;

    private IDCardCamera(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity, null);
    }

    public static IDCardCamera create(Fragment fragment) {
        return new IDCardCamera(fragment.getActivity(), fragment);
    }

    /** No card camera is installed in this build; nothing is opened and no image is returned. */
    public void openCamera(int type) {
        Log.w("IDCardCamera", "ID card camera not installed; type " + type + " not opened");
    }

    public static String getImagePath(Intent data) {
        if (data != null) {
            String path = data.getStringExtra(IMAGE_PATH);
            if (path != null) {
                return path;
            }
        }
        return "";
    }
}
