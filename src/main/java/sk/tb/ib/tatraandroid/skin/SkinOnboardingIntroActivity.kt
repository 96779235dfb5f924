package sk.tb.ib.tatraandroid.skin

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.attachments.UrlAttachmentDataProvider
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.dismissProgressDialog
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.ActivitySkinOnboardingIntroBinding
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.subscribe
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.view.edit.underline
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.onboarding.types.OnboardingAgreement
import sk.tb.mobapp.onboarding.types.OnboardingIntroForm

class SkinOnboardingIntroActivity : SkinOnboardingBaseActivity() {
    companion object {
        fun start(activity: BaseActivity, form: OnboardingIntroForm, isLogged: Boolean) {
            val animation = defaultAnimation
            val intent = Intent(activity, SkinOnboardingIntroActivity::class.java).apply {
                putExtra(strings.E.a(59168), form)
                SecureComponent.putSecureExtra(this, isLogged)
            }
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySkinOnboardingIntroBinding

    private val viewModel by ViewModelDelegate(SkinOnboardingIntroViewModel::class) { _: Singletons ->
        SkinOnboardingIntroViewModel(
            singletons.services().getOnboardingService()
        )
    }

    private fun buildAnalyticsParams(): Map<String, Any?> {
        val agreement = introForm.agreement
        return if (agreement != null) {
            // Reports the view model's status, not the checkbox. The parameter is omitted when the
            // form has no agreement.
            val accepted = viewModel.isAccepted.toString()
            TBAnalyticsService.createParams(strings.E.a(56117), accepted)
        } else {
            mutableMapOf()
        }
    }

    private val introForm: OnboardingIntroForm
        get() {
            val bundle = intent?.extras
            // The cast is to a non-null type, so a missing or mismatched extra throws here instead
            // of returning null.
            return bundle?.getSerializable(strings.E.a(56118)) as OnboardingIntroForm
        }

    private fun setUpViews() {
        // The icon is hidden when the form has no image URL.
        binding.iconImage.visibleIf(introForm.imageUrl != null)
        introForm.imageUrl?.let { binding.iconImage.loadImg(it) }

        binding.subtitleText.setFormattedText(introForm.header)
        binding.descriptionText.setFormattedText(introForm.text)

        binding.confirmButton.setFormattedText(introForm.continueLabel)
        // With no agreement, continue is usable at once. Otherwise the agreementStatus observer
        // controls it, starting disabled while the status is NOT_SEEN.
        binding.confirmButton.isEnabled = introForm.agreement == null

        binding.confirmButton.setOnClickListener {
            analytics
                .trackEvent(analyticsScreenName, buildAnalyticsParams())
            // Null means the form has no agreement, and the request then carries no agreement
            // flag. Otherwise the checkbox state is sent, which may be false after a decline.
            viewModel.submitIntro(introForm.agreement?.let { binding.checkBox.isChecked })
        }

        binding.contentLayout.visibleIf(introForm.agreement != null)
        introForm.agreement?.let { agreement ->
            binding.actionButton.setFormattedText(agreement.label)
            binding.actionButton.underline(false)
            binding.contentLayout.setOnClickListener {
                openAgreement(agreement)
            }
        }

        binding.titleText.setOnClickListener { showCancelConfirmation(introForm.cancelConfirmation) }
        // Back goes through the same confirmation as cancel instead of closing the screen
        // directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelConfirmation(introForm.cancelConfirmation)
            }
        })
    }

    private fun initSubscriptions() {
        viewModel.introResult.subscribe(this) { data ->
            when (data) {
                is NetworkData.Loading -> {
                    showProgress()
                }

                is NetworkData.Failure -> {
                    dismissProgressDialog()
                    showErrorFragment(data.error)
                }

                is NetworkData.Value -> {
                    dismissProgressDialog()
                    openQuestionScreen(
                        data.value.questionForm
                    )
                    // After a successful submit, an accepted agreement hides the agreement section
                    // (see the continueEnabled observer below).
                    viewModel.updateContinueEnabled()
                }

                NetworkData.Null -> Unit
            }
        }

        if (introForm.agreement != null) {
            viewModel.agreementStatus.subscribe(this) { status ->
                binding.actionButton.setTextColor(
                    status.resolveStatusColor()
                )
                // The checkbox only mirrors the document result. It is set from the status, not
                // the other way round.
                binding.checkBox.isChecked = status == AgreementStatus.ACCEPTED
                // DECLINED still enables continue, so the user can submit a refusal. Only an
                // unopened document blocks it.
                binding.confirmButton.isEnabled = status != AgreementStatus.NOT_SEEN
            }
            viewModel.continueEnabled.subscribe(this) { enabled ->
                binding.contentLayout.visibleIf(!enabled)
            }
        }
    }

    private fun openAgreement(agreement: OnboardingAgreement) {
        // The result is force-unwrapped below, so a null from createArguments throws before the
        // document opens.
        val attachmentData = UrlAttachmentDataProvider
            .createArguments(
                agreement.documentTitle,
                strings.E.a(56128),
                agreement.documentUrl,
                false
            )

        // the result comes back in onActivityResult with request code 451
        AttachmentActivity
            .startForResult(
                this,
                attachmentData!!,
                451,
                acceptBtnText = agreement.acceptButtonLabel,
                rejectBtnText = agreement.rejectButtonLabel
            )
    }

    /**
     * Grey means not opened yet, green accepted, red declined.
     */
    private fun AgreementStatus.resolveStatusColor() =
        when (this) {
            AgreementStatus.NOT_SEEN -> R.color.grey4
            AgreementStatus.ACCEPTED -> R.color.green
            AgreementStatus.DECLINED -> R.color.red5
        }.let { color(it) }

    override fun onNegativeButtonClicked(requestCode: Int) {
        // the user confirmed leaving the onboarding
        if (requestCode == 777) {
            analytics
                .trackEvent(
                    strings.E.a(56130), TBAnalyticsService
                        .createParams(
                            strings.E.a(56129),
                            analyticsScreenName
                        )
                )
            // Recorded before finishing so the closed onboarding counts as shown.
            viewModel.markOnboardingDisplayed()
            finish()
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        initSubscriptions()
        setUpViews()
    }

    override fun afterResume() {}

    override fun getBinding(): ViewBinding {
        return ActivitySkinOnboardingIntroBinding
            .inflate(layoutInflater)
            .also { binding = it }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            451 -> {
                // A missing result intent or extra counts as declined, never as accepted.
                val accepted = data?.getBooleanExtra(strings.E.a(56133), false) ?: false
                viewModel.setAgreementAccepted(accepted)
            }
        }
    }

    override val analyticsScreenName: String get() = strings.E.a(56134)
}
