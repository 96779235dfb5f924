package sk.tb.ib.tatraandroid.api

import android.content.Context
import java.io.IOException
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException
import sk.tb.mobapp.types.ValidationError

/** The payload of an error answer that refuses a payment over its limit. */
class PaymentLimitError(val limitReachedMsg: String?)

/**
 * Turns a failed call into what the screens show: the server's own message when its answer
 * carries one, else the caller's default, else a general text (the connection text when the call
 * got no answer). Validation errors that belong to fields shown inline are left out of the
 * message.
 */
object ApiErrorTranslator {

    @JvmStatic
    @JvmOverloads
    fun translate(e: Throwable?, context: Context, default: String? = null, fields: Collection<String?>? = null): String =
        fields?.let { translateErrorForFields(e, context, default, it) }
            ?: (e as? RestException)?.error?.message?.takeIf { (e as RestException).statusCode != 0 }
            ?: default
            ?: context.getString(if (isCommunicationError(e)) R.string.txt_connection_error else R.string.general_error)

    @JvmStatic
    fun translateOrDefault(e: Throwable?, context: Context, default: String?): String = translate(e, context, default)

    @JvmStatic
    fun translateError(e: Throwable?, context: Context, default: String?): String = translate(e, context, default)

    @JvmStatic
    fun getErrorMessage(e: Throwable?, context: Context, default: String?, fields: Collection<String?>?): String =
        translate(e, context, default, fields)

    /** The messages of the validation errors of no field among fields, null when there are none. */
    @JvmStatic
    fun translateErrorForFields(e: Throwable?, context: Context, default: String?, fields: Collection<String?>): String? =
        getValidationErrors(e).filter { it.property !in fields }.mapNotNull { it.message }
            .takeIf { it.isNotEmpty() }?.joinToString("\n")

    /** The server's message, else defaultError (a text for an error that the server names by id), else message. */
    @JvmStatic
    fun translateMessage(e: Throwable?, context: Context, message: String, defaultError: String?): String =
        (e as? RestException)?.let { it.error.message ?: defaultError?.takeIf { _ -> it.defaultError != null } } ?: message

    @JvmStatic
    fun getValidationErrors(e: Throwable?): List<ValidationError> =
        (e as? RestException)?.error?.validationErrors.orEmpty()

    @JvmStatic
    fun validationErrors(e: Throwable?): List<ValidationError> = getValidationErrors(e)

    /** Validation messages by the property they concern, null when the error has none. */
    @JvmStatic
    fun getFieldErrors(e: Throwable?): Map<String, String>? =
        getValidationErrors(e).filter { it.property != null }.associate { it.property to it.message.orEmpty() }
            .takeIf { it.isNotEmpty() }

    /** Every message the error carries, null for an error that is not the server's. */
    @JvmStatic
    fun collectErrors(e: Throwable): Collection<String>? = (e as? RestException)?.let { ex ->
        listOfNotNull(ex.error.message) + ex.error.validationErrors.mapNotNull { it.message }
    }

    @JvmStatic
    fun getErrorCode(e: Throwable?): String? = (e as? RestException)?.defaultError?.errorId

    @JvmStatic
    fun getPaymentLimitError(e: Throwable?): PaymentLimitError? = (e as? RestException)?.error?.payload as? PaymentLimitError

    /** True when the call got no answer from the server. */
    @JvmStatic
    fun isCommunicationError(e: Throwable?): Boolean = e is IOException || (e as? RestException)?.statusCode == 0
}
