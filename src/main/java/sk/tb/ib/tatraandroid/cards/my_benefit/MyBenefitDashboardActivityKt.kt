/*
 * Helpers for the benefit dashboard: an Intent property that saves and reads a serializable extra
 * recording where the dashboard was started from, and a conversion of a saving record into a list
 * row that shows its brand, date, card, amount and cashback state.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Context
import android.content.Intent
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.databinding.ItemMyBenefitSavingBinding
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.mybenefit.types.MyBenefitSavingItem
import strings.E

/**
 * The getter uses a plain cast, so reading it from an intent that lacks the extra throws.
 */
internal var Intent.startedFrom: MyBenefitStartedFrom
  get() = extras?.getSerializable(E.a(8019)) as MyBenefitStartedFrom
  set(value) {
    putExtra(E.a(8023), value)
  }

internal fun MyBenefitSavingItem.toSavingItem(context: Context) = listItem(ItemMyBenefitSavingBinding::inflate) {
    iconImage.loadImg(imageMain)
    labelText.text = brandName
    dateText.text = FormattingUtils.formatDate(dateTo)
    nameText.text = FormattingUtils.formatCardNumber(cardNumber)
    amountText.setAmount(transactionAmount)
    // Paid cashback wins. If cashbackPaid is set, the row is green, says credited and shows that
    // amount. Otherwise it is yellow and says not credited, showing cashbackToPay or, if that is
    // also null, the waiting text.
    val isPaid = cashbackPaid != null
    val hasData = isPaid || cashbackToPay != null
    balanceAmount.setTextColor(context.color(if (isPaid) R.color.colorEmerald else R.color.colorHoneyYellow))
    statusText.text = context.string(if (isPaid) R.string.my_benefit_credited else R.string.my_benefit_not_credited)
    if (hasData) balanceAmount.setAmount(if (isPaid) cashbackPaid else cashbackToPay)
    else balanceAmount.setText(R.string.my_benefit_credit_waiting)
}
