package com.ixnotec.richengine.render.util;

import com.ixnotec.richengine.event.CustomActionEvent;
import com.ixnotec.richengine.event.GuideEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tells the controls whose enabled trigger names an event to check their enabled state again. A
 * custom action on a guide that locks its view disables the controls that submit.
 */
public class EnableStateHandler {

    public interface OnEnabledStateListener {
        void onEnabledState();

        void onForceDisable();
    }

    private final HashMap<String, List<OnEnabledStateListener>> listeners = new HashMap<>();
    private final List<OnEnabledStateListener> submitListeners = new ArrayList<>();

    /**
     * A null trigger registers nothing.
     */
    public void setOnEnabledStateListener(String trigger, OnEnabledStateListener listener) {
        if (trigger == null) {
            return;
        }
        List<OnEnabledStateListener> list = listeners.get(trigger);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(trigger, list);
        }
        list.add(listener);
    }

    /**
     * Registers a control with no enabled guard, to be disabled when the view locks.
     */
    public void setOnSubmitEvent(OnEnabledStateListener listener) {
        submitListeners.add(listener);
    }

    public void onEvent(GuideEvent event) {
        List<OnEnabledStateListener> list = listeners.get(event.getName());
        if (list != null) {
            for (OnEnabledStateListener listener : new ArrayList<>(list)) {
                listener.onEnabledState();
            }
        }
    }

    public void onEvent(CustomActionEvent event) {
        for (OnEnabledStateListener listener : new ArrayList<>(submitListeners)) {
            listener.onForceDisable();
        }
    }

    public void clear() {
        listeners.clear();
        submitListeners.clear();
    }
}
