/*
 * Drives a list screen: it picks a cell service from the screen's list source, loads the cells and
 * groups them into header-led sections. It then exposes them as one flat list, narrowed by the
 * search query. Section loads and query changes both feed filteredSections, so either one
 * recomputes the visible cells. Selecting a cell can load an action into selectedAction. The
 * instance stays registered on the event bus from construction until onCleared, and reloads
 * whenever an invalidation names its screen.
 */
package sk.tb.ib.tatraandroid.genericforms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadNetworkData
import sk.tb.ib.tatraandroid.common.refreshNetworkData
import sk.tb.ib.tatraandroid.event.InvalidateListScreenEvent
import sk.tb.ib.tatraandroid.livedata.combine
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.mobapp.types.forms.lists.ConstantListSource
import sk.tb.mobapp.types.forms.lists.GenericListCell
import sk.tb.mobapp.types.forms.lists.HeaderListCell
import sk.tb.mobapp.types.forms.lists.ListCell
import sk.tb.mobapp.types.forms.lists.ServerListSource
import sk.tb.mobapp.types.forms.screens.ListScreen
import strings.E

class GenericListViewModel(
    private val apiWrapper: RestApiWrapper,
    private val eventBus: EventBus,
    private val screen: ListScreen,
) : ViewModel() {

    /**
     * Built during construction, before the init block runs loadData. A list source other than
     * server or constant throws here, so the ViewModel cannot be created for it.
     */
    private val service = createService()

    private val sections = MutableLiveData<NetworkData<List<GenericListSection>>>()
    val searchQuery = MutableLiveData(E.a(11176))

    /**
     * Filled only by selectItem, with the action that service.selectCell returns.
     */
    val selectedAction = MutableLiveData<NetworkData<Action>>()

    // Sections filtered by the current search query, keeping the loading/failure state.
    val filteredSections: LiveData<NetworkData<List<ListCell>>> =
        combine(sections, searchQuery).map { (data, query) ->
            when (val networkData = data!!) {
                is NetworkData.Value -> NetworkData.Value(filterSections(networkData.value, query!!))
                is NetworkData.Failure -> NetworkData.Failure(networkData.error)
                is NetworkData.Null -> NetworkData.Null
                is NetworkData.Loading -> NetworkData.Loading
            }
        }

    /**
     * The properties above initialize first, so service exists when loadData runs. Registering
     * here lets onEvent receive invalidations.
     */
    init {
        eventBus.register(this)
        loadData()
    }

    /**
     * Both services get the screen's cellSelectedTarget, or a fixed fallback when it is null.
     */
    private fun createService(): GenericListService =
        when (val listSource = screen.source) {
            is ServerListSource -> ServerListService(
                apiWrapper,
                screen.cellSelectedTarget ?: E.a(11177),
                listSource.target,
            )

            is ConstantListSource -> ConstantListService(
                apiWrapper,
                screen.cellSelectedTarget ?: E.a(11177),
                listSource.items,
            )

            else -> throw RuntimeException(E.a(11180))
        }

    /**
     * The sections' matching cells, in order, as one list; a section without a match adds nothing.
     */
    private fun filterSections(sections: List<GenericListSection>, query: String): List<ListCell> {
        return sections.flatMap { section -> section.filterCells(query) }
    }

    private fun buildSections(): List<GenericListSection> {
        val loadedCells = service.loadCells()
        return groupIntoSections(loadedCells)
    }

    // A header starts a new section once the current one has content.
    private fun groupIntoSections(cells: List<ListCell>): List<GenericListSection> {
        val generatedSections = mutableListOf<GenericListSection>()
        var currentSection = GenericListSection()

        // Example with cells [H1, A, H2, B]: H1 goes to the empty section through setHeader, and A
        // joins that section. If the section then reports content, H2 closes it and opens a new
        // one. B joins the new section, and the last index adds it, giving two sections.
        for (cell in cells.withIndex()) {
            when (cell.value) {
                is HeaderListCell -> {
                    if (currentSection.hasContent()) {
                        generatedSections.add(currentSection)
                        currentSection = GenericListSection(cell.value as HeaderListCell)
                    } else {
                        currentSection.setHeader(cell.value as HeaderListCell)
                    }
                }

                is GenericListCell -> {
                    currentSection.cells.add(cell.value as GenericListCell)
                }
            }

            // The last cell closes the open section, whatever its type. An empty list skips the
            // loop and yields no sections.
            if (cell.index == cells.lastIndex) {
                generatedSections.add(currentSection)
            }
        }

        return generatedSections
    }

    /**
     * Balances the registration in init, so the bus stops delivering events to a cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    /**
     * Runs on the main thread. Invalidations for other screen ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateListScreenEvent) {
        if (screen.id == event.screenId) {
            loadData()
        }
    }

    fun loadData() {
        loadNetworkData(sections) {
            buildSections()
        }
    }

    fun refreshData() {
        refreshNetworkData(sections) {
            buildSections()
        }
    }

    /**
     * Does nothing when the screen has no cell-selected target.
     */
    fun selectItem(itemId: String) {
        if (screen.hasCellSelectedTarget) {
            loadNetworkData(selectedAction) {
                service.selectCell(itemId).action
            }
        }
    }

    /**
     * Assigning value must happen on the main thread, and the new query recomputes
     * filteredSections.
     */
    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }
}
