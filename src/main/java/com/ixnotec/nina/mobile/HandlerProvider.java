package com.ixnotec.nina.mobile;

import android.os.Handler;

import com.ixnotec.dragon.toolkit.util.LooperThread;

/**
 * Gives the handler of the one background thread that the connections and the wake-up
 * recognizer post their work to. The thread starts with the first provider.
 */
class HandlerProvider {
    private static LooperThread thread;

    HandlerProvider() {
        synchronized (HandlerProvider.class) {
            if (null == thread) {
                thread = new LooperThread();
                thread.start();
            }
        }
    }

    Handler getHandler() {
        return thread.getHandler();
    }
}
