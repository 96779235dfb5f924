/*
 * Supplies the default spring as the color animation for each transition segment, so all color
 * changes in this transition animate alike.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val TbdsTextFieldColorSpec3: @Composable Transition.Segment<Any>.() -> SpringSpec<Color> = { spring() }
