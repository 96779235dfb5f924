/*
 * Draws a 2dp horizontal line in the strong blue palette colour, with padding set by the caller
 * that defaults to 16dp above and below.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor

@Composable
fun SmallDivider(
    values: PaddingValues = PaddingValues(vertical = 16.dp),
) {
    // height fixes a 50dp slot, and wrapContentHeight then centres the 2dp line vertically inside
    // it, inside the padding.
    Divider(
        modifier = baseModifier()
            .padding(values)
            .height(height = 50.dp)
            .wrapContentHeight(),
        color = strongBluePalette.resolveColor(),
        thickness = 2.dp,
    )
}
