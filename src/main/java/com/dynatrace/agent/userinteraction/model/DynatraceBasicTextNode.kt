/*
 * Compose modifier node holding a private text value, created by DTBasicTextModifier.
 */
package com.dynatrace.agent.userinteraction.model

import androidx.compose.ui.Modifier

class DynatraceBasicTextNode(private val text: String):Modifier.Node()
