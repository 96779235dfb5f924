/*
 * Base class for REST services bound to one endpoint. Subclasses supply loadCells, while
 * selectCell sends a chosen cell's key to that endpoint as an authorized request and returns the
 * typed response.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.api.service.rest.RestService
import sk.tb.ib.tatraandroid.api.service.rest.http.RequestOptions
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.types.forms.lists.ListCell
import sk.tb.mobapp.types.forms.lists.ListCellSelectedRequest
import sk.tb.mobapp.types.forms.lists.ListCellSelectedResponse

abstract class GenericListService(wrapper: RestApiWrapper, private val endpoint: String) : RestService(wrapper) {
    abstract fun loadCells(): List<ListCell>

    fun selectCell(key: String): ListCellSelectedResponse {
        val options = RequestOptions.forEndpoint(endpoint)
        options.authorized = true
        options.responseType(ListCellSelectedResponse::class.java)
        options.body(
            ListCellSelectedRequest().apply {
                this.key = key
            },
        )
        // The result of execute is forced non-null and cast, so a null result throws
        // NullPointerException and a result of another type throws ClassCastException.
        return execute(options)!! as ListCellSelectedResponse
    }
}
