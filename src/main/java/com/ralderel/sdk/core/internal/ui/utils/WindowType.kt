/*
 * Size classes from smallest to largest, shared by both screen dimensions.
 */
package com.ralderel.sdk.core.internal.ui.utils

internal enum class WindowType {
    Compact, Medium, Expanded
}
