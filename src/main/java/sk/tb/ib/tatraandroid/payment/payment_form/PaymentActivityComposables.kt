/*
 * Keeps ready-made composable lambdas for a payment screen in a file-private object. Two lambdas
 * take a scanner result or an optional account balance and draw nothing, while three each draw one
 * fixed drawable icon at 20 dp.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.composables.TbdsIcon
import sk.tb.mobapp.account.types.AccountBalanceResult

private object PaymentActivityComposables {
    /**
     * The scanner result argument is ignored, so nothing is emitted for any value.
     */
    val scannerResultLambda  : @Composable (ScannerResultV2) -> Unit = { _ ->}
    val accountBalanceLambda : @Composable (AccountBalanceResult?) -> Unit = { _ ->}
    /**
     * The 20 dp size is chained after baseModifier(), so it is added to whatever modifiers that
     * returns.
     */
    val firstIconLambda : @Composable () -> Unit = {  TbdsIcon(resId = R.drawable.tb_ic_hodiny_cervene, modifier = baseModifier().size(20.dp)) }
    val secondIconLambda: @Composable () -> Unit = { TbdsIcon(resId = R.drawable.tb_ikona_debet_karta_blue, modifier = baseModifier().size(20.dp)) }
    val thirdIconLambda: @Composable () -> Unit = { TbdsIcon(resId = R.drawable.tb_ikona_skenovat_blue, modifier = baseModifier().size(20.dp)) }
}
