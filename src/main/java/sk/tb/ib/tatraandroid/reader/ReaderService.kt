package sk.tb.ib.tatraandroid.reader

import android.content.Context
import android.content.pm.PackageManager
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveData
import sk.tb.ib.tatraandroid.reader.model.ReaderError
import sk.tb.ib.tatraandroid.reader.model.ReaderReady
import sk.tb.ib.tatraandroid.reader.model.ReaderResponse
import sk.tb.mobapp.types.authorization.AuthorizationRequest

/**
 * The EMV card reader that answers a challenge with a code computed from the card and its PIN.
 * The reader is a device that this host does not have (its service is not declared in the
 * manifest): it is reported missing, and a reading ends in the reader error.
 */
class ReaderService {

    val readerReady = ErrorableLiveData<ReaderReady>()

    val readerResponses = ErrorableLiveData<ReaderResponse>()

    /**
     * Looks for the reader; readerReady tells whether one is connected (none is, on this host).
     */
    fun startReading(context: Context) {
        readerReady.postData(ReaderReady.No)
    }

    /**
     * Has the reader compute the code for [request] with the card's [pin].
     */
    fun startReading(context: Context, request: AuthorizationRequest, pin: String) {
        readerResponses.postLoading()
        readerResponses.postData(ReaderResponse.ReaderErrorResponse(ReaderError(R.string.emv_reader_error2)))
    }

    companion object {
        @JvmStatic
        fun serviceName(): String = ReaderService::class.java.name

        /**
         * Whether the app declares the reader's service; null when the package cannot be read.
         */
        @JvmStatic
        fun getReaderState(context: Context): Boolean? = try {
            SecurityUtils.isServiceDeclared(context.packageManager, context.packageName, serviceName())
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
