package sk.tb.ib.tatraandroid.attachments

import android.content.Context
import android.os.Bundle
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.mobapp.investment.types.InvestmentPaymentPdfRequest

/**
 * The document of a payment into an investment saving (its product and client), a PDF from the
 * bank's InvestmentService.
 */
class InvestmentPaymentAttachmentDataProvider(
    val productId: String,
    val clientId: Long?,
) : AttachmentDataProvider() {

    override fun load(context: Context): AttachmentDataResult {
        val request = InvestmentPaymentPdfRequest().also {
            it.productId = productId
            it.clientId = clientId
        }
        val data = TatraApp.singletons().repositories().investmentRepository().getInvestmentPaymentPdf(request)
        return AttachmentDataResult("$productId.pdf", data, mapOf("Content-Type" to listOf("application/pdf")))
    }

    companion object {
        @JvmStatic
        fun create(title: String?, analyticsId: String?, productId: String, clientId: Long?): Bundle =
            AttachmentDataProvider.createArguments(InvestmentPaymentAttachmentDataProvider(productId, clientId), title, analyticsId)
    }
}
