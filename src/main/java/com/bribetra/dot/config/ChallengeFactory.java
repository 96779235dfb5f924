/*
 * Singleton that hands out challenge providers; each getProvider call returns a new DotCoreCaller
 * after reading the shared DefaultLibDotCore instance.
 */
package com.bribetra.dot.config;

import com.bribetra.dot.core.nativeapi.DefaultLibDotCore;

public final class ChallengeFactory {
    public static final ChallengeFactory instance = new ChallengeFactory();

    private ChallengeFactory() {
    }

    public final ChallengeProvider getProvider() {
        DefaultLibDotCore core = DefaultLibDotCore.instance;
        return new DotCoreCaller();
    }
}
