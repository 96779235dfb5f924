/*
 * Abstract base type that declares no members, fields or behavior of its own.
 */
package com.ralderel.sdk.core.internal.model;

public abstract class AbstractModelRoot {
}
