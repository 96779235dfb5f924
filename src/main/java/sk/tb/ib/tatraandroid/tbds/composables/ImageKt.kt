/*
 * Thin wrappers that draw drawable resources. TbdsIcon tints the drawable and uses the strong blue
 * palette colour by default.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import sk.tb.ib.tatraandroid.common.emptyModifier
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette

@Composable
fun TbdsIcon(
    @DrawableRes resId: Int,
    tint: Color = strongBluePalette.resolveColor(),
    modifier: Modifier = emptyModifier(),
    contentDescription: String? = null
) {
    // The arguments are passed by position in the order painter, description, modifier, tint.
    // Reordering them would mismatch their types.
    Icon(
        painterResource(resId),
        contentDescription,
        modifier,
        tint
    )
}

/** A drawable resource in its own colours. */
@Composable
fun TbImage(
    @DrawableRes resId: Int,
    modifier: Modifier = emptyModifier(),
    contentDescription: String? = null
) {
    // No tint is applied here, unlike TbdsIcon.
    Image(painterResource(resId), contentDescription, modifier)
}
