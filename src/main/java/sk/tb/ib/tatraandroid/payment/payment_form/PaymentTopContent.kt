/*
 * Composable wrapper whose invoke only renders the activity's TopSection.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.Composable

class PaymentTopContent(private val activity: PaymentActivity) {

    @Composable
    operator fun invoke() {
        activity.TopSection()
    }

}
