package com.dynatrace.android.agent.lifecycle;

/**
 * The host agent's side of the lifecycle: it reports when the app comes to the foreground and
 * goes to the background.
 */
public interface OneAgentLifecycleManagerBridge {

    void onForeground();

    void onBackground();
}
