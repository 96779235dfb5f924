/*
 * Empty final class with no members; each created controller gets its own.
 */
package com.bribetra.dot.capture;

public final class FrameClock {
}
