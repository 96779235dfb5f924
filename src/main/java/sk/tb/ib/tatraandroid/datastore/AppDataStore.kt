package sk.tb.ib.tatraandroid.datastore

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.hello.HelloClidResponse
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.inbox.types.InboxUnreadMessages
import sk.tb.mobapp.payee.type.Payees
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.settings.types.UserSettings
import sk.tb.mobapp.settings.types.UserSettingsOptions
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The data that the logged-in screens share and reload. (Its loaders wait for the REST layer.)
 */
class AppDataStore(
    private val api: Api,
    private val securityModule: SecurityModule,
    private val session: SessionService,
) {

    /**
     * The store's items; clear() resets each.
     */
    val clearables = mutableListOf<Clearable>()

    private var navigationContext: String? = null

    /**
     * The answer of the CLID process that the hello screens began, for the onboarding to resume.
     */
    private var clidResponse: HelloClidResponse? = null

    fun setClidResponse(response: HelloClidResponse?) {
        clidResponse = response
    }

    fun initiatedClid(): HelloClidResponse.Initiated? = clidResponse as? HelloClidResponse.Initiated

    private val inboxUnreadMessages = object : StoreItem<InboxUnreadMessages>(this) {
        override fun loadValue(): InboxUnreadMessages = api.getInboxMessageService().getUnreadMessages()
    }

    /**
     * The observer hears the unread messages once loaded (the first observer starts the load),
     * or the load's error.
     */
    fun observeInboxUnreadMessages(owner: LifecycleOwner, observer: SimpleObserver<InboxUnreadMessages?>) {
        inboxUnreadMessages.observe(owner) {
            when (it) {
                is NetworkData.Value -> observer.onChanged(it.value)
                is NetworkData.Failure -> observer.onError(it.throwable)
                else -> Unit
            }
        }
    }

    fun reloadInboxUnreadMessages() = inboxUnreadMessages.reload()

    /**
     * The user's settings on the server; the biometric key's id goes with the request when one
     * is enrolled.
     */
    private val userSettingsItem = StoreValue(this) {
        api.getSettingsService().getUserSettingsWithOptions(UserSettingsOptions().apply {
            bioLoginKeyId = securityModule.getBioKeyId().takeIf { it != 0 }
        })
    }

    fun userSettings(): StoreValue<UserSettings> = userSettingsItem

    val userSettings: LiveData<UserSettings?>
        get() = userSettingsItem

    val userSettingsLiveData: LiveData<UserSettings?>
        get() = userSettingsItem

    fun observeUserSettings(owner: LifecycleOwner, observer: SimpleObserver<UserSettings?>) {
        userSettingsItem.asNetworkData().observe(owner) {
            when (it) {
                is NetworkData.Value -> observer.onChanged(it.value)
                is NetworkData.Failure -> observer.onError(it.throwable)
                else -> Unit
            }
        }
    }

    fun loadUserSettings() = userSettingsItem.load()

    fun reloadUserSettings() = userSettingsItem.reload()

    /**
     * The skin of the user's settings; FULL until the settings are loaded.
     */
    fun applicationSkin(): ApplicationSkin = userSettingsItem.value?.skin ?: ApplicationSkin.FULL

    fun currentSkin(): ApplicationSkin = applicationSkin()

    fun isSignedIn(): Boolean = session.isLoggedIn()

    fun isUserLoggedIn(): Boolean = session.isLoggedIn()

    fun clearUserSettings() = userSettingsItem.clear()

    /**
     * The user's accounts with their balances.
     */
    private val accountBalancesItem = object : StoreItem<AccountBalanceResult>(this) {
        override fun loadValue(): AccountBalanceResult = api.getAccountService().getAccountBalances()
    }

    fun accountBalances(): LiveData<NetworkData<out AccountBalanceResult>> = accountBalancesItem

    val accounts: LiveData<NetworkData<out AccountBalanceResult>>
        get() = accountBalancesItem

    fun observeAccountBalances(owner: LifecycleOwner, observer: (NetworkData<out AccountBalanceResult>) -> Unit) {
        accountBalancesItem.observe(owner, observer)
    }

    fun loadAccountBalances() = accountBalancesItem.load()

    fun reloadAccounts() = accountBalancesItem.reload()

    fun clearAccountBalances() = accountBalancesItem.clear()

    /**
     * The loaded account with the id, or null (also while the accounts are not loaded).
     */
    fun findAccountBalance(accountId: TBAccountId?): AccountBalanceBase? =
        (accountBalancesItem.value as? NetworkData.Value)?.value?.accounts?.find { it.accountId == accountId }

    fun findAccount(accountId: TBAccountId?): AccountBalanceBase? = findAccountBalance(accountId)

    fun accountBalanceById(accountId: TBAccountId?): AccountBalanceBase? = findAccountBalance(accountId)

    /**
     * The number of loaded accounts; 0 while they are not loaded.
     */
    /**
     * The filter of the account movements that the movement screens set; the movement detail that
     * a push opens uses it too.
     */
    var movementSettings: AccountMovementFilter? = null

    fun getAccountsCount(): Int = (accountBalancesItem.value as? NetworkData.Value)?.value?.accounts?.size ?: 0

    /**
     * The payees that the user saved.
     */
    private val payeesItem = object : StoreItem<Payees>(this) {
        override fun loadValue(): Payees = api.getPayeeService().getPayees()
    }

    fun payeesLiveData(): LiveData<NetworkData<out Payees>> = payeesItem

    fun loadPayees() = payeesItem.load()

    fun refreshPayees() = payeesItem.reload()

    fun setNavigationContext(navigationContext: String?) {
        this.navigationContext = navigationContext
    }

    /**
     * Forgets the generic-form navigation context if it is the one set.
     */
    fun releaseNavigationContext(navigationContext: String?) {
        if (this.navigationContext == navigationContext) this.navigationContext = null
    }

    fun clear() {
        clearables.forEach { it.clear() }
    }

    fun clearAll() = clear()
}
