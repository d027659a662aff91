/*
 * Reuses the library scanning screen with its own layout from getLayoutId. After the base UI
 * setup, that layout's back arrow closes the screen.
 */
package com.ralnezo.ui.my.qrcode;

import android.widget.ImageView;

import com.king.zxing.CaptureActivity;
import com.ralnezo.chongdu.R;

public class MyCaptureActivity extends CaptureActivity {

    @Override
    public void initUI() {
        super.initUI();
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_capture;
    }
}
