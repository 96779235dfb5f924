package com.dynatrace.agent.userinteraction.model

import com.dynatrace.android.agent.useraction.model.ComposeLayout

/**
 * The Compose layouts under a touch, as the host agent reports them, and the clickable ancestor
 * they belong to.
 */
data class ComposeHitEvent(
    val layouts: List<ComposeLayout>,
    val ancestorLayout: ComposeLayout,
)
