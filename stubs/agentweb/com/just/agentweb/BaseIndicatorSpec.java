// Stand-in for AgentWeb BaseIndicatorSpec (not served): the page-load progress indicator.
package com.just.agentweb;

public interface BaseIndicatorSpec {
    void show();

    void hide();

    void reset();

    void setProgress(int progress);
}
