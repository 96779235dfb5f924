package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.databinding.FragmentCardsDetailTabDebitDetailsBinding
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import strings.E

fun FragmentCardsDetailTabDebitDetailsBinding.bindDebitDetails(
        wrapper: CardWrapper,
        activity: BaseActivity,
) {
    val detail = wrapper.card.response.detail

    variableSymbolText.text = detail.cardTypeName
    noteText.text = detail.holderName

    variableSymbolLabel.text = detail.state
    noteLabel.text = detail.expiration
    // Expiration turns red only when the detail flags a warning, and gray otherwise.
    noteLabel.setTextColor(color(activity, if (detail.isExpirationWarning) R.color.red else R.color.gray_mid))

    // All three limits are formatted in the balance currency.
    feeAmountText.setAmountCurrency(detail.dailyMaximumLimit.currentValue, detail.balanceCurrency)
    amountText.setAmountCurrency(detail.dailyCashLimit.currentValue, detail.balanceCurrency)
    originalAmountText.setAmountCurrency(
            detail.dailyInternetLimit.currentValue,
            detail.balanceCurrency,
    )

    specificSymbolLabel.text =
            getRegionWhitelistString(
                    activity,
                    wrapper.card.response,
            ) ?: E.a(30192)

    valueDateText.text = FormattingUtils.formatAccountNumber(detail.debitAdditional.accountNumber)
    referenceText.text = detail.ownerName
    counterpartyText.text = detail.deliveryType
    // When the address is null the row is hidden, but its text is still set to the E.a(30192)
    // fallback.
    dateLayout.visibleIf(detail.deliveryAddress != null)
    accountText.text = detail.deliveryAddress ?: E.a(30192)

    // Insurance follows the same rule: the row is hidden when null and the text falls back to
    // E.a(30192).
    detailsLayout.visibleIf(detail.insurance != null)
    merchantText.text = detail.insurance ?: E.a(30192)
    currencyText.text = activity.string(if (detail.isContactless) R.string.cards_yes else R.string.cards_no)
    categoryText.text = detail.googleDescription
    transactionDateText.text = detail.appleDescription
}
