/*
 * Holds the width and height size classes that rememberWindowSize computes together.
 */
package com.ralderel.sdk.core.internal.ui.utils

internal data class WindowSize(
    val width: WindowType,
    val height: WindowType
)
