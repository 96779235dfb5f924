package sk.tb.ib.tatraandroid.attachments

import android.content.Context
import android.os.Bundle
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.mobapp.loan.types.LoanIdRequest

/**
 * A loan's amortization plan as a document, a PDF that the bank makes of it.
 */
class LoanExportAmortizationPlanDataProvider(val request: LoanIdRequest) : AttachmentDataProvider() {

    override fun load(context: Context): AttachmentDataResult {
        val document = TatraApp.singletons().api().getLoanService().exportAmortizationPlan(request)
        return AttachmentDataResult("${request.loanId}.pdf", document)
    }

    companion object {
        @JvmStatic
        fun createBundle(title: String?, analyticsId: String?, request: LoanIdRequest): Bundle =
            AttachmentDataProvider.createArguments(LoanExportAmortizationPlanDataProvider(request), title, analyticsId)
    }
}
