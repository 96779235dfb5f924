/*
 * Provides two separators: a blank full-width gap 8dp tall, and a Material divider line coloured
 * by resolving DividerColor from the theme.
 */
package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.theme.DividerColor
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor

/**
 * Draws no line, only empty space 8dp tall across the full width.
 */
@Composable
fun WidgetDivider() {
    Spacer(Modifier.fillMaxWidth().height(8.dp))
}

/**
 * The line between two parts of a screen, in the design system's divider colour.
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    // The caller's modifier sets the size and placement, while the colour always comes from
    // DividerColor.
    MaterialDivider(modifier = modifier, color = resolveColor(DividerColor))
}
