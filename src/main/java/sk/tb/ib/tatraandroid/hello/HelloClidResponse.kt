/*
 * Represents the three outcomes of looking up a CLID process: initialized with a server response,
 * found but not initialized, or not found.
 */
package sk.tb.ib.tatraandroid.hello

import sk.tb.mobapp.login.types.ClidInitResponse
import sk.tb.mobapp.login.types.ClidProcessInfo

/**
 * Výsledok načítania CLID procesu pre úvodnú obrazovku
 */
sealed class HelloClidResponse {

    data class Initiated(val processInfo: ClidProcessInfo, val initResponse: ClidInitResponse) : HelloClidResponse()

    data class NotInitiated(val processInfo: ClidProcessInfo) : HelloClidResponse()

    object Unavailable : HelloClidResponse()
}
