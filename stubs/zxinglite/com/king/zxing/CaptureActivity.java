// Stand-in for zxing-lite 2.1.x's scan screen (its camera needs CameraX, not served; no camera on a JVM): shows the
// subclass's layout; a decoded code handed to onScanResultCallback goes back to the caller as the "SCAN_RESULT" extra.
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

public class CaptureActivity extends AppCompatActivity {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initUI();
    }

    /** The camera preview would start here: there is no camera. */
    public void initUI() {
    }

    public int getLayoutId() {
        return 0;
    }

    /** A decoded code: false lets the screen return its text to the caller and close. */
    public boolean onScanResultCallback(Result result) {
        if (result == null) {
            return true;
        }
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, result.getText()));
        finish();
        return false;
    }
}
