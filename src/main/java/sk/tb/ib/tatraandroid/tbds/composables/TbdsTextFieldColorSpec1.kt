/*
 * Gives every transition segment the default spring for animating colors, whatever states the
 * segment moves between.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val TbdsTextFieldColorSpec1: @Composable Transition.Segment<Any>.() -> SpringSpec<Color> = { spring() }
