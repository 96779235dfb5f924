package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Changes a child card's permissions.
 */
class ChildCardPermissionsProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        api!!.getCardService().commitChangeChildPermissions(request!!)
        return null
    }

    companion object {
        @JvmStatic
        fun create(): ICommitProvider = ChildCardPermissionsProvider()
    }
}
