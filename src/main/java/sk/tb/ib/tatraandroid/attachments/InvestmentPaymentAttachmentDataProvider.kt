package sk.tb.ib.tatraandroid.attachments

import android.content.Context
import android.os.Bundle

/**
 * The document of a payment into an investment saving (its product and client). sk.tb.mobapp's
 * InvestmentService has no call that returns it, so the load ends in an error, which the attachment
 * screen shows.
 */
class InvestmentPaymentAttachmentDataProvider(
    val productId: String,
    val clientId: Long?,
) : AttachmentDataProvider() {

    override fun load(context: Context): AttachmentDataResult =
        throw UnsupportedOperationException("No call returns an investment payment's document")

    companion object {
        @JvmStatic
        fun create(title: String?, analyticsId: String?, productId: String, clientId: Long?): Bundle =
            AttachmentDataProvider.createArguments(InvestmentPaymentAttachmentDataProvider(productId, clientId), title, analyticsId)
    }
}
