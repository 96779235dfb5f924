package com.dynatrace.android.agent.useraction;

import android.view.MotionEvent;
import android.view.View;

/**
 * The host agent's side of user interactions: it hands over tracked views and their touches.
 */
public interface OneAgentUserInteractionManagerBridge {

    void trackView(View view);

    void onTouchEvent(View view, MotionEvent event);
}
