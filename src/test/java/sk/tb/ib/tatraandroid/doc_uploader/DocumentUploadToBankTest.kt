package sk.tb.ib.tatraandroid.doc_uploader

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.types.forms.controls.FileType
import sk.tb.mobapp.types.forms.controls.UploadField
import sk.tb.mobapp.types.forms.controls.UploadFileType
import stub.bankserver.BankServer
import strings.E

/** A document picked, uploaded in chunks and verified, as DocumentUploadActivity makes its model from the form's upload field. */
@RunWith(RobolectricTestRunner::class)
class DocumentUploadToBankTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    /** The picker's document: its name and type, as a document provider gives them. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(E.a(56636))).apply { addRow(arrayOf(NAME)) }
        override fun getType(uri: Uri): String = E.a(45420)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The file is sent in chunks of the field's size; once verified, the bank holds its very bytes. */
    @Test
    fun aPickedDocumentIsUploadedInChunksAndVerified() {
        val field = UploadField("statement").apply {
            target = "DocumentUploadService/upload"
            minFilesInDocument = 1
            maxFilesInDocument = 3
            maxFileSize = 1000
            maxDocumentSize = 1000
            maxChunkSize = 4
            allowedFileTypes = listOf(UploadFileType().apply { fileType = FileType.PDF })
        }
        val viewModel = DocumentUploadViewModel(singletons.repositories.uploadRepository, field.toUploadRules())
        val content = "%PDF-1.4 monthly statement".toByteArray()
        val uri = Uri.parse("content://documents.test/statement")
        Robolectric.setupContentProvider(Documents::class.java, "documents.test")
        shadowOf(TatraApp.instance.contentResolver).registerInputStream(uri, ByteArrayInputStream(content))

        viewModel.processFilePickerResult(TatraApp.instance.contentResolver, Intent().setData(uri))
        idleUntil { viewModel.documents.values.singleOrNull()?.state is UploadState.Success }
        viewModel.verifyUpload()
        idleUntil { viewModel.verifyResult.value is NetworkData.Value }

        assertTrue(viewModel.verifyResult.value is NetworkData.Value)
        assertArrayEquals(content, bank.uploadedDocuments()[NAME])
    }

    /** A stream that reports no bytes available is still measured by its length against the field's limit. */
    @Test
    fun aDocumentOverTheSizeLimitIsRefusedWhateverItsStreamReportsAvailable() {
        val field = UploadField("statement").apply {
            target = "DocumentUploadService/upload"
            maxFilesInDocument = 1
            maxFileSize = 10
            maxDocumentSize = 10
            maxChunkSize = 4
            allowedFileTypes = listOf(UploadFileType().apply { fileType = FileType.PDF })
        }
        val viewModel = DocumentUploadViewModel(singletons.repositories.uploadRepository, field.toUploadRules())
        val uri = Uri.parse("content://documents.test/statement")
        Robolectric.setupContentProvider(Documents::class.java, "documents.test")
        val stream = object : FilterInputStream(ByteArrayInputStream("%PDF-1.4 monthly statement".toByteArray())) {
            override fun available() = 0
        }
        shadowOf(TatraApp.instance.contentResolver).registerInputStream(uri, stream)

        viewModel.processFilePickerResult(TatraApp.instance.contentResolver, Intent().setData(uri))
        idleUntil { viewModel.warnings.value != null }

        assertNotNull(viewModel.warnings.value)
        assertTrue(viewModel.documents.isEmpty())
    }

    private companion object {
        const val NAME = "statement.pdf"
    }
}
