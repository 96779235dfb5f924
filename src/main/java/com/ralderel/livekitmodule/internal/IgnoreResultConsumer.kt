/*
 * Accepts a Boolean result and does nothing with it.
 */
package com.ralderel.livekitmodule.internal

internal fun ignoreResult(usedCameraPosition: Boolean) {
    // ignore
}
