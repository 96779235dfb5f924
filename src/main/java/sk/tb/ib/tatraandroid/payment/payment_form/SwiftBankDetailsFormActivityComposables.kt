/*
 * Supplies a public icon composable and a file-private object of three icon lambdas. All four pass
 * the same drawable to TbdsIcon with baseModifier() sized to 20 dp, so they render alike.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.composables.TbdsIcon

/** The trailing arrow of the bank form's picker fields (as the lambdas below draw it). */
@Composable
fun StrongBlueArrow() = TbdsIcon(resId = R.drawable.tb_ikona_debet_karta_blue, modifier = baseModifier().size(20.dp))

/**
 * Because the object is private, its lambdas are reachable only within this file.
 */
private object SwiftBankDetailsFormActivityComposables {

    // The resource is repeated in each lambda and in StrongBlueArrow, so changing one leaves the
    // others unchanged.
    val firstIconLambda: @Composable () -> Unit = { TbdsIcon(resId = R.drawable.tb_ikona_debet_karta_blue, modifier = baseModifier().size(20.dp)) }
    val secondIconLambda: @Composable () -> Unit = { TbdsIcon(resId = R.drawable.tb_ikona_debet_karta_blue, modifier = baseModifier().size(20.dp)) }
    val thirdIconLambda: @Composable () -> Unit = { TbdsIcon(resId = R.drawable.tb_ikona_debet_karta_blue, modifier = baseModifier().size(20.dp)) }

}
