/*
 * Declares no fields or methods; it carries no state or behaviour.
 */
package com.bribetra.dot.camera2;

public final class ImagingUtils
{
}
