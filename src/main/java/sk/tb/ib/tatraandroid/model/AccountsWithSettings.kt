package sk.tb.ib.tatraandroid.model

import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.settings.types.UserSettings

/**
 * Accounts with the user's settings, which the account views show them by.
 */
data class AccountsWithSettings(val accounts: List<AccountBalance>, val userSettings: UserSettings?)
