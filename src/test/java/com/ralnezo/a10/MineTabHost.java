package com.ralnezo.a10;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnezo.ui.bottom.MineFragment2;

/** Holds the mine tab (MineFragment2) the way MainActivity's fourth tab does, for the tests that start there. */
public class MineTabHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.ralnezo.chongdu.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new MineFragment2(), "mine")
                .commitNow();
    }
}
