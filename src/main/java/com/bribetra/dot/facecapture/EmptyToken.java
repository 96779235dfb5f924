/*
 * Declares another empty final class that holds no state or behavior.
 */
package com.bribetra.dot.facecapture;

public final class EmptyToken {}
