package com.ralderel.sdk.core.internal.call.bridge

/**
 * Functions that native code calls in the web call app; the call app is driven from the page, so
 * there are none yet.
 */
internal interface INativeToJsFunctionApiCallModule
