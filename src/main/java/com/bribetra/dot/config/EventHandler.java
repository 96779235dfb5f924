/*
 * Implements RequestSender. send never reads its request argument; it only parses an integer from
 * a NativeReporter.a result and builds a five-byte string from offsets of that integer.
 */
package com.bribetra.dot.config;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class EventHandler implements RequestSender {
    @Override // com.bribetra.dot.config.RequestSender
    public final void send(RequestSender.Request2 request2) {
        int base = Integer.parseInt(NativeReporter.a(38160));
        byte plus36 = (byte) (base + 36);
        StringsKt.decodeToString(new byte[]{plus36, (byte) (base + 53), plus36, (byte) (base + 45), (byte) (base + 51)});
    }
}
