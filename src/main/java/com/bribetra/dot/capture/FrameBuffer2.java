/*
 * Pairs a ChallengeProvider with a mutable byte array that stays null until some caller assigns
 * it.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.config.ChallengeProvider;

public final class FrameBuffer2 {
    public final ChallengeProvider source;
    public byte[] data;

    public FrameBuffer2(ChallengeProvider challengeProvider) {
        source = challengeProvider;
    }
}
