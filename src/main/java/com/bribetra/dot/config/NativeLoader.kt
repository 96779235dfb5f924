package com.bribetra.dot.config

/**
 * Touched before a call into the SDK core's native entry point; it holds nothing of its own (the
 * core loads its library in DefaultLibDotCore).
 */
object NativeLoader
