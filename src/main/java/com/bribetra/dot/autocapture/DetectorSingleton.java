/*
 * During class initialization this class creates one shared instance of itself and a Lazy that
 * runs DefaultInstanceFactory.INSTANCE only when its value is first read.
 */
package com.bribetra.dot.autocapture;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DetectorSingleton {
    public static final DetectorSingleton instance;
    public static final Lazy lazyValue;

    static {
        instance = new DetectorSingleton();
        lazyValue = LazyKt.lazy(DefaultInstanceFactory.INSTANCE);
    }
}
