package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import android.os.Bundle
import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Deletes a credit card's BMail.
 */
class BMailForCcDeleteCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        api!!.getBmailForCcService2().commitDeleteBMailForCc(request!!)
        return null
    }

    companion object {
        /** A bundle that holds a new provider under [ICommitProvider.COMMIT_PROVIDER]. */
        @JvmStatic
        fun createBundle(): Bundle = Bundle().apply { putSerializable(ICommitProvider.COMMIT_PROVIDER, BMailForCcDeleteCommitProvider()) }
    }
}
