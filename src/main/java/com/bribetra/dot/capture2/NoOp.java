/*
 * Declares an empty final class with no members.
 */
package com.bribetra.dot.capture2;

public final class NoOp {
}
