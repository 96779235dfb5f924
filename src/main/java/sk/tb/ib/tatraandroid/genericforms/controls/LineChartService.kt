/*
 * Fetches a line chart's series source from the URL given at construction through the inherited
 * execute call, and returns the typed response.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import sk.tb.ib.tatraandroid.api.service.rest.RestService
import sk.tb.ib.tatraandroid.api.service.rest.http.RequestOptions
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.types.forms.controls.ServerSeriesChartSourceResponse

internal class LineChartService(rest: RestApiWrapper, private val url: String) : RestService(rest) {
    fun fetchSourceResponse(): ServerSeriesChartSourceResponse {
        val requestOptions = RequestOptions.forUrl(url).also {
            it.enabled = true
            it.setResponseType(ServerSeriesChartSourceResponse::class.java)
        }

        // A null result throws NullPointerException here instead of being returned, and any other
        // response type throws ClassCastException.
        return execute(requestOptions)!! as ServerSeriesChartSourceResponse
    }
}
