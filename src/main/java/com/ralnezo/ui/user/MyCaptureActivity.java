/*
 * Runs the zxing CaptureActivity scanner inside this app's own layout and adds a back button that
 * closes the scanner.
 */
package com.ralnezo.ui.user;

import android.widget.ImageView;

import com.king.zxing.CaptureActivity;
import com.ralnezo.chongdu.R;

public class MyCaptureActivity extends CaptureActivity {

    @Override
    public void initUI() {
        super.initUI();

        ImageView ivBack = findViewById(R.id.iv_back);

        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_capture;
    }
}
