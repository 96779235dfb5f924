/*
 * A custom LinearLayout that renders a read-only summary of one BMail notification criterion,
 * either for an account or for a credit card. Each setData overload first toggles the rows unique
 * to its kind and then calls bindDeliveryAndLanguage for channel, destination, language and
 * enabled state. It finishes with a kind-specific binder that shows or hides rows from the
 * criterion's flags and amounts. The binding is created in onFinishInflate, so setData may only be
 * called on an inflated view. Many amount fields come in pairs: one row shows the value and its
 * sibling shows when the value is absent.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.databinding.BmailCommonBinding
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountCriterion
import sk.tb.mobapp.bmailForCc2.types.BMailForCcCriterion2
import sk.tb.mobapp.card.types.list.Card
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf

import strings.E

class BMailCommon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in onFinishInflate; calling setData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BmailCommonBinding

    fun setData(criterion: BMailForAccountCriterion, accountBalanceBase: AccountBalanceBase, visible: Boolean = true) {
        // For accounts firstRow is shown and thirdRow hidden; the credit-card overload does the
        // reverse.
        binding.firstRow.visible()
        binding.thirdRow.gone()
        // account
        val deliveryType = criterion.deliveryType.toAccountDeliveryType()
        val language = criterion.language.accountToBMailLanguage()
        bindDeliveryAndLanguage(binding, deliveryType, language, criterion.destination, criterion.isEnabled, visible)
        bindAccountCriterion(binding, criterion, accountBalanceBase)
    }

    fun setData(criterion: BMailForCcCriterion2, card: Card, visible: Boolean = true) {
        binding.firstRow.gone()
        binding.thirdRow.visible()
        // credit card
        val deliveryType = criterion.deliveryType.toCcDeliveryType()
        val language = criterion.language.ccToBMailLanguage()
        bindDeliveryAndLanguage(binding, deliveryType, language, criterion.destination, criterion.isEnabled, visible)
        bindCreditCardCriterion(binding, criterion, card)
    }

    /**
     * True only when none of the four account triggers is set: daily balance off, failed transfer
     * off, and both minCredit and minDebit null.
     */
    private fun hasNoThresholds(criterion: BMailForAccountCriterion): Boolean =
        !criterion.isDailyBalance &&
                !criterion.isFailedTransfer &&
                criterion.minCredit == null &&
                criterion.minDebit == null

    private fun bindAccountCriterion(
        binding: BmailCommonBinding,
        criterion: BMailForAccountCriterion,
        base: AccountBalanceBase
    ) {
        // minimum credit amount
        binding.sixthAmountRow.visibleIf(criterion.minCredit == null)
        // Exactly one of sixthAmountRow and secondAmountRow is visible; the amount is still bound
        // when minCredit is null, though its row is then hidden.
        binding.secondAmountRow.visibleIf(criterion.minCredit != null)
        binding.secondAmount.setAmountCurrency(criterion.minCredit, base.currency)

        // minimum debit amount
        binding.seventhAmountRow.visibleIf(criterion.minDebit == null)
        binding.thirdAmountRow.visibleIf(criterion.minDebit != null)
        binding.thirdAmount.setAmountCurrency(criterion.minDebit, base.currency)
        // SecondRow, only if delivery type is not push
        binding.secondRow.visibleIf(criterion.deliveryType.toAccountDeliveryType() != BMailDeliveryType.PUSH)
        // daily balance notification
        binding.firstValue.setStatusText(criterion.isDailyBalance)
        // failed transfer notification
        binding.sixthValue.setStatusText(criterion.isFailedTransfer)
        // delay night messages
        binding.secondValue.setStatusText(criterion.isNightMsgDelayed)
        // seventh row is visible only if enabled and no criterion is set
        binding.seventhRow.visibleIf(criterion.isEnabled && hasNoThresholds(criterion))
    }

    private fun bindDeliveryAndLanguage(
        binding: BmailCommonBinding,
        deliveryType: BMailDeliveryType,
        language: BMailLanguage,
        destination: String,
        isEnabled: Boolean,
        visible: Boolean
    ) {

        binding.thirdValue.setText(deliveryType.labelRes)

        // The visible argument only decides whether tenthRow appears; the text inside it comes
        // from isEnabled.
        binding.tenthRow.visibleIf(visible)
        binding.tenthValue.setText(if (isEnabled) R.string.bmail_enabled else R.string.bmail_disabled)

        // destination e-mail
        binding.fourthRow.visibleIf(deliveryType.isEmailBased)
        // Only e-mail channels show the destination here; any other channel writes the fixed
        // E.a(44760) string into the hidden row.
        binding.fourthValue.text = if (deliveryType.isEmailBased) destination else E.a(44760)

        // destination phone
        binding.ninthRow.visibleIf(deliveryType == BMailDeliveryType.SMS)
        // A phone number is shown only for SMS, so for PUSH both the e-mail and the phone rows
        // stay hidden.
        binding.ninthValue.text = if (deliveryType == BMailDeliveryType.SMS) {
            destination
        } else {
            E.a(44760)
        }
        // language
        binding.seventhValue.setText(language.labelResId)
    }


    private fun bindCreditCardCriterion(
        binding: BmailCommonBinding,
        criterion: BMailForCcCriterion2,
        card: Card
    ) {
        // balance notification from amount
        binding.eighthAmountRow.visibleIf(!criterion.isBalance)
        binding.fourthAmountRow.visibleIf(criterion.isBalance)
        binding.fourthAmount.setAmountCurrency(criterion.autNotifFromAmt, card.balanceCurrency)

        // sixthRow appears only when the card is the main card.
        binding.sixthRow.visibleIf(card.isMain)
        binding.fifthValue.setStatusText(criterion.isExecutedPayment)


        binding.footerText.setStatusText(criterion.isStatement)
        // The stop-alarm and due-date rows depend on card permissions rather than on the
        // criterion, so an option the card cannot set stays hidden whatever the criterion holds.
        binding.fifthRow.visibleIf(card.creditAdditional.creditCardPermissions.isStopAlarmSettable)
        binding.fifthAmountRow.visibleIf(!criterion.isStopAlarm)
        binding.firstAmountRow.visibleIf(criterion.isStopAlarm)
        binding.firstAmount.setAmountCurrency(criterion.stopAlarmValue, card.balanceCurrency)
        // eighth - reminder of due date
        binding.eighthRow.visibleIf(card.creditAdditional.creditCardPermissions.isDueDateNotifSettable)

        binding.statusText.setStatusText(criterion.isNearDueDateNotificiation)

    }

    /**
     * Maps a flag to the shared enabled or disabled string; both layouts use it for every on/off
     * field.
     */
    private fun TextView.setStatusText(isStatus: Boolean) {
        setText(context.getString(if (isStatus) R.string.enabled else R.string.disabled))
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to the children of this view, which exist only once inflation has finished.
        binding = BmailCommonBinding.bind(this)
    }

}
