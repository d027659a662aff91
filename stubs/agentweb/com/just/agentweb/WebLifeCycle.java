// Stand-in for AgentWeb WebLifeCycle (not served): forwards activity lifecycle to the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
