package sk.tb.ib.tatraandroid.genericforms

import android.os.Bundle
import java.io.Serializable
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ICommitProvider
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Commits a form's authorization that the PIN screen confirms: the request goes to the form's
 * target (its `<target>/authorizeCommit`); returns the form's response.
 */
class GenericFormCommitProvider(private val target: String?) : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        return api!!.getGenericFormService().authorizeCommit(target, request)
    }

    companion object {
        /** A bundle that holds a provider for the target under [ICommitProvider.COMMIT_PROVIDER]. */
        @JvmStatic
        fun createArguments(target: String?): Bundle = Bundle().apply {
            putSerializable(ICommitProvider.COMMIT_PROVIDER, GenericFormCommitProvider(target))
        }
    }
}
