package com.ralnezo.a4;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnezo.ui.bottom.ServiceFragment;

/**
 * Holds the service tab page (ServiceFragment.getInstance, as ShoppingServiceFragment adds it) the way the
 * tab shell does, for the tests that start on the service tab.
 */
public class TabHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.ralnezo.chongdu.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ServiceFragment.getInstance(new Bundle()))
                .commitNow();
    }
}
