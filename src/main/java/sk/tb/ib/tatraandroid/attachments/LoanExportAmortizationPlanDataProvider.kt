package sk.tb.ib.tatraandroid.attachments

import android.content.Context
import android.os.Bundle
import sk.tb.mobapp.loan.types.LoanIdRequest

/**
 * A loan's amortization plan as a document. sk.tb.mobapp's LoanService has no call that exports
 * it, so the load ends in an error, which the attachment screen shows.
 */
class LoanExportAmortizationPlanDataProvider(val request: LoanIdRequest) : AttachmentDataProvider() {

    override fun load(context: Context): AttachmentDataResult =
        throw UnsupportedOperationException("No call exports a loan's amortization plan")

    companion object {
        @JvmStatic
        fun createBundle(title: String?, analyticsId: String?, request: LoanIdRequest): Bundle =
            AttachmentDataProvider.createArguments(LoanExportAmortizationPlanDataProvider(request), title, analyticsId)
    }
}
