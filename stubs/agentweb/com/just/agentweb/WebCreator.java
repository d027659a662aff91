// Stand-in for AgentWeb WebCreator (not served): gives access to the WebView AgentWeb created.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
