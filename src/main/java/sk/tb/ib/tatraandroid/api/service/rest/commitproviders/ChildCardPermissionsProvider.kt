package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Changes a child card's permissions. sk.tb.mobapp's CardService has no call that commits them,
 * so the commit fails and the PIN screen shows the error.
 */
class ChildCardPermissionsProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? =
        throw UnsupportedOperationException("No call commits a child card's permissions")

    companion object {
        @JvmStatic
        fun create(): ICommitProvider = ChildCardPermissionsProvider()
    }
}
