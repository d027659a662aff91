// Stand-in for AgentWeb IndicatorController (not served): hands out the progress indicator.
package com.just.agentweb;

public interface IndicatorController {
    BaseIndicatorSpec offerIndicator();
}
