package com.ixnotec.richengine.render.util;

import com.ixnotec.richengine.event.GuideEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tells the controls whose visibility trigger names an event to check their visibility again.
 */
public class VisibilityHandler {

    public interface OnVisibilityChangeListener {
        void onVisibilityChange();
    }

    private final HashMap<String, List<OnVisibilityChangeListener>> listeners = new HashMap<>();

    /**
     * A null trigger registers nothing.
     */
    public void setOnVisibilityChangeListener(String trigger, OnVisibilityChangeListener listener) {
        if (trigger == null) {
            return;
        }
        List<OnVisibilityChangeListener> list = listeners.get(trigger);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(trigger, list);
        }
        list.add(listener);
    }

    public void onEvent(GuideEvent event) {
        List<OnVisibilityChangeListener> list = listeners.get(event.getName());
        if (list != null) {
            // A copy, as a control may register while it is told.
            for (OnVisibilityChangeListener listener : new ArrayList<>(list)) {
                listener.onVisibilityChange();
            }
        }
    }

    public void clear() {
        listeners.clear();
    }
}
