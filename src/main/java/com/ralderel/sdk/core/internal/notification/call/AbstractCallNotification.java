/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.ralderel.sdk.core.internal.notification.call;

public abstract class AbstractCallNotification {

}
