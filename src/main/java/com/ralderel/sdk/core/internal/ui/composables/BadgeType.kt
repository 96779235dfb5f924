/*
 * Lists the two badge kinds: a count badge and a close badge.
 */
package com.ralderel.sdk.core.internal.ui.composables

internal enum class BadgeType {
    COUNT,

    CLOSE,
}
