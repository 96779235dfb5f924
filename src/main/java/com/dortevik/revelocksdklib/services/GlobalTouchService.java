package com.dortevik.revelocksdklib.services;

import android.view.MotionEvent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands the touches that the app sees to the SDK's services that listen for them. A listener
 * added twice is notified once.
 */
public final class GlobalTouchService {

    public interface TouchListener {
        void onTouch2(MotionEvent event);
    }

    private static final Set<TouchListener> listeners = new CopyOnWriteArraySet<>();

    private GlobalTouchService() {
    }

    public static void addListener(TouchListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(TouchListener listener) {
        listeners.remove(listener);
    }

    public static void dispatch(MotionEvent event) {
        for (TouchListener listener : listeners) {
            listener.onTouch2(event);
        }
    }
}
