/*
 * Draws the collapsible other-settings row: a clickable title with an arrow icon, and below it the
 * animated body from PaymentOtherSettingsContent. The MutableState<Boolean> is the expanded flag.
 * A click passes it to PaymentOtherSettingsToggle, and the same state object goes down to the
 * body, so its scroll effect reacts to the same flip. The other constructor values are only passed
 * on to the body.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.tbds.composables.TbdsIcon
import sk.tb.ib.tatraandroid.tbds.theme.bodyLargePrimary
import sk.tb.mobapp.common.extensions.string

class PaymentOtherSettingsRow(
    private val state: MutableState<Boolean>,
    private val activity: PaymentActivity,
    private val scrollState: ScrollState,
    private val model: PaymentUiModel,
    private val context: Context,
    private val manager: FocusManager,
    private val state2: State<Any?>
) {
    @Composable
    fun Content() {
        // Reading the flag here makes the row recompose on every toggle, which keeps the icon
        // rotation and the AnimatedVisibility in step.
        val value = state.value
        Row(
            modifier = defaultModifier().fillMaxWidth().clickable(
                onClick = PaymentOtherSettingsToggle(state)
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = defaultModifier().padding(16.dp),
                text = activity.string(2131955123),
                style = bodyLargePrimary
            )
            // The arrow is turned upside down while the section is expanded
            TbdsIcon(
                resId = 2131231648,
                modifier = defaultModifier().padding(16.dp).size(20.dp)
                    .rotate((if (value) 180f else null) ?: 0f)
            )
        }
        // A new PaymentOtherSettingsContent is built on each recomposition of this block. It keeps
        // only constructor values, so creating it again loses nothing.
        AnimatedVisibility(visible = value) {
            PaymentOtherSettingsContent(
                state,
                scrollState,
                activity,
                model,
                context,
                manager,
                state2
            ).run { Content() }
        }
    }
}
