/*
 * Base activity for the skin onboarding questionnaire screens. Subclasses pass their view model to
 * observeSubmitResult. A loading result shows progress and a failure shows an error. A value
 * either opens the next question screen, chosen by question type, or starts the skin swap when no
 * question follows. The security flag is read from the launching intent and passed to every screen
 * this activity starts, so the whole flow keeps one mode. The toolbar close button opens a cancel
 * confirmation with request code 777, and its negative button finishes all four onboarding
 * screens.
 */
package sk.tb.ib.tatraandroid.skin

import android.os.Bundle
import com.avast.android.dialogs.core.INegativeButtonDialogListener
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.hideProgress
import sk.tb.ib.tatraandroid.common.showConfirmDialog
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ToolbarProgressBinding
import sk.tb.ib.tatraandroid.livedata.observeNetwork
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.settings.skin.SkinSwapActivity
import sk.tb.ib.tatraandroid.settings.skin.SwapSkinStart
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.onboarding.types.OnboardingCancelConfirmation
import sk.tb.mobapp.onboarding.types.OnboardingQuestionForm
import sk.tb.mobapp.onboarding.types.OnboardingQuestionResponse
import sk.tb.mobapp.onboarding.types.OnboardingQuestionType
import strings.E

abstract class SkinOnboardingBaseActivity : BaseActivity(), INegativeButtonDialogListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
        // 777 is the cancel confirmation dialog; its negative button leaves the onboarding
        if (requestCode == 777) {
            analytics.trackEvent(
                E.a(41716),
                TBAnalyticsService.paramsOf(E.a(41715), analyticsScreenName),
            )

            // Finishes every onboarding screen together, not only this one, so the user leaves the
            // whole flow in one step.
            registerOnboardingActivities()
        }
    }

    /**
     * Each subclass supplies its own name, which is used for the screen, popup and cancel
     * analytics.
     */
    abstract val analyticsScreenName: String
    /**
     * Read from the launching intent on first access, then cached for this activity's lifetime.
     */
    private val secureLazy = lazy { SecureComponent.getSecureExtra(intent) }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The bundle is null only on a fresh start, so recreating the activity from saved state
        // does not log the screen a second time.
        if (savedInstanceState == null) {
            analytics.trackScreen(analyticsScreenName)
        }
    }

    override val isSecure: Boolean
        get() = secureLazy.value

    protected fun observeSubmitResult(viewModel: SkinOnboardingViewModel) {
        // Both final results hide progress before they are handled. Loading only shows progress,
        // and Null does nothing.
        viewModel.liveData.observeNetwork(this) { result ->
            if (result is NetworkData.Failure || result is NetworkData.Value) {
                hideProgress()
            }
            when (result) {
                is NetworkData.Loading -> showProgress()
                is NetworkData.Failure -> showErrorFragment(result.error)
                is NetworkData.Value -> routeNextStep(result.value)
                NetworkData.Null -> Unit
            }
        }
    }

    protected fun openQuestionScreen(questionForm: OnboardingQuestionForm) {
        // Any question type other than these three throws a RuntimeException here.
        when (questionForm.questionType) {
            OnboardingQuestionType.SINGLE_CHOICE -> SkinOnboardingSingleChoiceActivity.start(this, questionForm, isSecure)
            OnboardingQuestionType.MULTI_CHOICE -> SkinOnboardingMultiChoiceActivity.start(this, questionForm, isSecure)
            OnboardingQuestionType.YES_NO -> SkinOnboardingQuestionActivity.start(this, questionForm, isSecure)
            else -> throw RuntimeException(E.a(41720))
        }
    }

    /**
     * The close button uses the form's own cancel texts. The progress bar gets the fraction from
     * calculateProgress.
     */
    protected fun bindToolbar(binding: ToolbarProgressBinding, questionForm: OnboardingQuestionForm) {
        binding.toolbarTitle.setFormattedText(questionForm.title.value)
        binding.progressView.progress = calculateProgress(questionForm)
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.closeButton.setOnClickListener { showCancelConfirmation(questionForm.cancelConfirmation) }
    }

    /**
     * The title and dontCalcelLabel are forced non-null with !!, so a confirmation missing either
     * throws NullPointerException. The message and doCancelLabel are passed as they are.
     */
    protected fun showCancelConfirmation(confirmation: OnboardingCancelConfirmation) {
        analytics.trackPopup(analyticsScreenName)

        // The request code has to match the 777 check in onNegativeButtonClicked, or the negative button won't leave
        // the onboarding.
        showConfirmDialog(
            777,
            confirmation.title!!,
            confirmation.message,
            confirmation.dontCalcelLabel!!,
            confirmation.doCancelLabel,
        )
    }

    /**
     * Hands the four onboarding activity classes to the app's finishActivities. The cancel path
     * calls this.
     */
    private fun registerOnboardingActivities() {
        val activities = setOf(
            SkinOnboardingIntroActivity::class.java,
            SkinOnboardingSingleChoiceActivity::class.java,
            SkinOnboardingMultiChoiceActivity::class.java,
            SkinOnboardingQuestionActivity::class.java,
        )

        (application as TatraApp).finishActivities(activities)
    }

    /**
     * A non-null next form keeps the user in the questionnaire. A null one ends it, and the
     * recommended skin and swap data go to the swap screen in onboarding mode.
     */
    private fun routeNextStep(response: OnboardingQuestionResponse) {
        val nextQuestion = response.nextQuestionForm
        if (nextQuestion != null) {
            openQuestionScreen(nextQuestion)
            return
        }

        SkinSwapActivity.start(this, SwapSkinStart.Onboarding(response.recommendedSkin, response.swapSkinData), isSecure)
    }

    companion object
}
