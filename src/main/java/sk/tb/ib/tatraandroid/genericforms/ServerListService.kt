/*
 * Loads list cells by posting an empty ServerListSourceRequest as an authorized call to endpoint2
 * and returning the response's items.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.api.service.rest.http.RequestOptions
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.types.forms.lists.ListCell
import sk.tb.mobapp.types.forms.lists.ServerListSourceRequest
import sk.tb.mobapp.types.forms.lists.ServerListSourceResponse

class ServerListService(wrapper: RestApiWrapper, endpoint: String, private val endpoint2: String) :
    GenericListService(wrapper, endpoint) {
    override fun loadCells(): List<ListCell> {
        val options: RequestOptions = RequestOptions.create(endpoint2)
        options.authorized = true
        options.responseType(ServerListSourceResponse::class.java)
        options.body(ServerListSourceRequest())
        // `!!` throws if execute returns null, and the cast throws for any other response type;
        // neither is caught here.
        val response = execute(options)!!
        return (response as ServerListSourceResponse).items
    }
}
