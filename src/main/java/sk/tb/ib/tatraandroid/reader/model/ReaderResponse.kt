package sk.tb.ib.tatraandroid.reader.model

import sk.tb.mobapp.types.authorization.AuthorizationRequest

/**
 * What the reader answered to a request: the code it computed, or an error, with a link to
 * follow for some errors.
 */
sealed class ReaderResponse {

    data class ReaderCodeResponse(val request: AuthorizationRequest, val code: String) : ReaderResponse()

    data class ReaderErrorResponse(val error: ReaderError) : ReaderResponse()

    data class ReaderErrorResponseWithDeeplink(val error: ReaderError, val deeplink: String) : ReaderResponse()
}
