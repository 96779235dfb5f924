/*
 * Pairs a NullElvisRecognizer engine with a plain Handler, which binds to the looper of the thread
 * that calls createHandler.
 */
package com.ixnotec.dragon.toolkit.elvis;

import android.os.Handler;

final class DefaultElvisRecognizer
extends SensorSampleRequest {
    public DefaultElvisRecognizer() {
        super(new NullElvisRecognizer(), null);
    }

    @Override
    protected final Handler createHandler() {
        return new Handler();
    }
}
