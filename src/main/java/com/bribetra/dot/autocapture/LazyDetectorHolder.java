package com.bribetra.dot.autocapture;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDetectorHolder {
    public final Lazy detectorLazy;

    public LazyDetectorHolder() {
        this.detectorLazy = LazyKt.b(DefaultLabelSupplier.INSTANCE);
    }
}
