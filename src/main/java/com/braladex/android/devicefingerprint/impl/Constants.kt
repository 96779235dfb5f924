/*
 * Declares an empty internal singleton object that holds no members.
 */
package com.braladex.android.devicefingerprint.impl

internal object Constants
