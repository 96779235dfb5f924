package sk.tb.ib.tatraandroid.doc_uploader

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.types.forms.controls.UploadField

@RunWith(RobolectricTestRunner::class)
class DocumentUploadViewModelTest {

    private val field = UploadField().apply {
        target = "upload/documents"
        minFilesInDocument = 1
        maxFilesInDocument = 2
        maxFileSize = 1_048_576
        maxDocumentSize = 2_097_152
        maxChunkSize = 65_536
    }

    private val viewModel = DocumentUploadViewModel(RestApiWrapper(), field.toUploadRules())

    @Test
    fun nothingIsVerifiedBeforeADocumentIsPicked() {
        viewModel.verifyUpload()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.verifyResult.value)
        assertEquals(null, viewModel.warnings.value!!.arg)
    }

    @Test
    fun moreFilesThanTheFieldAllowsAreRefused() {
        assertTrue(viewModel.hasRoomFor(2))
        assertFalse(viewModel.hasRoomFor(3))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, viewModel.warnings.value!!.arg)
    }
}
