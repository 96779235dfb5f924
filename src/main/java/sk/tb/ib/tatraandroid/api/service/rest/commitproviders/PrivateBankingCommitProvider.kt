package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import android.os.Bundle
import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Confirms the private banking PIN.
 */
class PrivateBankingCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        api!!.getContractDocService().commitPinPrivateBanking(request!!)
        return null
    }

    companion object {
        /** A bundle that holds a new provider under [ICommitProvider.COMMIT_PROVIDER]. */
        @JvmStatic
        fun commitBundle(): Bundle = Bundle().apply { putSerializable(ICommitProvider.COMMIT_PROVIDER, PrivateBankingCommitProvider()) }
    }
}
