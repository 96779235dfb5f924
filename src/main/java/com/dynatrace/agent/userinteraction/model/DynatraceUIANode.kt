package com.dynatrace.agent.userinteraction.model

import androidx.compose.ui.Modifier

/**
 * The node that DTUserInteractionsModifier.create attaches.
 */
class DynatraceUIANode : Modifier.Node()
