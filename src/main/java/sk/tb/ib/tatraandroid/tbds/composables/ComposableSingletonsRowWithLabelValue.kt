/*
 * Holds an empty RowScope composable lambda for a row slot that needs no content.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsRowWithLabelValue {
    val rowWithLabelValueLambda: @Composable RowScope.() -> Unit = {}
}
