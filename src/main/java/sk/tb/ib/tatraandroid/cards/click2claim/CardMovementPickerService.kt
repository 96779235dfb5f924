/*
 * Wraps the picker's two REST calls: an authenticated GET to the source endpoint that loads the
 * items, and an authenticated POST of the selection to the submit endpoint. Both endpoints are
 * fixed at construction, and both calls go through RestService.execute with the expected response
 * class set.
 */
package sk.tb.ib.tatraandroid.cards.click2claim

import sk.tb.ib.tatraandroid.api.service.rest.RestService
import sk.tb.ib.tatraandroid.api.service.rest.http.RequestOptions
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.types.forms.actions.OpenMovementsPickerSourceResponse
import sk.tb.mobapp.types.forms.actions.OpenMovementsPickerSubmitRequest
import sk.tb.mobapp.types.forms.actions.OpenMovementsPickerSubmitResponse

class CardMovementPickerService(
    restApi: RestApiWrapper,
    private val sourceEndpoint: String,
    private val submitEndpoint: String,
) : RestService(restApi) {
    /**
     * The !! throws if execute returns null, and the cast throws if it returns another type.
     */
    fun fetchSource() = execute(
        RequestOptions.get(sourceEndpoint).apply {
            authenticated = true
            setResponseClass(OpenMovementsPickerSourceResponse::class.java)
        }
    )!! as OpenMovementsPickerSourceResponse

    fun submit(request: OpenMovementsPickerSubmitRequest) = execute(
        RequestOptions.post(submitEndpoint).apply {
            authenticated = true
            setResponseClass(OpenMovementsPickerSubmitResponse::class.java)
            // The submit request is attached as the POST body.
            setBody(request)
        }
    )!! as OpenMovementsPickerSubmitResponse
}
