package com.ixnotec.richengine.render.util;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.event.GuideCancelEvent;
import com.ixnotec.richengine.event.GuideEndEvent;
import com.ixnotec.richengine.event.GuideEvent;
import com.ixnotec.richengine.event.GuideResetEvent;
import com.ixnotec.richengine.store.TransitionStore;

/**
 * Moves the guide from node to node on its events; the engine links itself in when it is made.
 */
public abstract class TransitionHandler {

    public interface OnViewChangeListener {
        /**
         * The node to show next and the answer given on the node left.
         */
        void onViewChange(String node, String validatedAns);

        void onViewChangeError(String errorText);

        void onEnd();
    }

    private RenderingEngine engine;

    public void setEngine(RenderingEngine engine) {
        this.engine = engine;
    }

    public RenderingEngine getRenderingEngine() {
        return engine;
    }

    public abstract void onEvent(GuideEvent event);

    public abstract void onEvent(GuideResetEvent event);

    public abstract void onEvent(GuideCancelEvent event);

    public abstract void onEvent(GuideEndEvent event);

    public abstract TransitionStore getTransitionStore();

    public abstract void setOnViewChangeListener(OnViewChangeListener onViewChangeListener);

    public abstract void clear();
}
