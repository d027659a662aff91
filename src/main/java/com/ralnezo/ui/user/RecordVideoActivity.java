/*
 * Closes immediately after a toast, so the caller always gets RESULT_CANCELED and no "path" extra.
 */
package com.ralnezo.ui.user;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnezo.utils.ToastUtils;

/**
 * 录制视频（旧版选择器 VideoSelectorFragment 的相机入口）。
 * Recording needs the device camera, which this build does not drive: the screen says so and
 * returns RESULT_CANCELED, so the picker keeps its selection. A recorded video would come back
 * as the extra "path".
 */
public class RecordVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtils.showToast(this, "当前设备无法录制视频");
        // Set before finish so the result is delivered to the caller's onActivityResult.
        setResult(RESULT_CANCELED);
        finish();
    }
}
