package sk.tb.ib.tatraandroid.attachments

import android.content.Context
import android.os.Bundle
import java.util.Date
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * An account movement's document. sk.tb.mobapp's AccountService has no call that returns it, so
 * the load ends in an error, which the attachment screen shows.
 */
class AccountMovementDetailDataProvider(
    val accountId: TBAccountId?,
    val movementId: Long,
    val postingDate: Date?,
) : AttachmentDataProvider() {

    override fun load(context: Context): AttachmentDataResult =
        throw UnsupportedOperationException("No call returns an account movement's document")

    companion object {
        @JvmStatic
        fun createArguments(title: String?, analyticsId: String?, accountId: TBAccountId?, movementId: Long, postingDate: Date?): Bundle =
            AttachmentDataProvider.createArguments(AccountMovementDetailDataProvider(accountId, movementId, postingDate), title, analyticsId)
    }
}
