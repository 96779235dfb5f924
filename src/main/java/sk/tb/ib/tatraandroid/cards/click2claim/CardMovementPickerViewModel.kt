/*
 * Holds the state of a screen where the user picks card movements. It fetches a source through the
 * service on creation and keeps the movement list, a text filter and the submit result as
 * LiveData. The visible list is derived from the movements and the filter. Selection flags live on
 * the items themselves, and submitting sends the ids of the items selected at that moment.
 */
package sk.tb.ib.tatraandroid.cards.click2claim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.livedata.combineLatest
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.types.forms.actions.MovementsPickerItem
import sk.tb.mobapp.types.forms.actions.OpenMovementsPickerSourceResponse
import sk.tb.mobapp.types.forms.actions.OpenMovementsPickerSubmitRequest
import sk.tb.mobapp.types.forms.actions.OpenMovementsPickerSubmitResponse

import strings.E

class CardMovementPickerViewModel(
    restApi: RestApiWrapper,
    sourceEndpoint: String,
    submitEndpoint: String
) : ViewModel() {
    private val service = CardMovementPickerService(restApi, sourceEndpoint, submitEndpoint)
    private val loading = MutableLiveData<NetworkData<OpenMovementsPickerSourceResponse>>(NetworkData.Null)
    private val submitResult = MutableLiveData<NetworkData<OpenMovementsPickerSubmitResponse>>(NetworkData.Null)
    private val filter = MutableLiveData(E.a(71096))
    private val movements = MutableLiveData<List<MovementsPickerItem>>()
    /**
     * Recomputed whenever either the list or the filter changes. A null list or a null filter
     * counts as empty, so an empty query shows every movement.
     */
    private val shownMovements = combineLatest(movements, filter).map { presentation ->
        presentation.first.orEmpty().filter { matchesQuery(it, presentation.second.orEmpty()) }
    }

    init {
        loadMovements()
    }

    // Matches the query against the normalized title and details, or against the amount.
    private fun matchesQuery(movement: MovementsPickerItem, query: String): Boolean {
        if (query.isEmpty()) return true
        // Title and all detail lines are joined into one string, so a single query can match any
        // of them.
        val searchSource = "${movement.title}${E.a(71099)}${movement.detail.joinToString(E.a(71098))}"
        val searchQuery = FormattingUtils.normalizeForSearch(query)
        return FormattingUtils.normalizeForSearch(searchSource).contains(searchQuery) ||
                FormattingUtils.matchesAmount(movement.amount.value, movement.amount.currency, searchQuery)
    }

    fun getMovements(): MutableLiveData<List<MovementsPickerItem>> {
        return movements
    }

    fun getLoading(): MutableLiveData<NetworkData<OpenMovementsPickerSourceResponse>> {
        return loading
    }

    fun getFilter(): MutableLiveData<String> {
        return filter
    }

    fun getSelectedIds(): List<String> {
        // Gives an empty list while movements is still null. For example, items a, b and c with
        // only b selected yield ["b"].
        return movements.value?.filter { it.isSelected }?.map { it.id } ?: emptyList()
    }

    fun getShownMovements(): LiveData<List<MovementsPickerItem>> {
        return shownMovements
    }

    fun getSubmitResult(): MutableLiveData<NetworkData<OpenMovementsPickerSubmitResponse>> {
        return submitResult
    }

    fun loadMovements() {
        launchRequest(this, loading) {
            service.fetchSource()
        }
    }

    fun setItemSelected(id: String, selected: Boolean) {
        // Mapping builds a new list, so assigning it notifies observers and refreshes the shown
        // list. The matching item's flag is changed on the same object, and an unknown id changes
        // no flag.
        movements.value = movements.value?.map { movement ->
            if (movement.id == id) {
                movement.isSelected = selected
            }
            movement
        }
    }

    fun submitMovements() {
        launchRequest(this, submitResult) {
            // The ids are read when the request block runs, so they reflect the selection at that
            // point.
            service.submit(OpenMovementsPickerSubmitRequest(getSelectedIds()))
        }
    }
}
