/*
 * A factory function that builds a new AttributeScorer on every call.
 */
package com.bribetra.dot.capture2

private object WorkerFactoryLambda : () -> AttributeScorer {
    override fun invoke(): AttributeScorer {
        return AttributeScorer()
    }
}
