/*
 * Collects two captured document images and sends them to the backend as one IdCardScan. The first
 * capture becomes the front image and the next one the back image, and clear() resets the pair.
 * The request goes to the profile service or the CLID service depending on profileUpdate. The
 * result is posted through responseLiveData, wrapped in the matching IdScanResponse case.
 */
package sk.tb.ib.tatraandroid.clid.id_scan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bribetra.dot.document.autocapture.DocumentAutoCaptureResult
import sk.tb.ib.tatraandroid.clid.toBitmap
import sk.tb.ib.tatraandroid.clid.toJpegBytesScaled
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInViewModelWithLiveData
import sk.tb.ib.tatraandroid.common.withBothImages
import sk.tb.mobapp.clid.service.ClidService
import sk.tb.mobapp.idcard.types.IdCardScan
import sk.tb.mobapp.profile.service.ProfileService

class OnboardingIdScanViewModel(
    val clidService: ClidService,
    val profileService: ProfileService,
    private val profileUpdate: Boolean
) : ViewModel() {

    /**
     * Front image, which stays in place until clear() is called. Its setter is private, so callers
     * can only read it.
     */
    var firstImage: ByteArray? = null
        private set
    private var secondImage: ByteArray? = null

    val responseLiveData = MutableLiveData<NetworkData<IdScanResponse>>()

    fun clear() {
        firstImage = null
        secondImage = null
    }

    /**
     * The first capture after clear() fills firstImage. Later captures overwrite secondImage, so
     * with captures A, B and C the pair sent last is (A, C).
     */
    fun onDocumentCaptured(result: DocumentAutoCaptureResult) {
        val imgBack: ByteArray = result.bgraRawImage.toBitmap().toJpegBytesScaled()
        if (firstImage == null)
            firstImage = imgBack
        else
            secondImage = imgBack
        trySendDocument()
    }

    fun trySendDocument() {
        // withBothImages receives both slots, which may be null, and hands the front and back
        // images to sendDocument as non-null arrays.
        withBothImages(firstImage, secondImage) { frontImage, backImage -> sendDocument(frontImage, backImage) }
    }

    private fun sendDocument(frontImage: ByteArray, backImage: ByteArray) {
        // Runs the request in the view model's scope, with responseLiveData receiving the
        // NetworkData state of the call.
        launchInViewModelWithLiveData(responseLiveData) {
            with(IdCardScan()) {
                setFrontImg(frontImage)
                setBackImg(backImage)
                // The flag given to the constructor chooses the service and also the
                // IdScanResponse case that wraps the reply.
                if (profileUpdate) IdScanResponse.ProfileUpdateResponse(profileService.processDocumentScan(this))
                else IdScanResponse.ClidResponse(clidService.processDocumentScan(this))
            }
        }
    }
}
