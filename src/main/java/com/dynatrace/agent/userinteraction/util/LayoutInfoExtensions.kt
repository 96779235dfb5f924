package com.dynatrace.agent.userinteraction.util

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

private fun <T> LayoutInfo.findSemantics(key: SemanticsPropertyKey<T>): T? =
    getModifierInfo()
        .mapNotNull { (it.modifier as? SemanticsModifier)?.semanticsConfiguration }
        .firstNotNullOfOrNull { config: SemanticsConfiguration -> config.getOrNull(key) }

internal fun LayoutInfo.findContentDescription(): String? =
    findSemantics(SemanticsProperties.ContentDescription)?.firstOrNull()

internal fun LayoutInfo.findText(): String? =
    findSemantics(SemanticsProperties.Text)?.firstOrNull()?.text

internal fun LayoutInfo.findRole(): String? =
    findSemantics(SemanticsProperties.Role)?.toString()

internal fun LayoutInfo.findTestTag(): String? =
    findSemantics(SemanticsProperties.TestTag)

internal fun LayoutInfo.getBounds(): Rect = coordinates.boundsInWindow()

/**
 * A layout is clickable when its semantics carry a click action or a clickable modifier is set on
 * it.
 */
internal fun LayoutInfo.isClickable(): Boolean =
    findSemantics(SemanticsActions.OnClick) != null ||
        getModifierInfo().any { it.modifier.javaClass.simpleName.contains("Clickable") }
