/*
 * Holds one reusable composable lambda that draws a divider, built from the fullWidth() modifier
 * with 16 dp of start padding, for use inside an animated-visibility scope.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.fullWidth

object ComposableSingletonsExpandableLayout {
    val expandableLayoutLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        { Divider(modifier = fullWidth().padding(start = 16.dp)) }
}
