package sk.tb.ib.tatraandroid.tam.documents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.attachments.UrlAttachmentDataProvider
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkState
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.ib.tatraandroid.databinding.ActivityTamDocumentsBinding
import sk.tb.ib.tatraandroid.databinding.ItemTamDocumentBinding
import sk.tb.ib.tatraandroid.databinding.ItemTamDocumentForSigningBinding
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.investment.types.InvestmentDocument
import sk.tb.mobapp.investment.types.InvestmentDocumentationResponse
import sk.tb.mobapp.investment.types.SigningRequirement

/**
 * The documentation of a TAM application (its signing process, dsaProcessId): the documents to
 * agree to, each of which opens, the documents only to read, and the signing. A payment may start
 * from here (the payment screen is told so).
 */
class TamDocumentationActivity : BaseActivity() {

    override val isSecure = true

    private lateinit var binding: ActivityTamDocumentsBinding
    private val signingRows = mutableMapOf<String, ItemTamDocumentForSigningBinding>()

    private val viewModel by ViewModelDelegate(TamDocumentationViewModel::class) {
        TamDocumentationViewModel(it.restServices().getInvestmentService(), intent.getStringExtra(DSA_PROCESS_ID).orEmpty())
    }

    override fun getBinding(): ViewBinding {
        binding = ActivityTamDocumentsBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.tam_documentation_title) { finish() }
        binding.button.setOnClickListener { sign() }
        viewModel.documentation.observe(this) { data ->
            binding.errorBinding.bindNetworkState(data) { viewModel.load() }
            binding.button.visibleIf(data is NetworkData.Value)
            if (data is NetworkData.Value) show(data.value)
        }
        subscribe(viewModel.document, onSuccess = { url ->
            AttachmentActivity.start(this, UrlAttachmentDataProvider.createBundle(getString(R.string.tam_documentation_title), null, url.documentUrl))
        }, onError = { showErrorDialog(it) })
        subscribeShowingErrorDialog(viewModel.signed) { finish() }
    }

    override fun afterResume() {}

    private fun show(documentation: InvestmentDocumentationResponse) {
        binding.textView.text = HtmlCompat.fromHtml(documentation.infoText?.value.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.listLayout.removeAllViews()
        binding.contentLayout.removeAllViews()
        documentation.documents.orEmpty().forEach { document ->
            if (document.signingRequirement == SigningRequirement.NOT_REQUIRED) {
                val row = ItemTamDocumentBinding.inflate(layoutInflater, binding.contentLayout, true)
                row.button.text = document.textLinkTitle
                row.button.setOnClickListener { viewModel.open(document.docType) }
            } else {
                showForSigning(document)
            }
        }
    }

    private fun showForSigning(document: InvestmentDocument) {
        val row = ItemTamDocumentForSigningBinding.inflate(layoutInflater, binding.listLayout, true)
        row.button.setFormattedTextAndApplyStarModifier(
            document.textLinkTitle + if (document.signingRequirement == SigningRequirement.REQUIRED) "*" else ""
        )
        row.button.setOnClickListener {
            viewModel.open(document.docType)
            row.checkBox.isEnabled = true
        }
        row.text.text = HtmlCompat.fromHtml(document.documentDescription?.value.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        row.checkBox.isChecked = viewModel.checked[document.docType] == true
        row.checkBox.isEnabled = viewModel.canCheck(document)
        row.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.checked[document.docType] = isChecked
            row.button.setError(false)
        }
        signingRows[document.docType] = row
    }

    private fun sign() {
        val missing = viewModel.missing()
        if (missing.isEmpty()) {
            viewModel.sign()
        } else {
            missing.forEach { document ->
                signingRows[document.docType]?.button?.setError(true)
            }
            showErrorDialog(getString(R.string.tam_documentation_missing, missing.joinToString { it.textLinkTitle }))
        }
    }

    companion object {
        private const val DSA_PROCESS_ID = "dsaProcessId"

        fun start(activity: Activity, dsaProcessId: String) {
            activity.startActivity(Intent(activity, TamDocumentationActivity::class.java)
                .putExtra(DSA_PROCESS_ID, dsaProcessId))
        }
    }
}
