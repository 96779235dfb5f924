/*
 * Declares an abstract class with no members, so it holds nothing.
 */
package com.bribetra.dot.serialization;

public abstract class ProtocolConstants {
}
