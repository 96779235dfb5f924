package sk.tb.ib.tatraandroid.api.service.rest.commitproviders

import java.io.Serializable
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.types.CommitRequest

/**
 * Sends the one-time code to the client's e-mail; returns the result.
 */
class SendEmailOtpCommitProvider : ICommitProvider {

    override fun commit(request: CommitRequest?, api: Api?): Serializable? {
        return api!!.getProfileService().commitSendEmailOtp(request!!)
    }

    companion object {
        @JvmStatic
        fun create(): ICommitProvider = SendEmailOtpCommitProvider()
    }
}
