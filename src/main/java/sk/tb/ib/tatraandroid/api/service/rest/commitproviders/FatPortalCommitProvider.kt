package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import android.os.Bundle
import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Gets the funds portal's url; returns it.
 */
class FatPortalCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        return api!!.getFatPortalService().commitGetFatPortalUrl(request!!)
    }

    companion object {
        /** A bundle that holds a new provider under [ICommitProvider.COMMIT_PROVIDER]. */
        @JvmStatic
        fun commitBundle(): Bundle = Bundle().apply { putSerializable(ICommitProvider.COMMIT_PROVIDER, FatPortalCommitProvider()) }
    }
}
