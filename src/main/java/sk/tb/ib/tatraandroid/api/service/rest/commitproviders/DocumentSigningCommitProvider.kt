package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import android.os.Bundle
import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Opens the private depository documents for signing.
 */
class DocumentSigningCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        api!!.getDocboxMessageService().commitGetPrivateDepositoryDocuments(request!!)
        return null
    }

    companion object {
        /** A bundle that holds a new provider under [ICommitProvider.COMMIT_PROVIDER]. */
        @JvmStatic
        fun commitBundle(): Bundle = Bundle().apply { putSerializable(ICommitProvider.COMMIT_PROVIDER, DocumentSigningCommitProvider()) }
    }
}
