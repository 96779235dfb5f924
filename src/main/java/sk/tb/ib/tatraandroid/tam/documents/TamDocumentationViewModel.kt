package sk.tb.ib.tatraandroid.tam.documents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentDocument
import sk.tb.mobapp.investment.types.InvestmentDocumentUrl
import sk.tb.mobapp.investment.types.InvestmentDocumentationRequest
import sk.tb.mobapp.investment.types.InvestmentDocumentationResponse
import sk.tb.mobapp.investment.types.InvestmentGetDocumentRequest
import sk.tb.mobapp.investment.types.InvestmentSignDocumentationRequest
import sk.tb.mobapp.investment.types.SigningRequirement

/**
 * The documents of a TAM application's signing process (dsaProcessId): the client opens them,
 * agrees to them and signs. A document that must be opened is agreed to only once it was opened.
 */
class TamDocumentationViewModel(
    private val investmentService: InvestmentService,
    private val dsaProcessId: String,
) : ViewModel() {

    val documentation = MutableLiveData<NetworkData<InvestmentDocumentationResponse>>()
    val document = MutableLiveData<NetworkData<InvestmentDocumentUrl>>()
    val signed = MutableLiveData<NetworkData<Unit>>()

    /** Whether the client agrees to each document to be signed, by its type. */
    val checked = mutableMapOf<String, Boolean>()
    private val opened = mutableSetOf<String>()

    fun load() {
        launchInto(documentation) {
            investmentService.getDocumentation(InvestmentDocumentationRequest().also { it.dsaProcessId = dsaProcessId })
                .also { response -> response.documents.orEmpty().forEach { checked[it.docType] = it.isCheckboxChecked } }
        }
    }

    fun open(docType: String) {
        opened += docType
        launchInto(document) {
            investmentService.getDocument(InvestmentGetDocumentRequest().also {
                it.dsaProcessId = dsaProcessId
                it.docType = docType
            })
        }
    }

    fun canCheck(document: InvestmentDocument): Boolean = !document.isRequiredToOpen || document.docType in opened

    /** The required documents that the client has not agreed to yet. */
    fun missing(): List<InvestmentDocument> =
        signingDocuments().filter { it.signingRequirement == SigningRequirement.REQUIRED && checked[it.docType] != true }

    fun sign() {
        launchInto(signed) {
            investmentService.signDocumentation(InvestmentSignDocumentationRequest().also { request ->
                request.dsaProcessId = dsaProcessId
                request.documents = signingDocuments().associate { it.docType to (checked[it.docType] == true) }
            })
        }
    }

    private fun signingDocuments(): List<InvestmentDocument> =
        (documentation.value as? NetworkData.Value)?.value?.documents.orEmpty()
            .filter { it.signingRequirement != SigningRequirement.NOT_REQUIRED }

    init {
        load()
    }
}
