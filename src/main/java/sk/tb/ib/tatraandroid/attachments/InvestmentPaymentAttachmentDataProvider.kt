package sk.tb.ib.tatraandroid.attachments

import android.content.Context
import android.os.Bundle

/**
 * A document of an investment saving's payment (the TAM product and, for a child's saving, the
 * client). sk.tb.mobapp's InvestmentService has no call that gives such a document, so the load
 * ends in an error, which the attachment screen shows.
 */
class InvestmentPaymentAttachmentDataProvider(
    val tamProductId: String,
    val clientId: Long?
) : AttachmentDataProvider() {

    override fun load(context: Context): AttachmentDataResult =
        throw UnsupportedOperationException("No call gives an investment saving's payment document")

    companion object {
        @JvmStatic
        fun create(title: String?, analyticsId: String?, tamProductId: String, clientId: Long?): Bundle =
            AttachmentDataProvider.createArguments(InvestmentPaymentAttachmentDataProvider(tamProductId, clientId), title, analyticsId)
    }
}
