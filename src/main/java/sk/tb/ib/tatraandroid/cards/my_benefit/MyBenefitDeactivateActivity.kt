/*
 * Shows the texts for deactivating the benefit, asks the user to confirm, and after a successful
 * deactivation closes the benefit screens and announces the status change. The view model requests
 * the texts as soon as it is created. initViews observes them and switches between content and the
 * loading or error layout. The action button opens a confirmation dialog, and its positive button
 * calls viewModel.deactivate. afterCreate subscribes to the deactivation result: success runs
 * onMyBenefitDeactivated and failure shows an error fragment.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkState
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showConfirmationDialog
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ActivityMyBenefitDeactivateBinding
import sk.tb.ib.tatraandroid.event.MyBenefitStatusChanged
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.mybenefit.types.MyBenefitDeactivateTranslationsResponse
import sk.tb.ib.tatraandroid.common.defaultAnimation

class MyBenefitDeactivateActivity : BaseActivity(), IPositiveButtonDialogListener {

    /**
     * Built through ViewModelDelegate from a factory lambda that passes in the benefit service
     * taken from the app singletons.
     */
    private val viewModel by ViewModelDelegate(
        MyBenefitDeactivateViewModel::class
    ) {
        MyBenefitDeactivateViewModel(singletons.services().getMyBenefitService())
    }

    /**
     * Assigned only in getBinding; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMyBenefitDeactivateBinding
    override val isSecure = true

    private fun showTranslations(translations: MyBenefitDeactivateTranslationsResponse) {
        binding.messageText.setFormattedText(translations.deactivateHeader.value)
        binding.infoText.setFormattedText(translations.deactivateText.value)
    }

    private fun showConfirmDialog() {
        showConfirmationDialog(
                this,
                161, // request code of the confirmation dialog
                string(R.string.cards_my_benefit_deactivation_question),
                string(R.string.cards_my_benefit_deactivation_confirm),
                string(R.string.confirmation_positive),
                string(R.string.confirmation_negative),
                true
        )
    }

    private fun initViews() {
        setupToolbar(R.string.cards_my_benefit_title)

        // The scroll content and the button frame are shown only for a Value result; for any other
        // state they are hidden and the shared loading/error layout handles the display.
        viewModel.translations.observeData(this) { data ->
            val hasData = data is NetworkData.Value
            binding.contentScroll.visibleIf(hasData)
            binding.frameLayout.visibleIf(hasData)

            // The retry operation reloads the translations. The non-null assertion throws if null
            // is ever posted to translations.
            binding.loadingErrorBinding.bindNetworkState(data!!, operation = { viewModel.loadTranslations() })

            if (hasData) {
                showTranslations(data.value)
            }
        }

        binding.actionButton.setOnClickListener { showConfirmDialog() }
    }

    private fun showError(throwable: Throwable) {
        showErrorFragment(throwable)
    }

    /**
     * The Unit argument is only the success payload and is not used. Both the dashboard and this
     * screen are finished before MyBenefitStatusChanged is posted on the event bus.
     */
    private fun onMyBenefitDeactivated(unit: Unit) {
        (application as TatraApp).finishActivities(
                setOf(
                        MyBenefitDashboardActivity::class.java,
                        MyBenefitDeactivateActivity::class.java
                )
        )
        singletons.eventBus().post(MyBenefitStatusChanged)
    }

    // Positive button of the confirmation dialog
    override fun onPositiveButtonClicked(requestCode: Int) {
        // The outcome of this call is delivered through the deactivationState subscription made in
        // afterCreate, not returned here.
        viewModel.deactivate()
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        initViews()

        // Splits deactivationState into a success callback and a failure callback.
        subscribe(
                viewModel.deactivationState,
                this@MyBenefitDeactivateActivity::onMyBenefitDeactivated,
                this@MyBenefitDeactivateActivity::showError
        )
    }

    override fun getBinding(): ViewBinding {
        binding = ActivityMyBenefitDeactivateBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterResume() {
    }

    companion object {
        /**
         * Launches the screen with the default animation extra; no result is expected back.
         */
        fun start(activity: BaseActivity) {
            val animation = defaultAnimation

            val intent = Intent(activity, MyBenefitDeactivateActivity::class.java).apply {
                putAnimationExtra(animation)
            }
            activity.startActivity(intent)
        }
    }
}
