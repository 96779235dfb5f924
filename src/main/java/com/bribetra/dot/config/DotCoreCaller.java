/*
 * Requests a challenge from the native core: bytes() wraps an empty payload in a CHALLENGE packet,
 * serializes it with toBytes and returns whatever the DefaultLibDotCore instance captured in the
 * constructor answers.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.nativeapi.DefaultLibDotCore;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DotCoreCaller implements ChallengeProvider {
    public final DefaultLibDotCore core;

    public DotCoreCaller() {
        DefaultLibDotCore instance = DefaultLibDotCore.instance;
        int i4 = Integer.parseInt(NativeReporter.lookup(1310));
        StringsKt.decodeToString(new byte[]{});
        this.core = instance;
    }

    @Override
    public final byte[] bytes() {
        return this.core.call(new Packet(CallType.CHALLENGE, new byte[0]).toBytes());
    }
}
