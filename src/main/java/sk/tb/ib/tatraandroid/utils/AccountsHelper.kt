package sk.tb.ib.tatraandroid.utils

import sk.tb.mobapp.account.types.AccountBalanceBase

/**
 * The client's accounts as the account lists show them. A child's account that a parent sees
 * carries the child's id (childId); the client's own lists leave those out unless asked.
 */
object AccountsHelper {

    @JvmStatic
    fun filterAccounts(accounts: List<AccountBalanceBase>, includeChildAccounts: Boolean): List<AccountBalanceBase> =
        if (includeChildAccounts) accounts else accounts.filter { it.childId == null }

    /**
     * The filtered accounts with the default account first and the others in their order.
     */
    @JvmStatic
    fun prepare(accounts: List<AccountBalanceBase>, includeChildAccounts: Boolean): List<AccountBalanceBase> =
        filterAccounts(accounts, includeChildAccounts).sortedByDescending { it.isIsDefault }

    /**
     * The accounts, each followed by its saving systems, in one list.
     */
    @JvmStatic
    fun getAccounts(accounts: List<AccountBalanceBase>): List<AccountBalanceBase?> =
        accounts.flatMap { listOf(it) + it.savingSystems.orEmpty() }

    /**
     * The id of the default account, else of the first one; null for no accounts.
     */
    @JvmStatic
    fun getDefaultAccountId(accounts: List<AccountBalanceBase>): String? =
        (accounts.firstOrNull { it.isIsDefault } ?: accounts.firstOrNull())?.accountId?.value
}
