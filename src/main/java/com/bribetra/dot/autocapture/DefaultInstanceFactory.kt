package com.bribetra.dot.autocapture

private object DefaultInstanceFactory : () -> DefaultInstance {
    /**
     * Each call builds a new DefaultInstance, and nothing is cached.
     */
    override fun invoke() = DefaultInstance()
}
