package com.ralderel.sdk.core.internal.ui.composables

import androidx.compose.runtime.Composable

/**
 * Renders RalderelPreview with an empty content block.
 */
@Composable()
private fun PreviewFloatingWidget_Multichannel_SheetContent() = RalderelPreview {
}
