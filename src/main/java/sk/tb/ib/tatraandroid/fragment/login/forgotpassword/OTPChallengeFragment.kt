/*
 * Collects the one-time password through the BaseChallengeFragment screen, which this class fills
 * with its own header, message and button text. A submitted value goes back to the launching
 * activity with RESULT_OK, and a retry returns RESULT_CANCELED. In both cases the hosting activity
 * is finished.
 */
package sk.tb.ib.tatraandroid.fragment.login.forgotpassword

import android.app.Activity
import android.content.Intent
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.reader.challengeCommon.BaseChallengeFragment
import strings.E

class OTPChallengeFragment: BaseChallengeFragment() {
    override val headerText: String
        get() = getString(R.string.ForgotPassword_Label_OTPHeader)
    override val messageText: String
        get() = getString(R.string.ForgotPassword_Label_OTPMessage)

    override fun applyInputValue(value: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(E.a(58779), value)
        // The result must be set before finish() for the caller to receive it.
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        ((requireActivity() as? OTPChallengeActivity))?.reportCompleted()
        requireActivity().finish()
    }

    /**
     * Retry returns no data, so the launcher only sees a cancellation.
     */
    override fun onRetry() {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    override fun getActionLabel(): String {
        return getString(R.string.Button_FORGOTPASSWORD_NEXT)
    }

    companion object
}
