/*
 * Fills one movement row binding from a DashboardMovement. It sets the texts, picks the icon, tint
 * and amount colour from whether the transaction is a credit, shows a CO2 footprint line only when
 * one exists, and attaches a click listener that opens the movement detail with the given date.
 */
package sk.tb.ib.tatraandroid.home.liteskin

import com.airbnb.lottie.SimpleColorFilter
import java.util.Date
import sk.tb.ib.tatraandroid.databinding.ItemDashboardMovementBinding
import sk.tb.ib.tatraandroid.movements.carbon_footprint.formatFootprint
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.applyCreditStyle
import sk.tb.mobapp.account.types.DashboardMovement
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.drawable
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.TransactionType

class DashboardLiteMovementBinder(
    private val movement: DashboardMovement,
    private val fragment: DashboardLiteFragment,
    private val date: Date?,
) : (ItemDashboardMovementBinding) -> Unit {
    override fun invoke(bi: ItemDashboardMovementBinding) {
        bi.titleText.text = movement.listTitle
        bi.descText.text = movement.listDesc
        bi.dateText.text = FormattingUtils.formatDate(movement.postingDate)
        // Each resource pair below takes its first id for a credit and its second for any other
        // transaction type.
        val credit = movement.transactionType == TransactionType.CREDIT
        bi.icon.setImageDrawable(
            fragment.requireActivity().drawable(
                if (credit) {
                    2131231678
                } else {
                    2131231679
                },
            ),
        )
        // 0x33 is 51 of 255, so the icon background is drawn at about 20% opacity.
        bi.icon.background.alpha = 0x33
        bi.icon.background.colorFilter =
            SimpleColorFilter(
                fragment.requireActivity().color(
                    if (credit) {
                        2131099894
                    } else {
                        2131100637
                    },
                ),
            )
        bi.amountView.setTextColor(
            fragment.requireActivity().color(
                if (credit) {
                    2131100741
                } else {
                    2131099717
                },
            ),
        )
        // The credit style is applied before the amount is set, and the layout is requested
        // afterwards so the view is measured again with its new text.
        bi.amountView.applyCreditStyle(credit)
        bi.amountView.setAmountCurrency(movement.amount, movement.currency)
        bi.amountView.requestLayout()
        // A null footprint hides the line, but the text is still set from the formatted nullable
        // value.
        bi.co2Text.visibleIf(movement.co2FootPrint != null)
        bi.co2Text.setFormattedText(movement.co2FootPrint.formatFootprint(fragment.requireContext()))
        // The listener is replaced on every bind, so a reused row always opens the movement it
        // currently shows.
        bi.rowView.setOnClickListener(DashboardLiteMovementClick(fragment, movement, date))
    }
}
