/*
 * Hosts the IM conversation list fragment in a plain AppCompat activity; the theme is set before
 * super.onCreate so the app theme is in place when the window is created, and commitNow adds the
 * fragment synchronously, so its views exist as soon as onCreate returns.
 */
package com.ralnezo.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnezo.ui.chat.ConversationListFragment;

/** Holds the IM conversation list (ConversationListFragment has no host screen in the source). */
public class ConversationsHost extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.ralnezo.chongdu.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ConversationListFragment(), "conversations")
                .commitNow();
    }
}
