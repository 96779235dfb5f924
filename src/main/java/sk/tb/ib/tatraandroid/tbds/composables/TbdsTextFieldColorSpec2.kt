/*
 * Color animation spec that returns spring() with default damping and stiffness for any transition
 * segment, independent of its initial and target states.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val TbdsTextFieldColorSpec2: @Composable Transition.Segment<Any>.() -> SpringSpec<Color> = { spring() }
