/*
 * Contract for a recording session: initialize with a Context, then read bytes.
 */
package com.bribetra.dot.capture;

import android.content.Context;

public interface RecordingSession {
    void initialize(Context context);
    byte[] readBytes();
}
