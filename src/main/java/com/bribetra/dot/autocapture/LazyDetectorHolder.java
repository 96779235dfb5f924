/*
 * Each holder gets its own Lazy, which obtains a DocumentSamBinding from
 * DefaultLabelSupplier.INSTANCE on first read rather than at construction.
 */
package com.bribetra.dot.autocapture;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.bribetra.dot.samwrap.DocumentSamBinding;

public final class LazyDetectorHolder {
    public final Lazy<DocumentSamBinding> detectorLazy;

    public LazyDetectorHolder() {
        this.detectorLazy = LazyKt.lazy(DefaultLabelSupplier.INSTANCE);
    }
}
