/*
 * Wraps the result of processing scanned document images, keeping which of the two backend
 * services produced it.
 */
package sk.tb.ib.tatraandroid.clid.id_scan

import sk.tb.mobapp.clid.types.ClidProcessRawIdDataResponse
import sk.tb.mobapp.profile.types.ProfileProcessRawIdDataResponse

sealed class IdScanResponse {
    data class ClidResponse(val response: ClidProcessRawIdDataResponse) : IdScanResponse()
    data class ProfileUpdateResponse(val response: ProfileProcessRawIdDataResponse) : IdScanResponse()
}
