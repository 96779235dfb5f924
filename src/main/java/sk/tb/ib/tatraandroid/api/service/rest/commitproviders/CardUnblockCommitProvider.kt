package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Unblocks a card.
 */
class CardUnblockCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        api!!.getCardService().commitUnblockCard2(request!!)
        return null
    }

    companion object {
        @JvmStatic
        fun create(): ICommitProvider = CardUnblockCommitProvider()
    }
}
