/*
 * Answers loadCells with the list given at construction, while the wrapper and endpoint are passed
 * straight to the parent service.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.types.forms.lists.ListCell

internal class ConstantListService(
        wrapper: RestApiWrapper,
        endpoint: String,
        private val items: List<ListCell>,
) : GenericListService(wrapper, endpoint) {

    override fun loadCells(): List<ListCell> {
        return items
    }
}
