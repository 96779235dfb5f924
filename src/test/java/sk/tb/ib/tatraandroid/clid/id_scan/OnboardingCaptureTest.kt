package sk.tb.ib.tatraandroid.clid.id_scan

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.clid.active_liveness.OnboardingMagnifEyeViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.clid.types.ClidNavigationCommand
import sk.tb.mobapp.clid.types.ClidVerifyReferencePhotoRequest
import stub.bankserver.BankServer

/**
 * The identity capture of the onboarding and of the profile's new document, on the stand-in bank.
 * The capture SDK stops on hidden numbers here (its bitmaps, `BitmapFactory.create`, 20258-20261),
 * so the captures are the test's own image: put where the ID scan's view model keeps a captured
 * side, and sent as the face photo that the face scan's view model would send.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingCaptureTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private val image: ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()

    /** The ID card's two sides as the view model holds them once captured, then sent as it sends them. */
    private fun scanned(profileUpdate: Boolean, front: ByteArray = image): IdScanResponse {
        val viewModel = OnboardingIdScanViewModel(singletons.api.getClidService(), singletons.api.getProfileService(), profileUpdate)
        viewModel.responseLiveData.observeForever { }
        listOf("firstImage" to front, "secondImage" to image).forEach { (name, bytes) ->
            OnboardingIdScanViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.set(viewModel, bytes)
        }
        viewModel.trySendDocument()
        idleUntil { viewModel.responseLiveData.value.let { it is NetworkData.Value || it is NetworkData.Failure } }
        return (viewModel.responseLiveData.value as NetworkData.Value).value
    }

    /**
     * A new client's capture in its order: the settings, the ID card (the flow goes on with the
     * degrees to pick), the face photo (which asks for liveness) and the liveness record; a side
     * that is no image, and a record before the photo, stay on their step with why.
     */
    @Test
    fun theOnboardingsCaptureGoesOnStepByStep() {
        val clid = singletons.api.getClidService()
        assertEquals(0.6, clid.dotConfiguration2.documentConfiguration.minConfidence!!, 0.0)

        val unreadable = (scanned(false, front = byteArrayOf(1, 2, 3)) as IdScanResponse.ClidResponse).response
        assertEquals(ClidNavigationCommand.STAY, unreadable.command)

        val liveness = OnboardingMagnifEyeViewModel(clid).also { it.responseLiveData.observeForever { } }
        liveness.verifyLiveness(byteArrayOf(7, 7, 7))
        idleUntil { liveness.responseLiveData.value is NetworkData.Value }
        val early = (liveness.responseLiveData.value as NetworkData.Value).value
        assertEquals(ClidNavigationCommand.STAY, early.command)
        assertTrue(early.alert.message.contains("photo"))

        val card = (scanned(false) as IdScanResponse.ClidResponse).response
        assertEquals(ClidNavigationCommand.CONTINUE, card.command)
        assertEquals(listOf("No degree", "Bc.", "Ing.", "Mgr."), card.degrees.map { it.value })

        val face = clid.verifyReferencePhoto(ClidVerifyReferencePhotoRequest().apply { faceImg = image })
        assertEquals(ClidNavigationCommand.CONTINUE, face.command)
        assertTrue(face.isActiveLivenessRequired)

        liveness.verifyLiveness(byteArrayOf(7, 7, 7))
        idleUntil { (liveness.responseLiveData.value as? NetworkData.Value)?.value?.command == ClidNavigationCommand.CONTINUE }
    }

    /** The client's new document, scanned in its profile, reads as the document it holds under its names. */
    @Test
    fun theProfilesScanReadsTheClientsDocument() {
        singletons.pairOn(bank)
        assertEquals(0.5, singletons.api.getProfileService().documentScanConfig2.minSharpness!!, 0.0)

        val read = (scanned(true) as IdScanResponse.ProfileUpdateResponse).response.idCardParams
        assertEquals(listOf("Jana", "Novakova", "EA482913"), listOf(read.firstName, read.lastName, read.documentNumber))
    }
}
