package sk.tb.ib.tatraandroid.common

import sk.tb.mobapp.account.types.AccountBalanceBase

/**
 * The accounts as a list of their base type (a copy).
 */
fun List<AccountBalanceBase>.toBaseAccounts(): List<AccountBalanceBase> = toList()
