package com.dynatrace.android.agent.useraction.model

import androidx.compose.ui.layout.LayoutInfo

/**
 * A Compose layout that the host agent found under a touch, with the path of child indexes that
 * leads to it (each entry: semantics id, then index).
 */
data class ComposeLayout(
    val layoutInfo: LayoutInfo,
    val path: List<List<String>>,
)
