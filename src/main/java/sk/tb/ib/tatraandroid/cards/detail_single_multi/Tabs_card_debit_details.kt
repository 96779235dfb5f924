/*
 * Fills a debit card details view binding from a CardWrapper's detail response, writing text,
 * colors and amounts straight into the bound views. Every value comes from one detail object, so
 * the binding must be called again after the wrapper changes, while the activity supplies colors
 * and strings. Optional fields either hide their row or fall back to one shared string from E.a.
 */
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

    firstValue.text = detail.cardTypeName
    secondValue.text = detail.holderName

    firstLabel.text = detail.state
    secondLabel.text = FormattingUtils.formatMonthAndYear(detail.expiration)
    // Expiration text turns red when the detail flags an expiration warning, and gray_mid
    // otherwise.
    secondLabel.setTextColor(activity.color(if (detail.isExpirationWarning) R.color.red else R.color.gray_mid))

    // All three limit amounts are shown in the balance currency, not in a currency of their own.
    firstAmount.setAmountCurrency(detail.dailyMaximumLimit.currentValue, detail.balanceCurrency)
    secondAmount.setAmountCurrency(detail.dailyCashLimit.currentValue, detail.balanceCurrency)
    thirdAmount.setAmountCurrency(
            detail.dailyInternetLimit.currentValue,
            detail.balanceCurrency,
    )

    // A null result from getRegionWhitelistString falls back to the same string used for a missing
    // address or insurance.
    thirdLabel.text =
            getRegionWhitelistString(
                    activity,
                    wrapper.card.response,
            ) ?: E.a(30192)

    thirdValue.text = FormattingUtils.formatAccountNumber(detail.debitAdditional.accountNumber)
    fourthValue.text = detail.ownerName
    fifthValue.text = detail.deliveryType?.name
    // The row is hidden when there is no address, yet sixthValue still receives the fallback text
    // below.
    firstRow.visibleIf(detail.deliveryAddress != null)
    sixthValue.text = detail.deliveryAddress ?: E.a(30192)

    secondRow.visibleIf(detail.insurance != null)
    seventhValue.text = detail.insurance ?: E.a(30192)
    eighthValue.text = activity.string(if (detail.isContactless) R.string.cards_yes else R.string.cards_no)
    ninthValue.text = detail.googleDescription
    tenthValue.text = detail.appleDescription
}
