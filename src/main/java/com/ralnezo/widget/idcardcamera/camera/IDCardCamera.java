/*
 * Starts the card-capture screen for an activity or a fragment and reads its answer back.
 * openCamera passes the side both as the TAKE_TYPE extra and as the request code, so the caller's
 * onActivityResult sees requestCode 1 or 2 with resultCode RESULT_CODE. The caller then calls
 * getImagePath on the returned intent, which yields "" for a null intent or one without a path.
 */
package com.ralnezo.widget.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Entry to the ID-card camera (front = 1, back = 2): openCamera starts the card camera screen
 * (CameraActivity) for request code type; getImagePath answers "" for any result that carries no
 * image path.
 */
public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    /** Result code the callers check for in onActivityResult. */
    public static final int RESULT_CODE = 0x11;
    public static final String IMAGE_PATH = "image_path";
    public static final String TAKE_TYPE = "take_type";

    /**
     * Both holders are weak, so a pending IDCardCamera does not keep a finished screen alive. Once
     * the activity has been collected, openCamera does nothing.
     */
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

    public void openCamera(int type) {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CameraActivity.class).putExtra(TAKE_TYPE, type);
        Fragment fragment = mFragment.get();
        // The fragment is preferred, so the result reaches the fragment's own onActivityResult
        // rather than its host activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, type);
        } else {
            activity.startActivityForResult(intent, type);
        }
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
