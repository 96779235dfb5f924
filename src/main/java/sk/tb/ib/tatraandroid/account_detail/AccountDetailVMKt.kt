/*
 * Map a possibly null account balance to the ActionStatus of its detail menu actions. Each
 * function reads one permission flag or the balance's runtime type. A true flag gives VISIBLE,
 * while a false flag gives DISABLED or GONE depending on the action. A null receiver gives GONE
 * everywhere except paymentRequestStatus. The checks that exclude AccountBalanceSaving hide those
 * actions for saving accounts whatever their flags say.
 */
package sk.tb.ib.tatraandroid.account_detail

import sk.tb.ib.tatraandroid.view.ContextMenu.ActionStatus
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceSaving

fun AccountBalanceBase?.bmailViewStatus(): ActionStatus = if (this?.isBmailViewAllowed == true)
    ActionStatus.VISIBLE
else
    ActionStatus.GONE

/**
 * Only AccountBalance receivers can show this action; other subtypes and null give GONE.
 */
fun AccountBalanceBase?.savingSystemCreateStatus(): ActionStatus = if (this is AccountBalance)
    if (this.isSavingSystemCreateAllowed)
        ActionStatus.VISIBLE
    else
        ActionStatus.GONE
else
    ActionStatus.GONE

/**
 * No permission flag here: showing depends only on an AccountBalance having overdraft info.
 */
fun AccountBalanceBase?.overdraftStatus(): ActionStatus = if (this is AccountBalance && overdraftInfo != null)
    ActionStatus.VISIBLE
else
    ActionStatus.GONE

/**
 * Non-saving accounts keep the item, disabled when the flag is false; saving accounts and null
 * hide it.
 */
fun AccountBalanceBase?.atmWithdrawalStatus(): ActionStatus = if (this != null && this !is AccountBalanceSaving)
    if (this.isCanCreateATMWithdrawal)
        ActionStatus.VISIBLE
    else
        ActionStatus.DISABLED
else
    ActionStatus.GONE

fun AccountBalanceBase?.mandatesStatus(): ActionStatus = if (this?.isShowMandatesAllowed == true)
    ActionStatus.VISIBLE
else
    ActionStatus.GONE

fun AccountBalanceBase?.monthlyStatementStatus(): ActionStatus = if (this != null && this !is AccountBalanceSaving)
    if (this.isMonthlyStatementAvailable)
        ActionStatus.VISIBLE
    else
        ActionStatus.DISABLED
else
    ActionStatus.GONE

/**
 * Unlike the other functions, null or a false flag gives DISABLED rather than GONE, and saving
 * accounts are not excluded; the next function is the variant that hides them.
 */
fun AccountBalanceBase?.paymentRequestStatus(): ActionStatus = if (this?.isPaymentRequestsAlowed == true)
    ActionStatus.VISIBLE
else
    ActionStatus.DISABLED

fun AccountBalanceBase?.paymentRequestNonSavingStatus(): ActionStatus = if (this != null && this !is AccountBalanceSaving)
    if (this.isPaymentRequestsAlowed)
        ActionStatus.VISIBLE
    else
        ActionStatus.GONE
else
    ActionStatus.GONE

/**
 * Depends only on the type: any non-null, non-saving balance is VISIBLE.
 */
fun AccountBalanceBase?.nonSavingStatus(): ActionStatus = if (this != null && this !is AccountBalanceSaving)
    ActionStatus.VISIBLE
else
    ActionStatus.GONE

fun AccountBalanceBase?.stOrderShowStatus(): ActionStatus = if (this != null && this !is AccountBalanceSaving)
    if (this.isStOrderShowAllowed)
        ActionStatus.VISIBLE
    else
        ActionStatus.DISABLED
else
    ActionStatus.GONE

fun AccountBalanceBase?.statementsStatus(): ActionStatus = if (this?.isStatementsAvailable == true)
    ActionStatus.VISIBLE
else
    ActionStatus.GONE

fun AccountBalanceBase?.switchingRequestStatus(): ActionStatus = if (this?.isSwitchingRequestAvailable == true)
    ActionStatus.VISIBLE
else
    ActionStatus.GONE

fun AccountBalanceBase?.txnTaxDetailStatus(): ActionStatus = if (this?.isTxnTaxDetailAvailable == true)
    ActionStatus.VISIBLE
else
    ActionStatus.GONE
