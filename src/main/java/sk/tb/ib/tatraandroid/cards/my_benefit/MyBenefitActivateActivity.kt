/*
 * Runs the My Benefit activation screen: it shows translated texts, lets the user open the terms
 * document and activates once the terms are confirmed. Translations arrive through the view
 * model's translationsState and fill the views. Tapping the content area opens
 * MyBenefitDocumentActivity with request code 777, and its OK result writes confirmedState. That
 * state checks the box, colours the submit button and enables the activate button. A tap on the
 * activate button calls activate, and success posts MyBenefitStatusChanged and swaps this screen
 * for the dashboard. The entry point is read from the intent and passed to analytics and to every
 * screen opened next.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindErrorBinding
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitActivateBinding
import sk.tb.ib.tatraandroid.event.MyBenefitStatusChanged
import sk.tb.ib.tatraandroid.livedata.observeChanges
import sk.tb.ib.tatraandroid.view.ErrorableButton
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationTranslationsResponse
import strings.NativeReporter
import sk.tb.ib.tatraandroid.common.defaultAnimation

class MyBenefitActivateActivity : BaseActivity() {

    override val isSecure = true

    /**
     * The factory lambda hands the view model the My Benefit service from singletons, and building
     * the view model starts loading translations at once.
     */
    private val viewModel: MyBenefitActivateViewModel by ViewModelDelegate(MyBenefitActivateViewModel::class) {
        MyBenefitActivateViewModel(singletons.services().getMyBenefitService())
    }

    companion object {
        /**
         * The entry point is stored in the intent so startedFrom can read it later; without it the
         * screen would treat itself as opened from a credit card.
         */
        fun start(activity: BaseActivity, from: MyBenefitStartedFrom) {
            val animation = defaultAnimation
            val intent = Intent(activity, MyBenefitActivateActivity::class.java)
            intent.putStartedFrom(from)
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }

    lateinit var activityBinding: ActivityMyBenefitActivateBinding

    /**
     * Other methods reach views only through activityBinding, which is set here, so touching it
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun getBinding(): ViewBinding {
        val myBinding = ActivityMyBenefitActivateBinding.inflateMyBenefitActivate(layoutInflater)
        activityBinding = myBinding

        return activityBinding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The screen is tracked only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            analytics.trackScreen(NativeReporter.a(39612), startedFrom.toSourceParams())
        }

        observeViewModel()
    }

    override fun afterResume() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 777 is the request code used when opening the terms document
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            // This runs only for an OK result from the terms document, so a cancelled return keeps
            // the earlier choice.
            viewModel.confirmedState.value =
                data?.getBooleanExtra(
                    NativeReporter.a(39614),
                    false
                )
        }
    }

    /**
     * Only the text colour changes here; enabling the activate button happens in the second
     * confirmedState observer.
     */
    private fun setButtonColor(button: ErrorableButton, enabled: Boolean) {
        button.setTextColor(
            button.context.color(
                if (enabled) R.color.colorRegisterButtonEnabledText
                else R.color.errorSelectedMedium
            )
        )
    }

    private fun bindTranslations(response: MyBenefitActivationTranslationsResponse) {
        activityBinding.messageText.setFormattedText(response.activationHeader)
        activityBinding.titleText.setFormattedText(response.activationText)

        activityBinding.submitButton.setFormattedTextAndApplyStarModifier(
            response.termsAndConditionsTranslations.buttonText
        )

        // Request code 777 lets onActivityResult match the document's answer and read the
        // confirmation flag from it.
        activityBinding.contentLayout.setOnClickListener {
            analytics.trackEvent(
                NativeReporter.a(69927),
                startedFrom.toSourceParams()
            )
            MyBenefitDocumentActivity.start(
                this,
                777,
                response.termsAndConditionsTranslations,
                startedFrom
            )
        }
    }

    private fun observeViewModel() {
        setupToolbar(R.string.my_benefit_activate_title)

        // confirmedState has two observers: this one updates the check box and colour, and the one
        // further down drives the activate button.
        viewModel.confirmedState.observeChanges(this) { confirmed ->
            activityBinding.termsCheckBox.isChecked = confirmed
            setButtonColor(activityBinding.submitButton, confirmed)
        }

        viewModel.activationState.observeChanges(this) {
            // Progress is updated for every state before the when runs; a Value navigates, a
            // Failure shows the error screen, and any other state needs nothing more.
            showProgressFor(it)

            when (it) {
                is NetworkData.Value -> navigateToDashboard()
                is NetworkData.Failure -> this.showErrorFragment(it.throwable)
                else -> return@observeChanges
            }
        }

        // Scroll and message content show only once a value has arrived, and the error view's
        // retry calls loadTranslations again.
        viewModel.translationsState.observeChanges(this) {
            val visible = it is NetworkData.Value
            activityBinding.scrollContainer.visibleIf(visible)
            activityBinding.messageLayout.visibleIf(visible)

            activityBinding.loadingErrorBinding.bindErrorBinding(it) {
                viewModel.loadTranslations()
            }

            if (it is NetworkData.Value) {
                bindTranslations(it.value)
            }
        }

        // The click listener is replaced on each change, so activate sends the confirmed value
        // that was current at that moment.
        viewModel.confirmedState.observeChanges(this) { confirmed ->
            activityBinding.activateButton.isEnabled = confirmed

            activityBinding.activateButton.setOnClickListener {
                analytics.trackEvent(
                    NativeReporter.a(54763),
                    startedFrom.toSourceParams()
                )
                viewModel.activate(confirmed)
            }
        }


    }

    /**
     * Subscribers get MyBenefitStatusChanged before the dashboard opens, and finish removes the
     * activation screen from the back stack.
     */
    private fun navigateToDashboard() {
        singletons.eventBus().post(MyBenefitStatusChanged)

        MyBenefitDashboardActivity.start(this, startedFrom)
        finish()
    }

    /**
     * The value is read from the intent on each access instead of being cached.
     */
    private val startedFrom: MyBenefitStartedFrom
        get() = intent.getStartedFrom()
}
