/*
 * Turns a face auto-capture into a reference-photo verification request and exposes the service's
 * answer through verificationResult, which observers read as NetworkData.
 */
package sk.tb.ib.tatraandroid.clid.passive_liveness

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bribetra.dot.face.autocapture.FaceAutoCaptureResult
import sk.tb.ib.tatraandroid.clid.toBitmap
import sk.tb.ib.tatraandroid.clid.toJpegBytesScaled
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.clid.service.ClidService
import sk.tb.mobapp.clid.types.ClidVerifyReferencePhotoRequest
import sk.tb.mobapp.clid.types.ClidVerifyReferencePhotoResponse

class OnboardingFaceScanViewModel(val clidService: ClidService) : ViewModel() {

    val verificationResult = MutableLiveData<NetworkData<ClidVerifyReferencePhotoResponse>>()

    fun onFaceScanned(result: FaceAutoCaptureResult) {
        launchInto(verificationResult) {
            clidService.verifyReferencePhoto(
                ClidVerifyReferencePhotoRequest().apply {
                    // The raw BGR capture is converted to a bitmap and then to scaled JPEG bytes
                    // before it is set as the request's face image.
                    faceImg = result.bgrRawImage.toBitmap().toJpegBytesScaled()
                }
            )
        }
    }
}
