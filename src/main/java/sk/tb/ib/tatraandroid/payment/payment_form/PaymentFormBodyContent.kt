/*
 * Lays out the payment form body from top to bottom: the activity's form header, then a row with a
 * read-only street field bound to model.street, then the activity's payment fields, which receive
 * the model, the current network state, the focus manager and the context.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.emptyModifier
import sk.tb.ib.tatraandroid.tbds.composables.BoundTextField

class PaymentFormBodyContent(
    private val activity: PaymentActivity,
    private val model: PaymentUiModel,
    private val state: State<Any>,
    private val manager: FocusManager,
    private val context: Context,

) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            activity.FormHeader()
            Row(
                modifier = emptyModifier(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Because the field is disabled, the street from the model is shown but cannot be
                // edited here. weight(1f) makes it fill the row's remaining width after 16 dp
                // start and 8 dp end padding.
                BoundTextField(
                    input = model.street,
                    modifier = emptyModifier()
                        .weight(1f)
                        .padding(start = 16.dp, end = 8.dp),
                    enabled = false,
                    label = stringResource(R.string.hint_payment_address),
                    keyboardType = KeyboardType.Text
                )
            }
            // state.value must hold a NetworkData, or the cast throws.
            activity.PaymentFields(
                model,
                state.value as NetworkData<*>,
                manager,
                context
            )
        }
    }

}
