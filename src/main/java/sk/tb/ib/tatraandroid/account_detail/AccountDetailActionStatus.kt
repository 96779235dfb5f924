package sk.tb.ib.tatraandroid.account_detail

import sk.tb.ib.tatraandroid.view.ContextMenu.ActionStatus
import sk.tb.mobapp.account.types.AccountBalanceBase

/**
 * Statuses of the account's context menu entries on the dashboard, each from the flag of the
 * balance that allows the action.
 */
fun AccountBalanceBase?.recentBalanceActionStatus(): ActionStatus = if (this != null)
    ActionStatus.VISIBLE
else
    ActionStatus.GONE

fun AccountBalanceBase?.standingOrderActionStatus(): ActionStatus = if (this != null)
    if (this.isStOrderCreateModifyAllowed)
        ActionStatus.VISIBLE
    else
        ActionStatus.DISABLED
else
    ActionStatus.GONE

fun AccountBalanceBase?.atmWithdrawalActionStatus(): ActionStatus = atmWithdrawalStatus()

fun AccountBalanceBase?.overdraftActionStatus(): ActionStatus = overdraftStatus()

fun AccountBalanceBase?.transactionTaxActionStatus(): ActionStatus = txnTaxDetailStatus()

fun AccountBalanceBase?.soListActionStatus(): ActionStatus = stOrderShowStatus()

fun AccountBalanceBase?.missingCardActionStatus(): ActionStatus = nonSavingStatus()

fun AccountBalanceBase?.statementsActionStatus(): ActionStatus = statementsStatus()

fun AccountBalanceBase?.pendingPaymentsActionStatus(): ActionStatus = nonSavingStatus()
