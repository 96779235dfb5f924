package sk.tb.ib.tatraandroid.datastore

import sk.tb.mobapp.assetbalance.types.AssetBalanceSheet
import java.util.Date
import java.util.Calendar
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryRequest
import sk.tb.mobapp.co2footprint.types.Co2ProfileSummaryResponse
import sk.tb.mobapp.mybenefit.types.MyBenefitCardTypeRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitStatusResponse
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.ib.tatraandroid.utils.LoginState
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.dashboardconfig.CustomHomeTab
import sk.tb.ib.tatraandroid.hello.HelloClidResponse
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.ib.tatraandroid.utils.LocationWrapper
import sk.tb.mobapp.types.common.movements.Iban
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.ib.tatraandroid.activity.LineGraphDataWrapper
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.analytics.types.InvokeType
import sk.tb.mobapp.account.types.AccountMovementFilter
import sk.tb.mobapp.account.types.AccountBalanceResult
import sk.tb.mobapp.account.types.AccountMovementsResult
import sk.tb.mobapp.account.types.DailyAccountBalance
import sk.tb.mobapp.account.types.GetDashboardMovementsRequest
import sk.tb.mobapp.account.types.GetDashboardMovementsResponse
import sk.tb.mobapp.campaign.types.GetContactFormResponse
import sk.tb.mobapp.clid.types.ClidGetInstructionsResponse
import sk.tb.mobapp.card.types.list.CardListResponse
import sk.tb.mobapp.types.DateInterval
import sk.tb.mobapp.types.cards.CardType
import sk.tb.mobapp.inbox.types.InboxUnreadMessages
import sk.tb.mobapp.login.types.SystemInfo
import sk.tb.mobapp.payee.type.Payees
import sk.tb.mobapp.payment2.types.Payment2CountriesResponse
import sk.tb.mobapp.payment2.types.Payment2GetBankRequest
import sk.tb.mobapp.payment2.types.Payment2GetBankResponse
import sk.tb.mobapp.ras.types.RasUnreadMessages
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
    private val loginState: LoginState,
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

    private val rasUnreadMessages = object : StoreItem<RasUnreadMessages>(this) {
        override fun loadValue(): RasUnreadMessages = api.getRasService().getUnreadMessagesCount()
    }

    /**
     * The observer hears the count of unread messages of the bank's chat once loaded (the first
     * observer starts the load), or the load's error.
     */
    fun observeRasUnreadMessages(owner: LifecycleOwner, observer: SimpleObserver<RasUnreadMessages?>) {
        rasUnreadMessages.observe(owner) {
            when (it) {
                is NetworkData.Value -> observer.onChanged(it.value)
                is NetworkData.Failure -> observer.onError(it.throwable)
                else -> Unit
            }
        }
    }

    /**
     * The chat was read while it was open, so its unread count is loaded anew.
     */
    fun onRalderelClosed() = rasUnreadMessages.reload()

    fun reloadRasUnreadMessages() = rasUnreadMessages.reload()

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
     * Puts settings that the caller fetched into the store; without force only while none are
     * held.
     */
    fun updateUserSettings(settings: UserSettings, force: Boolean) {
        if (force || userSettingsItem.value == null) userSettingsItem.put(settings)
    }

    /**
     * The tab of the full skin's bottom bar that the user's settings name (their custom menu
     * button); none is set while the settings are not loaded or name none (the bar's observer
     * takes a tab, its caller falls back to WITHDRAWAL).
     */
    private val customHomeTabData = MediatorLiveData<CustomHomeTab>().apply {
        addSource(userSettingsItem) { settings ->
            CustomHomeTab.entries.find { it.menuButton == settings?.customMenuButton }?.let { value = it }
        }
    }

    fun customHomeTab(): LiveData<CustomHomeTab> = customHomeTabData

    /**
     * A payment request goes out as a payment link, which the user's settings allow or not.
     */
    fun isPaymentRequestAllowed(): Boolean = userSettingsItem.value?.isPaymentLinkEnabled == true

    /**
     * The skin of the user's settings; FULL until the settings are loaded.
     */
    fun applicationSkin(): ApplicationSkin = userSettingsItem.value?.skin ?: ApplicationSkin.FULL

    fun currentSkin(): ApplicationSkin = applicationSkin()

    fun isFullSkin(): Boolean = applicationSkin() == ApplicationSkin.FULL

    fun isSignedIn(): Boolean = session.isLoggedIn()

    fun isUserLoggedIn(): Boolean = session.isLoggedIn()

    fun clearUserSettings() = userSettingsItem.clear()

    /**
     * Keeps the skin that the server accepted in the held settings, so that the app shows it
     * without a reload.
     */
    fun saveApplicationSkin(skin: ApplicationSkin) {
        userSettingsItem.value?.skin = skin
    }

    /**
     * Tells the settings' observers that the skin changed.
     */
    fun onSkinChanged() {
        userSettingsItem.value = userSettingsItem.value
    }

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

    fun observeAccountBalance(owner: LifecycleOwner, observer: SimpleObserver<AccountBalanceResult>) {
        accountBalancesItem.observe(owner) {
            when (it) {
                is NetworkData.Value -> observer.onChanged(it.value)
                is NetworkData.Failure -> observer.onError(it.throwable)
                else -> Unit
            }
        }
    }

    fun isAccountBalancesLoaded(): Boolean = accountBalancesItem.value is NetworkData.Value

    /**
     * Runs the block once the accounts are loaded: at once when they are held, else after the
     * load that this starts; not when the load fails.
     */
    fun withAccounts(block: () -> Unit) {
        if (isAccountBalancesLoaded()) {
            block()
            return
        }
        // A load that failed before is tried again.
        if (accountBalancesItem.value is NetworkData.Failure) accountBalancesItem.reload() else accountBalancesItem.load()
        accountBalancesItem.observeForever(object : Observer<NetworkData<out AccountBalanceResult>> {
            override fun onChanged(value: NetworkData<out AccountBalanceResult>) {
                when (value) {
                    is NetworkData.Value -> {
                        accountBalancesItem.removeObserver(this)
                        block()
                    }
                    is NetworkData.Failure -> accountBalancesItem.removeObserver(this)
                    else -> Unit
                }
            }
        })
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

    /**
     * The loaded account with the IBAN, or null (also while the accounts are not loaded).
     */
    fun findAccountByIban(iban: Iban): AccountBalanceBase? =
        (accountBalancesItem.value as? NetworkData.Value)?.value?.accounts?.find { it.iban == iban }

    /**
     * Where the movements' filter starts when the user sets no start: a month back.
     */
    fun getDefaultDateFrom(): Date = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time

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
     * The latest movements of each account that was asked for, as the dashboard lists them; asking
     * for them starts their load (the dashboard observes them through a switchMap, whose
     * observeForever starts no StoreItem's load).
     */
    private val movementsByAccount = HashMap<TBAccountId, StoreItem<GetDashboardMovementsResponse>>()

    fun getMovements(accountId: TBAccountId): LiveData<NetworkData<out GetDashboardMovementsResponse>> =
        movementsByAccount.getOrPut(accountId) {
            object : StoreItem<GetDashboardMovementsResponse>(this) {
                override fun loadValue(): GetDashboardMovementsResponse =
                    api.getAccountService().getDashboardMovements(GetDashboardMovementsRequest().apply { this.accountId = accountId })
            }
        }.also { it.load() }

    fun reloadMovements(accountId: TBAccountId?) {
        movementsByAccount[accountId]?.reload()
    }

    /**
     * The daily balances of an account over a date interval, each pair kept as asked for; asking
     * starts their load, as for the movements.
     */
    private val dailyBalances = HashMap<Pair<TBAccountId, DateInterval>, StoreItem<List<DailyAccountBalance>>>()

    fun getDailyBalances(accountId: TBAccountId, interval: DateInterval): LiveData<NetworkData<out List<DailyAccountBalance>>> =
        dailyBalances.getOrPut(accountId to interval) {
            object : StoreItem<List<DailyAccountBalance>>(this) {
                override fun loadValue(): List<DailyAccountBalance> =
                    api.getAccountService().getDailyBalances(accountId, interval)
            }
        }.also { it.load() }

    fun loadDailyBalances(accountId: TBAccountId, interval: DateInterval) {
        getDailyBalances(accountId, interval)
        dailyBalances[accountId to interval]?.reload()
    }

    fun reloadDailyBalances(accountId: TBAccountId?, interval: DateInterval) {
        accountId?.let { dailyBalances[it to interval]?.reload() }
    }

    /**
     * The payees that the user saved.
     */
    /**
     * The client's cards (the first observer starts the load).
     */
    private val cardsItem = object : StoreItem<CardListResponse>(this) {
        override fun loadValue(): CardListResponse = api.getCardService().getCards()
    }

    fun cards(): LiveData<NetworkData<out CardListResponse>> = cardsItem

    /**
     * A card changed: the list is loaded anew.
     */
    fun invalidateCards() = cardsItem.reload()

    /**
     * The type of the card that the cards screen shows last.
     */
    private var cardType: CardType? = null

    fun setCardType(type: CardType) {
        cardType = type
    }

    /**
     * A form opens a card's detail: the card shown last is forgotten and the cards are loaded
     * anew, so that the detail shows fresh data.
     */
    fun resetCardDetail() {
        cardType = null
        invalidateCards()
    }

    private val myBenefitStatuses = HashMap<CardType, StoreItem<MyBenefitStatusResponse>>()

    /**
     * The client's MyBenefit status for the cards of the type (the first observer starts the
     * load).
     */
    fun getMyBenefitStatus(cardType: CardType): LiveData<NetworkData<out MyBenefitStatusResponse>> =
        myBenefitStatuses.getOrPut(cardType) {
            object : StoreItem<MyBenefitStatusResponse>(this) {
                override fun loadValue(): MyBenefitStatusResponse =
                    api.getMyBenefitService().getStatusBlue(MyBenefitCardTypeRequest().apply { this.cardType = cardType })
            }
        }

    fun loadMyBenefitStatus(cardType: CardType) {
        getMyBenefitStatus(cardType)
        myBenefitStatuses[cardType]?.reload()
    }

    /**
     * The carbon footprint of the current month, from its first day to now.
     */
    private val co2ProfileSummaryItem = object : StoreItem<Co2ProfileSummaryResponse>(this) {
        override fun loadValue(): Co2ProfileSummaryResponse {
            val from = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return api.getCo2FootprintService().getSummary(Co2ProfileSummaryRequest().apply {
                dateFrom = from.time
                dateTo = Date()
            })
        }
    }

    fun getCo2ProfileSummary(): LiveData<NetworkData<out Co2ProfileSummaryResponse>> = co2ProfileSummaryItem

    fun reloadCarbonFootprint() = co2ProfileSummaryItem.reload()

    /**
     * The ids of the MyBenefit offer categories that the client filters by (empty: all).
     */
    private val offerCategoryFilter = MutableLiveData<List<String>>(emptyList())

    fun offerCategoryFilter(): MutableLiveData<List<String>> = offerCategoryFilter

    /**
     * The client's balance sheet of assets and liabilities.
     */
    private val assetBalanceSheetItem = object : StoreItem<AssetBalanceSheet>(this) {
        override fun loadValue(): AssetBalanceSheet = api.getAssetBalanceService().getAssetBalanceSheet()
    }

    fun assetBalanceSheetData(): LiveData<NetworkData<out AssetBalanceSheet>> = assetBalanceSheetItem

    fun reloadAssetBalanceSheet() = assetBalanceSheetItem.reload()

    private val payeesItem = object : StoreItem<Payees>(this) {
        override fun loadValue(): Payees = api.getPayeeService().getPayees()
    }

    fun payeesLiveData(): LiveData<NetworkData<out Payees>> = payeesItem

    fun loadPayees() = payeesItem.load()

    fun refreshPayees() = payeesItem.reload()

    /**
     * What the payment form needs from the store before it opens: the payers (accounts) and the
     * saved payees.
     */
    fun isPaymentSetupDataLoaded(): Boolean =
        accountBalancesItem.value is NetworkData.Value && payeesItem.value is NetworkData.Value

    /**
     * Loads the part of the setup data that is neither held nor loading (also after a failed
     * load).
     */
    fun loadPaymentSetupData() {
        listOf(accountBalancesItem, payeesItem).forEach {
            if (it.value is NetworkData.Null || it.value is NetworkData.Failure) it.reload()
        }
    }

    /**
     * Where the store reads the bank's system info (of the last hello or ping): the hello data
     * store hands itself in when it is made.
     */
    var systemInfo: () -> SystemInfo? = { null }

    /**
     * The bank's payment service is out, as the system info says: the payment screens load and
     * send nothing, and a logged-in user is told that this is not allowed offline.
     */
    fun isOfflineMode(): Boolean = systemInfo()?.isServicePaymentOnline == false

    /**
     * The pending payments are listed only while the payment service is online.
     */
    fun isPendingPaymentsEnabled(): Boolean = !isOfflineMode()

    /**
     * The countries that a payment can go to.
     */
    private val paymentCountriesItem = object : StoreItem<Payment2CountriesResponse>(this) {
        override fun loadValue(): Payment2CountriesResponse = api.getPaymentService2().getCountries()
    }

    fun paymentCountries(): LiveData<NetworkData<out Payment2CountriesResponse>> = paymentCountriesItem

    fun loadPaymentCountries() = paymentCountriesItem.reload()

    /**
     * The banks of each country (by its code) that were asked for.
     */
    private val banksByCountry = HashMap<String, StoreItem<Payment2GetBankResponse>>()

    fun getBanks(countryCode: String): LiveData<NetworkData<out Payment2GetBankResponse>> =
        banksByCountry.getOrPut(countryCode) {
            object : StoreItem<Payment2GetBankResponse>(this) {
                override fun loadValue(): Payment2GetBankResponse =
                    api.getPaymentService2().getBankByCountryCode(Payment2GetBankRequest().apply {
                        this.countryCode = countryCode
                    })
            }
        }

    fun loadBanks(countryCode: String) {
        getBanks(countryCode)
        banksByCountry[countryCode]?.reload()
    }

    /**
     * The direct debit contracts; their data is read (null until loaded) and observed as load
     * states.
     */
    inner class DdsContracts {
        val data = StoreValue(this@AppDataStore) { api.getDdsService().getContracts() }
    }

    private val ddsContractsItem = DdsContracts()

    fun ddsContracts(): DdsContracts = ddsContractsItem

    /**
     * Loads the contracts anew, also when they are held.
     */
    fun loadDdsContracts() = ddsContractsItem.data.reload()

    /**
     * The device's location for the screens that show places near it; null until a location
     * attempt settles.
     */
    val locationState = MutableLiveData<LocationWrapper?>(null)

    /**
     * Set while the app settings screen (that changed the settings) and the e-mail verification
     * screen are open.
     */
    private var settingsUpdated = false
    private var emailVerificationActive = false

    fun setSettingsUpdated(updated: Boolean) {
        settingsUpdated = updated
    }

    fun setEmailVerificationActive(active: Boolean) {
        emailVerificationActive = active
    }

    /**
     * The bank's contact form, kept once loaded for the session.
     */
    private var contactForm: GetContactFormResponse? = null

    fun getContactForm(): GetContactFormResponse? = contactForm

    fun setContactForm(form: GetContactFormResponse?) {
        contactForm = form
    }

    /**
     * The conversation of the running gen-AI chat, kept for the session.
     */
    private var genAiConversationId: String? = null

    fun getGenAiConversationId(): String? = genAiConversationId

    fun setGenAiConversationId(id: String?) {
        genAiConversationId = id
    }

    fun setNavigationContext(navigationContext: String?) {
        this.navigationContext = navigationContext
    }

    /**
     * Forgets the generic-form navigation context if it is the one set.
     */
    fun releaseNavigationContext(navigationContext: String?) {
        if (this.navigationContext == navigationContext) this.navigationContext = null
    }

    /**
     * The line graph that LineGraphDetailActivity shows, handed over by its start.
     */
    private var lineGraphData: LineGraphDataWrapper? = null

    fun setLineGraphData(data: LineGraphDataWrapper?) {
        lineGraphData = data
    }

    fun getLineGraphData(): LineGraphDataWrapper? = lineGraphData

    /**
     * The action that a closed form dialog leaves for the next screen (its DismissDialog's next).
     */
    private var pendingAction: Action? = null

    fun setPendingAction(action: Action?) {
        pendingAction = action
    }

    /**
     * The texts of the identity flow's instruction screens.
     */
    private val clidInstructionsItem = object : StoreItem<ClidGetInstructionsResponse>(this) {
        override fun loadValue(): ClidGetInstructionsResponse = api.getClidService().getInstructions()
    }

    fun clidInstructions(): LiveData<NetworkData<out ClidGetInstructionsResponse>> = clidInstructionsItem

    fun loadClidInstructions() = clidInstructionsItem.load()

    /**
     * How the identity flow's dynamic content was asked for last (its next step or the same one
     * again), kept when a load starts.
     */
    private var invokeType: InvokeType? = null

    fun saveInvokeType(invokeType: InvokeType) {
        this.invokeType = invokeType
    }

    /**
     * A form takes up the saving-system offer of a push. The store keeps no data of a push (its
     * launch bundle stays in the login state, which routes it once after login) and no saving
     * setup (the setup screen takes the push's token from its start), so nothing is left to
     * forget here.
     */
    fun clearPushData() = Unit

    fun clearSavingSetup() = Unit

    fun clear() {
        clearables.forEach { it.clear() }
        genAiConversationId = null
        contactForm = null
    }

    fun clearAll() = clear()
}
