package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Shows a card's PIN; returns it.
 */
class ShowPinCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        return api!!.getCardService().showPinCommit(request!!)
    }

    companion object {
        @JvmStatic
        fun create(): ICommitProvider = ShowPinCommitProvider()
    }
}
