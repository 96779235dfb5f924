/*
 * Declares an abstract base type that defines no members itself.
 */
package com.bribetra.dot.serialization;

public abstract class AbstractHandler {
}
