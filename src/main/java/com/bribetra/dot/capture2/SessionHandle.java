/*
 * Wraps a FaceCaptureSession as an AutoCloseable handle whose close delegates to the session's
 * close, which releases the detector and then the second stage.
 */
package com.bribetra.dot.capture2;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class SessionHandle implements AutoCloseable {
    public final FaceCaptureSession session;

    public SessionHandle(FaceCaptureSession session) {
        // A non-numeric looked-up value makes parseInt throw, and the session is then never
        // stored.
        String string = NativeReporter.lookup(66873);
        Integer number = Integer.parseInt(string);
        byte[] name = new byte[]{(byte)(number+128),(byte)(number+122),(byte)(number+118),(byte)(number+121),(byte)(number+114),(byte)(number+89),(byte)(number+118),(byte)(number+131),(byte)(number+114),(byte)(number+123),(byte)(number+114),(byte)(number+128),(byte)(number+128),(byte)(number+80),(byte)(number+124),(byte)(number+123),(byte)(number+129),(byte)(number+114),(byte)(number+133),(byte)(number+129)};
        StringsKt.decodeToString(name);
        this.session = session;
    }

    @Override
    public void close() {
        this.session.close();
    }
}
