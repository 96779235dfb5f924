/*
 * An empty interface that declares no members for implementers to provide.
 */
package com.bribetra.dot.capture2;

public interface Marker2 {
}
