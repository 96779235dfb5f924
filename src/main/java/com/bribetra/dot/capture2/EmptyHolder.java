/*
 * Declares a final class with no fields or methods.
 */
package com.bribetra.dot.capture2;

public final class EmptyHolder {
}
