package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ICommitProvider
import sk.tb.ib.tatraandroid.fragment.login.PINAuthorizationFragment
import sk.tb.mobapp.login.types.PinLoginAction
import sk.tb.mobapp.types.InitResult
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest
import sk.tb.mobapp.types.forms.FormattedText
import strings.E

/**
 * Authorizes an operation with the PIN: the operation's init result (or the login's PIN action)
 * names the operation and the PIN request to sign, the commit provider makes the commit. The
 * screen ends with RESULT_OK and the commit's answer under [RESULT], or RESULT_CANCELED.
 */
class PINAuthorizationActivity : BaseActivity() {

    override fun onCreatePane(): Fragment = PINAuthorizationFragment().apply {
        arguments = intent.getBundleExtra(ARGUMENTS)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun afterResume() {
    }

    companion object {
        private const val ARGUMENTS = "pinAuthorization"

        /** The extra of the commit's answer in the result. */
        val RESULT: String get() = E.a(11094)

        private fun intent(
            context: Context, operationId: OperationId?, request: PINAuthorizationRequest?, title: String?,
            info: FormattedText?, extras: Bundle?
        ): Intent {
            val type = if (request?.responseContent == null) PINAuthorizationFragment.Type.VERIFY_PIN else PINAuthorizationFragment.Type.AUTHORIZE
            return Intent(context, PINAuthorizationActivity::class.java).putExtra(
                ARGUMENTS,
                PINAuthorizationFragment.arguments(type, operationId, request?.responseContent, request?.salt, title, info?.value, extras)
            )
        }

        private fun providerBundle(provider: ICommitProvider) = Bundle().apply {
            putSerializable(ICommitProvider.COMMIT_PROVIDER, provider)
        }

        /**
         * The login's PIN confirmation, filled into the entrance's starter's intent; args hold the
         * commit provider.
         */
        fun createIntent(action: PinLoginAction, title: String?, args: Bundle?): Intent.(Intent) -> Unit = {
            putExtras(intent(TatraApp.getContext(), action.operationId, action.authorizationRequest, title, null, args))
        }

        fun createIntent(context: Context, initResult: InitResult, provider: ICommitProvider): Intent =
            createIntent(context, initResult, providerBundle(provider))

        fun createIntent(context: Context, initResult: InitResult, args: Bundle?): Intent =
            intent(context, initResult.operationId, initResult.authorization as? PINAuthorizationRequest, null, null, args)

        /**
         * Starts the authorization when the init result asks for the PIN and returns false; true
         * means that no PIN is asked for, and the caller commits at once.
         */
        fun startFromActivity(activity: Activity, requestCode: Int, initResult: InitResult, info: FormattedText?, args: Bundle?): Boolean {
            val request = initResult.authorization as? PINAuthorizationRequest ?: return true
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent(activity, initResult.operationId, request, null, info, args), requestCode)
            return false
        }

        fun startFromFragment(fragment: Fragment, requestCode: Int, initResult: InitResult, info: FormattedText?, args: Bundle?): Boolean {
            val request = initResult.authorization as? PINAuthorizationRequest ?: return true
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(
                intent(fragment.requireContext(), initResult.operationId, request, null, info, args), requestCode
            )
            return false
        }

        fun startPinAuthorization(activity: Activity, requestCode: Int, initResult: InitResult, info: FormattedText?, commitProvider: ICommitProvider) =
            startFromActivity(activity, requestCode, initResult, info, providerBundle(commitProvider))

        fun startPinAuthorization(activity: Fragment, requestCode: Int, initResult: InitResult, info: FormattedText?, commitProvider: Bundle) =
            startFromFragment(activity, requestCode, initResult, info, commitProvider)

        fun authorize(activity: Activity, requestCode: Int, initResult: InitResult, info: FormattedText?, commitProvider: ICommitProvider) =
            startPinAuthorization(activity, requestCode, initResult, info, commitProvider)

        fun authorize(fragment: Fragment, requestCode: Int, initResult: InitResult, info: FormattedText?, commitProvider: ICommitProvider) =
            startFromFragment(fragment, requestCode, initResult, info, providerBundle(commitProvider))

        fun startForResult(activity: Activity, requestCode: Int, initResult: InitResult, info: FormattedText?, commitProvider: ICommitProvider) =
            startPinAuthorization(activity, requestCode, initResult, info, commitProvider)
    }
}
