/*
 * Draws a fixed 45 by 4 dp rounded bar in the tbds_black15 colour, placed 6 dp below its top edge,
 * with no content inside.
 */
package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.common.defaultModifier

@Composable
fun BottomSheetDivider() {
    // Padding comes before size and background, so the 6 dp gap is added outside the 4 dp bar and
    // stays unpainted.
    Box(
        modifier = defaultModifier()
            .padding(top = 6.dp)
            .size(width = 45.dp, height = 4.dp)
            .background(color = colorResource(R.color.tbds_black15), shape = RoundedCornerShape(10.dp))
    ) {}
}
