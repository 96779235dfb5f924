package sk.tb.ib.tatraandroid.genericforms

import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.radaee.pdf.Document
import com.radaee.pdf.Global
import com.radaee.reader.PDFLayoutView

import sk.tb.ib.tatraandroid.AppInfo
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.attachments.AttachmentDataResult
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.showConfirmDialog
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.fragment.PdfReaderEventListener
import sk.tb.ib.tatraandroid.livedata.observeWith
import sk.tb.ib.tatraandroid.utils.PdfReaderInit
import sk.tb.ib.tatraandroid.view.LoadingViewHelper
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.types.forms.screens.DocumentView

import strings.E

class GenericFormDocumentFragment : GenericFormFragment() {

    private lateinit var webView: WebView
    private lateinit var pdfView: PDFLayoutView
    private var errorView: View? = null
    private var attachmentResult: AttachmentDataResult? = null
    private val loadingHelper = LoadingViewHelper()
    /**
     * Throws if the arguments lack the serialized screen data or its screen is not a DocumentView.
     * API 33+ uses the typed getSerializable, and older versions use the untyped one with a safe
     * cast.
     */
    private val documentView by lazy {
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(GenericFormActivity.SCREEN_DATA_EXTRA, GenericScreenData::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(GenericFormActivity.SCREEN_DATA_EXTRA) as? GenericScreenData
            }
        }!!.screen as DocumentView
    }
    val viewModel by ViewModelDelegate(GenericFromDocumentViewModel::class) {
        GenericFromDocumentViewModel(it.repositories().attachmentRepository())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The share item exists only for sharable documents, so onOptionsItemSelected never sees
        // iconShare otherwise.
        if (documentView.isSharable) {
            inflater.inflate(R.menu.share, menu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_generic_form_document, container, false).apply {
            webView = findViewById(R.id.web_view)
            pdfView = findViewById(R.id.pdfViewer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the PDF reader is initialized before PDFLayoutView
        // is inflated.
        PdfReaderInit.init(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view may never have been created, and reading an uninitialized lateinit would throw.
        if (::pdfView.isInitialized) {
            pdfView.PDFClose()
        }
        loadingHelper.release()
        // Called after the document is closed.
        Global.RemoveTmp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.iconShare -> {
                requireBaseActivity().showConfirmDialog(
                    R.string.titleShareAttachmentConfirm,
                    R.string.messageShareAttachmentConfirm,
                    positiveButton = dialogButton(R.string.buttonShare) {
                        shareAttachment()
                    })
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry loads the attachment again
        errorView = loadingHelper.setup(view) { viewModel.loadAttachment(documentView.url) }
    }

    override fun showDocument(document: DocumentView) {
        super.showDocument(document)
        viewModel.loadAttachment(document.url)
        viewModel.result.observeWith(this) {
            when (it) {
                NetworkData.Null -> Unit
                NetworkData.Loading -> {
                    loadingHelper.showLoading()
                    errorView?.visible()
                }
                is NetworkData.Failure -> {
                    // The same error is passed both translated for display and raw.
                    errorView?.visibility = View.VISIBLE
                    loadingHelper.showFailure(true, ApiErrorTranslator.translate(it.error, requireContext(), null), it.error)
                }
                is NetworkData.Value -> {
                    errorView?.gone()
                    // Kept for sharing. Until a Value arrives, shareAttachment does nothing.
                    attachmentResult =  it.value as AttachmentDataResult
                    // PDFs are rendered from the downloaded bytes. Any other type ignores the
                    // bytes and loads document.url in the WebView, so it is fetched again.
                    if ((it.value as AttachmentDataResult).isPdf()) {
                        pdfView.visible()
                        pdfView.setReadOnly(true)
                        val byteArray = (it.value as AttachmentDataResult).data
                        openPdfFromBytes(byteArray)
                    }else {
                        webView.apply {
                            visible()
                            settings.defaultTextEncodingName = E.a(31402)
                            webViewClient = object : WebViewClient() {
                                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                                    if (AppInfo.isDevelopmentBuild()) {
                                        handler.proceed()
                                    }
                                }
                            }

                            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.myBackground))
                            settings.javaScriptEnabled = true
                            loadUrl(document.url)
                        }
                    }
                }
            }
        }
        // Progress is shown for every state. A Value carries the share Intent to start, and states
        // other than Failure and Value only affect progress.
        viewModel.shareState.observeWith(this){
            requireBaseActivity().showProgressFor(it)
            when (it) {
                is NetworkData.Failure -> {
                    showError(this, it.error)
                }
                is NetworkData.Value -> {
                    startActivity(it.value as Intent)
                }
                else -> return@observeWith
            }
        }
    }

    /**
     * This does nothing if the attachment has not loaded yet.
     */
    private fun shareAttachment() {
        attachmentResult?.let {
            val authRequired = it

            viewModel.shareDocument(requireContext(), authRequired)
        }
    }
    private fun openPdfFromBytes(byteArray: ByteArray){

        val pdfOrPayload = Document()
        pdfOrPayload.Close()

        // OpenMem returns 0 on success. Any other code shows the cannot-open message instead of
        // the reader.
        val pdfOpenResult = pdfOrPayload.OpenMem(byteArray, null)
        if (pdfOpenResult == 0) {
            pdfView.PDFOpen(pdfOrPayload, PdfReaderEventListener(requireBaseActivity()))
        } else {
            errorView?.visible()
            loadingHelper.showMessage(true, getString(R.string.messageCannotOpenDocument))
        }

    }
    companion object {
        /**
         * The data is stored in the arguments, where documentView reads it back lazily.
         */
        fun newInstance(data: GenericScreenData) = GenericFormDocumentFragment().apply {
            arguments = GenericFormFragment.createArguments(data)
        }
    }
}
