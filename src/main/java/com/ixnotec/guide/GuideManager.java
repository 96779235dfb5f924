package com.ixnotec.guide;

import com.ixnotec.chat.NuanMessaging;
import com.ixnotec.richengine.EngineManager;
import com.ixnotec.richengine.RenderingEngine;

/**
 * The guides' application-wide entry: checks their conditions and names the chat site that an
 * engagement started from a guide joins.
 */
public final class GuideManager {

    private static GuideManager instance;

    private GuideManager() {
    }

    public static synchronized GuideManager getInstance() {
        if (instance == null) {
            instance = new GuideManager();
        }
        return instance;
    }

    public boolean checkCondition(String condition, RenderingEngine engine) {
        return EngineManager.getEngineManager().evaluateLogicalExpression(condition, engine);
    }

    public String getSiteID() {
        return NuanMessaging.getInstance().getSiteID();
    }
}
