package sk.tb.ib.tatraandroid.attachments

import android.content.Context
import android.os.Bundle
import java.util.Date
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.mobapp.account.types.MovementDetailExportRequest
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * An account movement's document, a PDF that the bank makes of it.
 */
class AccountMovementDetailDataProvider(
    val accountId: TBAccountId?,
    val movementId: Long,
    val postingDate: Date?,
) : AttachmentDataProvider() {

    override fun load(context: Context): AttachmentDataResult {
        val request = MovementDetailExportRequest().apply {
            accountId = this@AccountMovementDetailDataProvider.accountId
            postingDate = this@AccountMovementDetailDataProvider.postingDate
            movementId = this@AccountMovementDetailDataProvider.movementId
        }
        val document = TatraApp.singletons().api().getAccountService().exportMovementDetail(request)
        return AttachmentDataResult("$movementId.pdf", document)
    }

    companion object {
        @JvmStatic
        fun createArguments(title: String?, analyticsId: String?, accountId: TBAccountId?, movementId: Long, postingDate: Date?): Bundle =
            AttachmentDataProvider.createArguments(AccountMovementDetailDataProvider(accountId, movementId, postingDate), title, analyticsId)
    }
}
