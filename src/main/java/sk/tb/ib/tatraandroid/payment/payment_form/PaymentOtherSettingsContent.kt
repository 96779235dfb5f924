/*
 * Renders the expanded body of the other-settings section: a header, then a read-only text field
 * that shows the selected charge item. The shared Boolean state gates this body's visibility in
 * PaymentOtherSettingsRow and also keys a launched scroll effect here. state2 holds the charge
 * list load result, which only the field's click handler reads.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.tbds.common.Text
import sk.tb.ib.tatraandroid.tbds.common.toStringStamped
import sk.tb.ib.tatraandroid.tbds.composables.TbdsIcon
import sk.tb.ib.tatraandroid.tbds.composables.TbdsTextField
import sk.tb.mobapp.common.extensions.string
import strings.NativeReporter

class PaymentOtherSettingsContent(
    private val state: MutableState<Boolean>,
    private val scrollState: ScrollState,
    private val activity: PaymentActivity,
    private val model: PaymentUiModel,
    private val context: Context,
    private val manager: FocusManager,
    private val state2: State<Any?>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val saved = state.value
        // Keying on the value read above restarts the PaymentOtherSettingsScroll block each time
        // the expanded flag flips.
        LaunchedEffect(key1 = saved, block = PaymentOtherSettingsScroll(state, scrollState))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            activity.showHeader()
            // Typing is disabled, so a charge is picked only through onClick. The shown value
            // falls back to a NativeReporter string when the charges value, its chargeItem or its
            // title is null.
            TbdsTextField(
                modifier = defaultModifier().wrapContentWidth().padding(bottom = 8.dp),
                label = activity.string(2131955122),
                value = model.charges.value?.chargeItem?.title
                    ?: NativeReporter.get(11142),
                trailingIcon = { TbdsIcon(resId = 2131231648) },
                onValueChange = PaymentOtherSettingsFieldChanged,
                error = (model.charges.error.value as Text?)?.toStringStamped(context),
                readOnly = true,
                onClick = PaymentOtherSettingsFieldClick(manager, state2, activity)
            )
        }
    }
}
