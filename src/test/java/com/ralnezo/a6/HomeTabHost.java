package com.ralnezo.a6;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnezo.ui.bottom.PetCircleFragment;

/** Holds the home tab (PetCircleFragment) the way MainActivity's first tab does, for the tests that start there. */
public class HomeTabHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.ralnezo.chongdu.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PetCircleFragment(), "home")
                .commitNow();
    }

    public PetCircleFragment home() {
        return (PetCircleFragment) getSupportFragmentManager().findFragmentByTag("home");
    }
}
