/*
 * Keeps a composable lambda that draws one icon at 20 dp.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.composables.TbdsIcon

/**
 * A top-level val is created once, so each use shares this lambda instance.
 */
internal val composableLambda: @Composable () -> Unit = {
    // drawable resource id
    TbdsIcon(resId = 2131231331, modifier = baseModifier().size(20.dp))
}
