package com.ralderel.sdk.core.internal.ui.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Frame of the SDK's composable previews.
 */
@Composable
fun RalderelPreview(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
