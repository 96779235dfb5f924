/*
 * Binds account widget views: the reward program card, the account balance detail rows and the
 * card of pending payment authorization requests. bindRewardProgram picks the widget's visibility
 * from the NetworkData state and passes loading and error display to bindState. It then fills the
 * details through bindRewardInfo, which gets the level icon from setRewardLevelImage and
 * rewardLevelIconRes. bindAccountBalances shows or hides rows based on the balance subtype, the
 * isEnqOnline flag and the user's preferred balance type. Click handlers go through the given
 * BaseActivity for analytics, actions and starting screens.
 */
package sk.tb.ib.tatraandroid.home.liteskin.accountwidget

import android.widget.ImageView

import androidx.annotation.DrawableRes

import java.math.BigDecimal

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.error.bindState
import sk.tb.ib.tatraandroid.databinding.AccountDetailAccBinding
import sk.tb.ib.tatraandroid.databinding.ViewDashboard3dSecureRequestsBinding
import sk.tb.ib.tatraandroid.databinding.WidgetRewardProgramBinding
import sk.tb.ib.tatraandroid.payment.authorization.PaymentAuthorizationActivity
import sk.tb.ib.tatraandroid.payment.authorization.PaymentAuthorizationListActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.account.types.AccountRewardInfo
import sk.tb.mobapp.account.types.AccountRewardWidgetResponse
import sk.tb.mobapp.common.extensions.drawable
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.ecommerce.types.EcommerceTransaction
import sk.tb.mobapp.settings.types.AccountBalanceType
import sk.tb.mobapp.settings.types.UserSettings

import strings.E

/**
 * Levels 0, 1 and 2 map to the bronze, silver and gold icons. Any other value, including negatives
 * or 3 and above, falls through to the premium icon.
 */
@DrawableRes
fun rewardLevelIconRes(rewardLevel: Int): Int = when (rewardLevel) {
    0 -> R.drawable.ic_reward_bronze
    1 -> R.drawable.ic_reward_silver
    2 -> R.drawable.ic_reward_gold
    else -> R.drawable.ic_reward_premium
}

internal fun WidgetRewardProgramBinding.bindRewardProgram(
    data: NetworkData<AccountRewardWidgetResponse>,
    baseActivity: BaseActivity,
    refresh: () -> Unit,
) {
    // The widget is gone when there is no data, or when a loaded value has no info. Any other
    // state keeps the root visible so loadingErrorPartial can show it.
    with(root) {
        goneIf(
            data is NetworkData.Null ||
                    data is NetworkData.Value && data.value.info == null
        )
    }
    contentGroup.visibleIf(data is NetworkData.Value)
    loadingErrorPartial.bindState(data = data, onRetry = refresh)
    // Checking info again here means bindRewardInfo always receives a non-null AccountRewardInfo.
    if (data is NetworkData.Value && data.value.info != null) {
        bindRewardInfo(data.value.info, baseActivity)
    }
}

private fun WidgetRewardProgramBinding.bindRewardInfo(
    info: AccountRewardInfo,
    baseActivity: BaseActivity,
) {
    // The valid-until text below is set even when rewardValidUntil is null. The group hides it in
    // that case.
    validUntilGroup.visibleIf(info.rewardValidUntil != null)
    validUntilText.setFormattedText(
        validUntilText.context.string(
            R.string.widget_reward_program_valid_until,
            FormattingUtils.formatDate(info.rewardValidUntil)
        )
    )
    rewardAmountText.text = info.rewardAmount.toString()
    discountText.setFormattedText(info.discountText)
    rewardLevelImage.setRewardLevelImage(info)
    // Each button tracks its analytics event before performing its action.
    howItWorksButton.setOnClickListener {
        baseActivity.analytics.trackEvent(E.a(47126))
        baseActivity.performAction(info.howItWorks)
    }
    rewardDetailButton.apply {
        visibleIf(info.rewardDetail != null)
        text = context.string(
            when {
                // The BigDecimal comparison ignores scale, so 0.00 counts as zero and gets the
                // initial label. 2.50 gets the detail label.
                info.rewardAmount > BigDecimal.ZERO -> R.string.widget_reward_program_detail
                else -> R.string.widget_reward_program_detail_initial
            }
        )
        setOnClickListener {
            baseActivity.analytics.trackEvent(E.a(40024))
            baseActivity.performAction(info.rewardDetail)
        }
    }
}

fun ImageView.setRewardLevelImage(info: AccountRewardInfo) =
    setImageDrawable(
        context.drawable(
            rewardLevelIconRes(info.rewardLevel)
        )
    )

internal fun AccountDetailAccBinding.bindAccountBalances(
    balance: AccountBalanceBase,
    userSettings: UserSettings
) {
    balanceAmount.setAmountCurrency(balance.acctBalance, balance.currency)
    availableAmount.setAmountCurrency(balance.currBalance, balance.currency)
    interestAmount.setAmountCurrency(balance.dispBalance, balance.currency)
    bookedAmount.setAmountCurrency(balance.clearedDispBalance, balance.currency)

    accountNumberText.text = balance.accountNumber
    ibanText.text = balance.iban?.toString()

    swiftRow.visibleIf(balance.bundleString != null)
    // This fallback only fills a row that the line above has already hidden.
    swiftText.text = balance.bundleString ?: E.a(58608)

    // Credit limit and blocked rows need isEnqOnline. The reserved row also needs the balance to
    // be an AccountBalance.
    creditLimitRow.visibleIf(balance.isEnqOnline)
    blockedRow.visibleIf(balance.isEnqOnline)
    reservedRow.goneIf(!balance.isEnqOnline || balance !is AccountBalance)
    creditLimitAmount.setAmountCurrency(balance.checkOff, balance.currency)
    blockedAmount.setAmountCurrency(balance.minBalance, balance.currency)
    reservedAmount.setAmountCurrency(balance.authOverdraft, balance.currency)

    // Each row is hidden when its type is the user's preferred one. For example, with
    // CURRENT_BALANCE preferred, availableRow is gone and the other three rows stay visible.
    balanceRow.visibleIf(userSettings.preferredAccountBalanceType != AccountBalanceType.ACCOUNT_BALANCE)
    availableRow.visibleIf(userSettings.preferredAccountBalanceType != AccountBalanceType.CURRENT_BALANCE)
    interestRow.visibleIf(userSettings.preferredAccountBalanceType != AccountBalanceType.DISPOSABLE_BALANCE)
    bookedRow.visibleIf(userSettings.preferredAccountBalanceType != AccountBalanceType.CLEARED_DISPOSABLE_BALANCE)

    if (balance is AccountBalance) {
        noteRow.visibleIf(balance.isEnqOnline)
        noteText.text = balance.protectionTypeStr ?: E.a(58608)
    }
    if (balance is AccountBalanceSaving) {
        accountNumberText.text = balance.accountNumber
    }

    // An AccountBalance hides the footer when isEnqOnline is true. Any other subtype sets the
    // total label instead and leaves footerRow's visibility unchanged.
    if (balance is AccountBalance) {
        footerRow.goneIf(balance.isEnqOnline)
    } else {
        totalAmount.setText(R.string.account_detail_total)
    }
}


@Suppress("DEPRECATION")
fun ViewDashboard3dSecureRequestsBinding.bind3dSecureRequests(
    activity: BaseActivity,
    transactions: List<EcommerceTransaction>
) {
    // With an empty list the root is hidden, and the latest-request fields keep whatever values
    // they had before.
    root.visibleIf(transactions.isNotEmpty())
    transactions.firstOrNull()?.let { t ->
        merchantNameText.text = t.merchantName
        amountText.setAmountCurrency(t.amount, t.currency)
        // The listener captures the first transaction, so it opens authorization for that
        // transaction's id.
        latestRequestContainer.setOnClickListener { PaymentAuthorizationActivity.start(activity, t.transactionId) }
    }
    requestCountText.text = activity.string(R.string.payment_authorization_subtitle, transactions.size.toString())
    // The show-all entry appears only for two or more requests. The count text uses the full list
    // size.
    showAllLayout.visibleIf(transactions.size > 1)
    showAllLayout.setOnClickListener { PaymentAuthorizationListActivity.start(activity) }
}
