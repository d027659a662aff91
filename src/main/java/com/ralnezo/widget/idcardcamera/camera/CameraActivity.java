/*
 * Shows the card-capture screen with a hint for the side named by the TAKE_TYPE extra. The capture
 * button opens a single-image gallery pick; the picked file's real path goes back to the caller
 * under IMAGE_PATH with RESULT_CODE, and then the screen finishes. A cancelled pick leaves the
 * screen open with no result set.
 */
package com.ralnezo.widget.idcardcamera.camera;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.GlideEngine;

import java.util.ArrayList;

/**
 * Stand-in for the ID-card camera screen (a device camera with a card frame): 拍照 takes the picture from the
 * gallery (PictureSelector) and hands its path back as IDCardCamera.IMAGE_PATH with IDCardCamera.RESULT_CODE.
 */
public class CameraActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_camera);
        // A missing extra defaults to the front type, so only a value other than
        // TYPE_IDCARD_FRONT, such as TYPE_IDCARD_BACK, selects the back-side hint.
        boolean front = getIntent().getIntExtra(IDCardCamera.TAKE_TYPE, IDCardCamera.TYPE_IDCARD_FRONT) == IDCardCamera.TYPE_IDCARD_FRONT;
        ((TextView) findViewById(R.id.tv_camera_hint)).setText(front ? "请将身份证人像面放入框内" : "请将身份证国徽面放入框内");
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // At most one image can be selected, so index 0 is the picked photo.
                        setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, result.get(0).getRealPath()));
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
    }
}
