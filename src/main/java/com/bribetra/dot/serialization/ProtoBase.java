/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.bribetra.dot.serialization;

public abstract class ProtoBase {

}
