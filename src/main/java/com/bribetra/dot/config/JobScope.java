/*
 * Coroutine scope whose entire context is one supervisor job with no parent, so a failing child
 * does not cancel its siblings, and cancelling job stops every coroutine launched here.
 */
package com.bribetra.dot.config;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

public final class JobScope implements CoroutineScope {
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.job;
    }
}
