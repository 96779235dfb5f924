/*
 * Hosts DynamicQrCodeFragment as its pane and, through the IPidWizardActivity callbacks, either
 * swaps in PIN creation or ends with a result for the caller. setupActivity runs after creation,
 * while afterResume and onFinished do nothing. A login action is returned with RESULT_OK under an
 * extra key, whereas finishWithResultCode passes only the given code and no data.
 */
package sk.tb.ib.tatraandroid.landing

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.iface.IPidWizardActivity
import sk.tb.ib.tatraandroid.common.setupActivity
import sk.tb.ib.tatraandroid.prelogin.loginflow.PINCreateFragment
import sk.tb.mobapp.common.extensions.replaceFragment
import sk.tb.mobapp.login.types.LoginAction
import strings.E

internal class DynamicQrCodeActivity : BaseActivity(), IPidWizardActivity {

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupActivity(this)
    }

    override fun afterResume() {}

    override fun showPinCreate() {
        replaceFragment(PINCreateFragment.newInstance(E.a(3047)), false)
    }

    override fun onCreatePane(): Fragment {
        return DynamicQrCodeFragment()
    }

    override fun onFinished() {}

    override fun finishWithLoginAction(action: LoginAction?) {
        // A null action is still sent with RESULT_OK, so the caller must handle a missing extra
        // value.
        setResult(
            RESULT_OK,
            Intent().putExtra(E.a(3048), action)
        )
        finish()
    }

    override fun finishWithResultCode(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
