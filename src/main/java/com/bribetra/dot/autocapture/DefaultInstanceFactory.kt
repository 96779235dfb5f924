package com.bribetra.dot.autocapture

private object DefaultInstanceFactory : () -> LazyDetectorHolder {
    /**
     * Each call builds a new LazyDetectorHolder, and nothing is cached.
     */
    override fun invoke() = LazyDetectorHolder()
}
