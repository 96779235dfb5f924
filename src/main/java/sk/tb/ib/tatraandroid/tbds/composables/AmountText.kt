/*
 * Renders a money amount as one row: an optional coloured sign, the absolute value formatted by
 * FormattingUtils, and a currency label. AmountText and BalanceAmountText both delegate to
 * AmountRow. The sign's colour comes from resources, while the value and label use the caller's
 * colour.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text

import java.math.BigDecimal

import sk.tb.ib.tatraandroid.common.weightModifier
import sk.tb.ib.tatraandroid.tbds.theme.headlineMedium
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.types.Amount

import strings.E

@Composable
fun AmountText(
    modifier: Modifier = Modifier,
    amount: Amount,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 16.sp,
    labelFontSize: TextUnit = 12.sp,
    bold: Boolean = true,
    showSign: Boolean = true
) {
    // Arguments are passed by position, so their order must match AmountRow's parameter list, with
    // the currency filling the label slot.
    AmountRow(modifier, amount.value, amount.currency, color, fontSize, labelFontSize, bold, showSign)
}

/**
 * A null value shows the E.a(69006) text and no sign. A null label falls back to the
 * currency_label resource.
 */
@Composable
fun AmountRow(
    modifier: Modifier = Modifier,
    value: BigDecimal?,
    label: String? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 16.sp,
    labelFontSize: TextUnit = 12.sp,
    bold: Boolean = true,
    showSign: Boolean = true
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Sign is shown only for non-zero values, compared by value regardless of scale
        if (showSign && value != null && value.compareTo(BigDecimal.ZERO) != 0) {
            // Zero is already excluded, so compare is either positive or negative and picks both
            // the text and the colour. For example, -12.50 gives a negative result, which selects
            // the formRed colour and E.a(69005).
            val compare = value.compareTo(BigDecimal.ZERO)
            val sign = if (compare > 0) {
                E.a(69004)
            } else {
                E.a(69005)
            }
            // The sign is centred vertically, while the value and label are aligned by baseline.
            Text(
                text = sign,
                modifier = weightModifier()
                    .align(Alignment.CenterVertically)
                    .padding(end = 5.dp),
                color = colorResource(id = if (compare > 0) R.color.formGreen else R.color.formRed),
                fontSize = fontSize,
                style = if (bold) headlineMediumBold else headlineMedium
            )
        }

        // abs() keeps the sign only in the separate sign text. With showSign false, -3 is
        // displayed with no sign at all.
        Text(
            text = value?.let { FormattingUtils.format(it.abs()) } ?: E.a(69006),
            modifier = weightModifier().alignByBaseline(),
            color = color,
            fontSize = fontSize,
            style = if (bold) headlineMediumBold else headlineMedium
        )

        // The label always uses headlineMedium at labelFontSize, whatever bold is.
        Text(
            text = label ?: stringResource(id = R.string.currency_label),
            modifier = weightModifier()
                .padding(start = 5.dp)
                .alignByBaseline(),
            color = color,
            fontSize = labelFontSize,
            style = headlineMedium
        )
    }
}

/**
 * An account's balance without a sign: bold for the daily balance; without [centAmount] only the
 * whole units are shown.
 */
@Composable
fun BalanceAmountText(
    modifier: Modifier = Modifier,
    amount: BigDecimal?,
    dailyAmount: Boolean,
    centAmount: Boolean,
) = AmountRow(
    modifier,
    if (centAmount) amount else amount?.setScale(0, java.math.RoundingMode.DOWN),
    bold = dailyAmount,
    showSign = false,
)
