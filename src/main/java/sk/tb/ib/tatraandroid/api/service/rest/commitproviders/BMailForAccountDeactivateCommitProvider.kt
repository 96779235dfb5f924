package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import android.os.Bundle
import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Deactivates an account's BMail.
 */
class BMailForAccountDeactivateCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        api!!.getBmailForAccountService().commitDeactivateBMailForAccount(request!!)
        return null
    }

    companion object {
        /** A bundle that holds a new provider under [ICommitProvider.COMMIT_PROVIDER]. */
        @JvmStatic
        fun createBundle(): Bundle = Bundle().apply { putSerializable(ICommitProvider.COMMIT_PROVIDER, BMailForAccountDeactivateCommitProvider()) }
    }
}
