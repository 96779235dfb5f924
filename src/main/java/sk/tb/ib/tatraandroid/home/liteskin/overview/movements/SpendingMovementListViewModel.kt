/*
 * Keeps one list of spending movements for the filter passed at construction. It loads the list on
 * creation and reloads it whenever the event bus delivers a matching spending-report change, then
 * stops listening when the ViewModel is cleared. loadMovements hands the service call to loadInto
 * with movementsLiveData as the target. The register call in init must be paired with the
 * unregister call in onCleared.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadInto
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsResponse
import strings.E

class SpendingMovementListViewModel(
    private val eventBus: EventBus,
    private val spendingReportService: SpendingReport2Service,
    private val filter: SpendingReportMovementsFilter,
) : ViewModel() {
    val movementsLiveData = MutableLiveData<NetworkData<SpendingReportMovementsResponse>>()
    /**
     * Starts with a preset string from E.a and is never changed in this class.
     */
    val tabLiveData = MutableLiveData(E.a(62002))
    /**
     * Has no value until some caller sets a tab.
     */
    val stateLiveData = MutableLiveData<SpendingMovementsTab>()

    /**
     * Registering before the first load means no change event posted after construction is missed.
     */
    init {
        eventBus.register(this)

        loadMovements()
    }

    override fun onCleared() {
        super.onCleared()

        // Without this, the bus keeps a reference to the cleared ViewModel and keeps calling
        // onEvent on it.
        eventBus.unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so loadMovements starts there
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpendingReportChangedEvent) {
        // Nine event types trigger a full reload with the same filter, and any other type is
        // ignored.
        if (event.type == SpendingReportChangedEvent.Type.MOVEMENT_ASSIGNED_TO_CATEGORY
            || event.type == SpendingReportChangedEvent.Type.PERIOD_CHANGED
            || event.type == SpendingReportChangedEvent.Type.FACTORY_RESET
            || event.type == SpendingReportChangedEvent.Type.LIMIT_SET
            || event.type == SpendingReportChangedEvent.Type.CATEGORY_UPDATED
            || event.type == SpendingReportChangedEvent.Type.CATEGORY_DELETED
            || event.type == SpendingReportChangedEvent.Type.RELOAD_CATEGORY_MOVEMENTS
            || event.type == SpendingReportChangedEvent.Type.MOVEMENT_SPLIT
            || event.type == SpendingReportChangedEvent.Type.RELOAD_MOVEMENT
        ) {
            loadMovements()
        }
    }

    /**
     * Public, so callers can reload directly, and every call queries with the fixed constructor
     * filter.
     */
    fun loadMovements() {
        this.loadInto<SpendingReportMovementsResponse>(
            movementsLiveData,
            loader = { spendingReportService.getMovements(filter) }
        )
    }
}
