/*
 * Draws one payment entry as a horizontal row. A tinted circular merchant icon and the name share
 * the flexible left part. A right-hand column stacks the unsigned amount, a last-movement caption
 * and the formatted day.
 */
package sk.tb.ib.tatraandroid.cards.subscriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.formatDay
import sk.tb.ib.tatraandroid.tbds.composables.AmountText
import sk.tb.ib.tatraandroid.tbds.theme.brightBluePalette
import sk.tb.ib.tatraandroid.tbds.theme.captionMuted
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.mobapp.common.extensions.GlideImageWrapper

/**
 * Row with the merchant icon and name on the left and the amount with the
 * last movement date on the right.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ColumnScope.renderPaymentInfo(paymentInfo: PaymentInfo) {
    // The outer row fills the width so the amount column sits at the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes this part take only the width the amount column leaves over. A long
        // name then shrinks here instead of pushing the amount out of view.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes after the background, so the tint fills the full 40dp circle while the
            // image is drawn in the inner 20dp (40 minus 2 × 10).
            val modifier = Modifier
                .size(40.dp)
                .background(
                    brightBluePalette.resolveColor().copy(alpha = 0.2f),
                    CircleShape
                )
                .padding(10.dp)
            // The generic merchant placeholder shows while the icon URL is loading.
            GlideImageWrapper(
                modifier = modifier,
                url = paymentInfo.icon,
                loading = placeholder(R.drawable.merchant_symobl_generic_placeholder)
            )
            // The weight lets the name use the width left after the 40dp icon and the 8dp gap.
            Text(
                modifier = Modifier.weight(1f),
                text = paymentInfo.name,
                style = headlineMediumBold
            )
        }
        // Start alignment keeps the amount and both captions flush left within the column.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The sign is hidden, so the amount is shown without a plus or minus.
            AmountText(amount = paymentInfo.amount, showSign = false)
            Text(
                text = stringResource(R.string.accounts_last_movement),
                style = captionMuted
            )
            Text(
                text = paymentInfo.lastMovement.formatDay(),
                style = captionMuted
            )
        }
    }
}
