/*
 * Maps each Safe2SpendTxnAction to a fixed string from NativeReporter. The when has no else
 * branch, so a new enum constant will not compile until it gets a branch here.
 */
@file:JvmName("Safe2SpendTransactionViewModelKt")

package sk.tb.ib.tatraandroid.safe2spend

import sk.tb.mobapp.safe2spend.types.Safe2SpendTxnAction

import strings.NativeReporter

fun actionName(action: Safe2SpendTxnAction): String = when (action) {
	Safe2SpendTxnAction.MANUALPAID -> NativeReporter.get(27825)
	Safe2SpendTxnAction.UNPAID -> NativeReporter.get(27824)
	Safe2SpendTxnAction.EXCLUDE -> NativeReporter.get(27823)
	Safe2SpendTxnAction.ADD -> NativeReporter.get(27822)
}
