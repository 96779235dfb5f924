/*
 * Drives a screen that shows the safe-to-spend state of one account. It reads the user's accounts
 * from the data store, keeps those allowed for Safe2Spend and picks one. It then fetches the
 * service response for that account whenever the account changes or a refresh is triggered. Each
 * response is combined with the selected tab and the filter text into display data. Bus events
 * from other screens trigger refreshes or status reloads. Service calls for status, the own day
 * and deactivation report their progress into their own NetworkData fields through launchInto.
 */
package sk.tb.ib.tatraandroid.safe2spend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.Safe2SpendCustomDayChanged
import sk.tb.ib.tatraandroid.event.Safe2SpendRefresh
import sk.tb.ib.tatraandroid.event.Safe2SpendStatusChanged
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.livedata.combineLatest3
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.livedata.isTriggered
import sk.tb.ib.tatraandroid.livedata.mapWithTrigger
import sk.tb.ib.tatraandroid.livedata.toImmutable
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.safe2spend.service.Safe2SpendService
import sk.tb.mobapp.safe2spend.types.Safe2SpendRequest
import sk.tb.mobapp.safe2spend.types.Safe2SpendStatusResponse
import sk.tb.mobapp.safe2spend.types.Safe2SpendTransaction
import sk.tb.mobapp.safe2spend.types.Safe2SpendTransactionStatus
import sk.tb.mobapp.settings.types.AccountBalanceType
import sk.tb.mobapp.spendingreport2.types.SpendingOwnDayRequest
import strings.E

class Safe2SpendViewModel(
	private val dataStore: AppDataStore,
	private val eventBus: EventBus,
	private val service: Safe2SpendService,
) : ViewModel() {
	private val selectedAccount = MutableLiveData<AccountBalance>()
	/**
	 * Repeated selections of an equal account emit nothing here, so they do not start another
	 * fetch.
	 */
	val selectedAccountData = toImmutable(selectedAccount).distinctUntilChanged()
	val tab = MutableLiveData(Safe2SpendTab.ALL)
	val ownPeriodDay = MutableLiveData(1)
	val filterText = MutableLiveData(E.a(5844))
	val dayUpdates = MutableLiveData<NetworkData<Unit>>()
	val deactivateState = MutableLiveData<NetworkData<Unit>>()
	val statusTrigger = MutableLiveData<NetworkData<Safe2SpendStatusResponse>>()
	/**
	 * Holds Unit from the start, and refresh() sets it again. A MutableLiveData emits on every
	 * set, even with the same value, so each set asks for a fresh fetch of the selected account.
	 */
	private val refreshTrigger = MutableLiveData(Unit)

	val accounts = dataStore.accountBalances().map { accounts ->
		when (accounts) {
			is NetworkData.Failure -> NetworkData.Failure(accounts.throwable)
			is NetworkData.Loading -> NetworkData.Loading
			is NetworkData.Null -> NetworkData.Null
			is NetworkData.Value -> {
				// Sorting by descending Boolean puts accounts with isIsDefault true first and
				// keeps the others in their order after them.
				val allowed = accounts.value.accounts
					.filterIsInstance<AccountBalance>().filter { it.isSafe2SpendAllowed }
					.sortedByDescending { it.isIsDefault }

				// Each new account list reloads the status as well, but only once statusTrigger
				// counts as triggered.
				if (statusTrigger.isTriggered()) {
					loadStatus()
				}

				NetworkData.Value(allowed)
			}
		}
	}

	val accountsStatus = accounts.combineWith(statusTrigger)

	/**
	 * The balance the client chose to see in settings; the disposable one until settings load.
	 */
	val balanceType: AccountBalanceType
		get() = dataStore.userSettings().value?.preferredAccountBalanceType ?: AccountBalanceType.DISPOSABLE_BALANCE

	/**
	 * Each time a response arrives, ownPeriodDay is updated to the day the server returned.
	 */
	private val safe2SpendResponse = selectedAccountData.mapWithTrigger(refreshTrigger) {
		service.getSafe2Spend(Safe2SpendRequest().apply {
			tbAccountId = it.accountId
		}).also { safe2Spend ->
			ownPeriodDay.postValue(safe2Spend.ownPeriodDay.toInt())
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: Safe2SpendRefresh) {
		refresh()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: SpendingReportChangedEvent) {
		// Other kinds of spending report change are ignored.
		if (event.type == SpendingReportChangedEvent.Type.DAY_CHANGED) {
			refresh()
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: Safe2SpendStatusChanged) {
		loadStatus()
	}

	val safe2SpendData = combineLatest3(
		safe2SpendResponse,
		tab,
		filterText
	).map { (response, tab, filter) ->
		when (response) {
			is NetworkData.Failure -> NetworkData.Failure(response.throwable)
			is NetworkData.Loading -> NetworkData.Loading
			// A null response is possible before the first fetch has emitted, and it is shown the
			// same way as no data.
			null, is NetworkData.Null -> NetworkData.Null
			is NetworkData.Value -> {
				val filtered = response.value.transactions
					.filter { it.matchesFilter(filter) }
					.filterByTab(tab ?: Safe2SpendTab.ALL)

				// The counters use every transaction, not the filtered list, and settled ones
				// count as paid. For example, 2 PAID, 1 MANUALPAID and 2 UNPAID give all 5, paid 3
				// and unpaid 2, whatever the tab or filter.
				NetworkData.Value(Safe2SpendData(
					balance = response.value.balance,
					income = response.value.plannedFuture,
					expenses = response.value.safe,
					startDate = response.value.start,
					endDate = response.value.end,
					ownPeriodDay = response.value.ownPeriodDay,
					all = response.value.transactions.size,
					paid = response.value.transactions.count { it.isPaid() || it.isSettled() },
					unpaid = response.value.transactions.count { it.isUnpaid() },
					transactions = filtered,
				))
			}
		}
	}

	init {
		// Registering here pairs with unregistering in onCleared, so the bus delivers events only
		// while the ViewModel is alive.
		eventBus.register(this)

		// Accounts already in the data store are not requested again.
		if (!dataStore.isAccountBalancesLoaded()) {
			loadAccounts()
		}
	}

	private fun List<Safe2SpendTransaction>.filterByTab(
		selected: Safe2SpendTab,
	) = filter { transaction ->
		when (selected) {
			Safe2SpendTab.ALL -> true
			Safe2SpendTab.NOT_PAID -> transaction.isUnpaid()
			Safe2SpendTab.PAID -> transaction.isPaid() || transaction.isSettled()
		}
	}

	/**
	 * Returns the default account, or else the first one, or null for an empty list.
	 */
	private fun List<AccountBalance>.findDefaultAccount() =
		firstOrNull { it.isIsDefault } ?: firstOrNull()

	fun loadAccounts() {
		dataStore.loadAccountBalances()
	}

	fun refresh() {
		refreshTrigger.value = Unit
	}

	fun loadStatus() {
		launchInto(statusTrigger) {
			service.status
		}
	}

	fun selectDefaultAccount(accounts: List<AccountBalance>) {
		// This never overwrites an account the user has already chosen.
		if (selectedAccount.value == null) {
			selectAccount(accounts.findDefaultAccount())
		}
	}

	fun updateOwnPeriodDay() {
		// Resets the editable day to the value from the last response, or to 1 when there is no
		// response yet.
		ownPeriodDay.value = (safe2SpendResponse.value?.valueOrNull()?.ownPeriodDay ?: 1).toInt()
	}

	fun selectAccount(account: AccountBalance?) {
		selectedAccount.value = account
	}

	fun setTab(selected: Safe2SpendTab) {
		tab.value = selected
	}

	fun setDay(day: Int) {
		// Saving the day does not refetch by itself; onCustomDayChanged refreshes and tells other
		// listeners.
		launchInto(dayUpdates) {
			service.setOwnDay(SpendingOwnDayRequest().apply { ownPeriodDay = day.toShort() })
		}
	}

	fun onCustomDayChanged() {
		refresh()
		eventBus.post(Safe2SpendCustomDayChanged)
	}

	fun deactivate() {
		launchInto(deactivateState) {
			service.removeConsent()
			// The event is posted only after removeConsent returns, and this ViewModel's own
			// handler then reloads the status.
			eventBus.post(Safe2SpendStatusChanged)
		}
	}

	override fun onCleared() {
		super.onCleared()

		eventBus.unregister(this)
	}
}

fun Safe2SpendTransaction.isUnpaid() = status == Safe2SpendTransactionStatus.UNPAID

fun Safe2SpendTransaction.isPaid() = status == Safe2SpendTransactionStatus.PAID

/**
 * Marked as paid by the client.
 */
fun Safe2SpendTransaction.isSettled() = status == Safe2SpendTransactionStatus.MANUALPAID

/**
 * A blank filter keeps every transaction; otherwise the name must contain it, in any case.
 */
fun Safe2SpendTransaction.matchesFilter(filter: String?) =
	filter.isNullOrBlank() || name?.contains(filter, ignoreCase = true) == true
