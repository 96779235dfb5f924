package sk.tb.ib.tatraandroid.api.service.rest.exception

import sk.tb.mobapp.types.DefaultError
import sk.tb.mobapp.types.ValidationError
import sk.tb.mobapp.types.authorization.AuthorizationError

/**
 * The body of an error answer: the error's id, a message, the validation errors of the request's
 * inputs and a payload (an AuthorizationError when the call needs a new authorization).
 */
class RestError(
    val errorId: String?,
    val message: String?,
    val validationErrors: List<ValidationError>,
    val payload: Any?,
)

/**
 * A call that the server answered with an error status (statusCode), or that did not reach it
 * (statusCode 0, the cause set).
 */
class RestException(
    val statusCode: Int,
    val error: RestError,
    cause: Throwable? = null,
) : RuntimeException(error.message ?: "HTTP $statusCode", cause) {

    /** The error's id as the server's DefaultError, null when the answer names none. */
    val defaultError: DefaultError?
        get() = error.errorId?.let { id -> DefaultError().also { it.errorId = id } }

    val hasAuthorizationError: Boolean
        get() = error.payload is AuthorizationError

    /** Whether the same call may succeed later: no answer at all, or a server fault (5xx). */
    fun isRetryable(): Boolean = statusCode == 0 || statusCode >= 500
}
