package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Saves the user's application settings.
 */
class SaveAppSettingsCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        api!!.getSettingsService().updateUserApplicationSettingsCommit(request!!)
        return null
    }

    companion object {
        @JvmStatic
        fun create(): ICommitProvider = SaveAppSettingsCommitProvider()
    }
}
