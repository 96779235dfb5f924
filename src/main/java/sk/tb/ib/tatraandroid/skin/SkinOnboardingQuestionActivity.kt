/*
 * Shows one onboarding question whose data arrives as a serialized form in the launching intent's
 * extras, with up to two answer buttons and an optional skip label. Tapping an answer or the skip
 * label sends the form's step number to the view model, and afterCreate registers
 * observeSubmitResult on that view model. The form getter re-reads and casts the extra on every
 * access, so a missing extra throws instead of yielding null.
 */
package sk.tb.ib.tatraandroid.skin

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivitySkinOnboardingQuestionBinding
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.onboarding.types.OnboardingQuestionForm
import strings.E

/**
 * Single screen of the onboarding with single question and two options
 */
class SkinOnboardingQuestionActivity : SkinOnboardingBaseActivity() {

    /**
     * Binding of this activity
     */
    private lateinit var binding: ActivitySkinOnboardingQuestionBinding

    /**
     * Get onboarding data from the intent extras
     */
    private val form: OnboardingQuestionForm
        get() = intent?.extras?.getSerializable(E.a(15773)) as OnboardingQuestionForm

    /**
     * View model of this activity
     */
    private val viewModelDelegate = ViewModelDelegate(
        viewModelClass = SkinOnboardingViewModel::class,
        factory = {
            SkinOnboardingViewModel(singletons.services().getOnboardingService())
        }
    )
    /**
     * Reads go through viewModelDelegate, which is set up with SkinOnboardingViewModel and a
     * factory that passes in the onboarding service from singletons.
     */
    private val viewModel by viewModelDelegate

    /**
     * Calls submitting of the selected answer on click on corresponding button
     *
     * @param answer selected answer code
     */
    private fun submitAnswer(answer: String) {
        // The step number is read from the form on each call, so the answer is tied to the step
        // this screen shows.
        viewModel.submitAnswer(form.stepNumber, answer)
    }

    /**
     * Fill layout with onboarding data
     */
    private fun bindViews() {
        val b = binding

        // The icon is hidden when there is no image URL, and loadImg runs only for a non-null URL.
        b.iconImage visibleIf (form.imageUrl != null)
        form.imageUrl?.let {
            b.iconImage.loadImg(it)
        }
        b.subtitleText.setFormattedText(form.header)

        val options = form.options
        // The first option fills the secondary button and the second fills the primary one. If
        // there are fewer than two options, a missing button gets no title or click listener.
        // Options after the second are ignored.
        val first = options.firstOrNull()
        first?.let { option ->
            b.secondaryButton.apply {
                setFormattedText(option.title)
                setOnClickListener {
                    submitAnswer(option.code)
                }
            }
        }
        options.getOrNull(1)?.let { option ->
            b.primaryButton.apply {
                setFormattedText(option.title)
                setOnClickListener {
                    submitAnswer(option.code)
                }
            }
        }

        // The skip label reuses titleText, and a tap on it skips the current step instead of
        // submitting an answer.
        b.titleText visibleIf (form.skipLabel != null)
        form.skipLabel?.let { text ->
            b.titleText.apply {
                setFormattedText(text)
                setOnClickListener {
                    viewModel.skipStep(form.stepNumber)
                }
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)

        // Views are filled before submit results are observed.
        bindViews()
        observeSubmitResult(viewModel)

        bindToolbar(binding.toolbarProgressPart, form)
    }

    /**
     * Nothing extra is done on resume.
     */
    override fun afterResume() = Unit

    override fun getBinding(): ViewBinding {
        // The lateinit binding is assigned only here, and bindViews and afterCreate depend on it.
        // Reading it before this runs throws UninitializedPropertyAccessException.
        binding = ActivitySkinOnboardingQuestionBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Falls back to a fixed screen name when the form has no analyticsId.
     */
    override val analyticsScreenName: String get() = form.analyticsId
        ?: E.a(15783)

    companion object {
        /**
         * Shows this activity with provided data
         *
         * @param activity which starting this one
         * @param form of the onboarding
         * @param secure flag for secure content
         */
        fun start(
            activity: BaseActivity,
            form: OnboardingQuestionForm,
            secure: Boolean
        ) {
            val animation = defaultAnimation
            // The intent carries the form, the secure flag and the default animation.
            val intent = Intent(activity, SkinOnboardingQuestionActivity::class.java).apply {
                putExtra(E.a(5636), form)
                SecureComponent.putSecureExtra(this, secure)
                putAnimationExtra(animation)
            }
            activity.startActivity(intent)
        }
    }
}
