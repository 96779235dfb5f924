package com.ixnotec.richengine.render.util;

import com.ixnotec.richengine.event.ErrorEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a validation error on the control that it names.
 */
public class ErrorStateHandler {

    public interface OnErrorStateListener {
        /**
         * True when the listener is the control with that id and showed the error.
         */
        boolean onErrorState(String id, String err);
    }

    private final List<OnErrorStateListener> listeners = new ArrayList<>();

    public void setOnErrorStateListener(OnErrorStateListener listener) {
        listeners.add(listener);
    }

    /**
     * Stops at the first control that takes the error.
     */
    public void onEvent(ErrorEvent event) {
        for (OnErrorStateListener listener : listeners) {
            if (listener.onErrorState(event.getControlID(), event.getErrorText())) {
                return;
            }
        }
    }

    public void clear() {
        listeners.clear();
    }
}
