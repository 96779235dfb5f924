package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Shows a card's details (CVV); returns them.
 */
class ShowCvvCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        return api!!.getCardService().showCvvCommit(request!!)
    }

    companion object {
        @JvmStatic
        fun create(): ICommitProvider = ShowCvvCommitProvider()
    }
}
