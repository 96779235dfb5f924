package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import android.os.Bundle
import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Commits the login's PIN confirmation; returns the next login action.
 */
class LoginBioExtraAuthCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        return api!!.getLoginService().loginBioExtraAuthCommit(request!!)
    }

    companion object {
        @JvmStatic
        fun createExtraAuthBundle(): Bundle = Bundle().apply {
            putSerializable(ICommitProvider.COMMIT_PROVIDER, LoginBioExtraAuthCommitProvider())
        }
    }
}
