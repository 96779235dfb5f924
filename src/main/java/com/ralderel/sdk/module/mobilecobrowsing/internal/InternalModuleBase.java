/*
 * Empty abstract base class with no members or behavior.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal;

public abstract class InternalModuleBase
{
}
