/*
 * Shows a loading dialog while ContactsViewModel obtains the contact form, then passes the form's
 * action to performAction and closes itself. The activity only observes the view model's state
 * LiveData. Loading shows the dialog. Success dismisses it, runs the action and finishes. Failure
 * shows an error dialog whose negative button ends the activity through onNegativeButtonClicked.
 */
package sk.tb.ib.tatraandroid.home.navigation

import android.os.Bundle
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.dismissDialog
import sk.tb.ib.tatraandroid.common.showLoadingDialog
import sk.tb.ib.tatraandroid.common.State
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment

class ContactsLoadingActivity : BaseActivity(), INegativeButtonDialogListener {

    /**
     * Constructing ContactsViewModel starts its load from init, so state already holds Loading or
     * Success by the time afterCreate attaches the observer.
     */
    private val viewModel by ViewModelDelegate(ContactsViewModel::class) {
        ContactsViewModel(
            singletons.dataStore(),
            singletons.services().getCampaignService()
        )
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        supportActionBar?.setTitle(getString(R.string.toolbar_campaigns_contacts_title))

        viewModel.state.observe(this) { state ->
            when (state) {
                is State.Loading -> this.showLoadingDialog(getString(R.string.loading))
                is State.Success -> {
                    dismissDialog()
                    performAction(state.data.action)
                    // LiveData delivers its latest value to each new observer, so resetting it to
                    // null (a no-op branch below) keeps the action from running a second time.
                    viewModel.state.setValue(null)
                    useCustomTransitions = false
                    finish()
                }

                is State.Failure -> {
                    dismissDialog()
                    val errorMessage = ApiErrorTranslator.translate(state.error, applicationContext, null)
                    // Request code 222 closes the activity once the error dialog is dismissed
                    ErrorDialogFragment.showWithCode(
                        this,
                        supportFragmentManager,
                        errorMessage,
                        null,
                        state.error,
                        222
                    )
                    // Cleared for the same reason, so a re-registered observer does not show the
                    // error dialog again.
                    viewModel.state.setValue(null)
                }
                null -> Unit
            }
        }
    }

    override fun afterResume() {
        // No-op.
    }

    override val isSecure = true

    override fun onNegativeButtonClicked(requestCode: Int) {
        // Request codes other than 222 are ignored, and the activity stays open.
        when (requestCode) {
            222 -> finish()
        }
    }
}
